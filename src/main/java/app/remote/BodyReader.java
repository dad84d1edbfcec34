/*
 * Reads the whole response body as text, passes it to handleText, and returns the same response
 * object. A null response calls handleText with null and returns null.
 */
package app.remote;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;
import app.login.api.Converter;
import app.core.security.util.StringDecoder;

public abstract class BodyReader implements Converter<Request, Response> {

    @Override
    public Response encode(Response response) throws Exception {
        if (response == null) {
            handleText(null);
            return null;
        }

        okio.BufferedSource source = response.body().source();
        okio.Buffer buffer = null;
        try {
            // Asking for Long.MAX_VALUE bytes pulls the entire body into the buffer before it is
            // read.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            // Read from a copy so the response body stays readable
            String text = buffer.clone().readString(Charset.forName(StringDecoder.decode("NzUyWV0=")));
            handleText(text);
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }

        return response;
    }

    /**
     * encode ignores the returned string; only the side effects of handling the text matter.
     */
    public abstract String handleText(String text) throws Exception;
}
