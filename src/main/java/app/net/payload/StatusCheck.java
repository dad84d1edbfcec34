package app.net.payload;

import android.util.Log;

import java.io.IOException;

import app.http.Response;
import app.net.parse.ParserBase;
import app.core.security.util.StringDecoder;

/**
 * 检查响应码是否为200
 */
public class StatusCheck 
   extends ParserBase<Boolean>
{
	public StatusCheck() {}
	@Override
	public Response<Boolean> parseResponse(okhttp3.Response response) {
		int code = response.code();
		
		boolean value = false;
        //只有响应码为200时
		if( code == 200)
			value = true;
		
		//尝试主动关闭流，并不代表都能关闭成功
		try {
			response.body().close();
		}catch(RuntimeException e) {
			Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e);
		}
		
		return new Response<Boolean>(value);
	}
}
