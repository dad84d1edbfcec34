/*
 * Builds a JSON request, sends it synchronously through AttributionConfig, and turns the reply
 * into a caller-chosen type or a DataException. requestSync reads the static hooks
 * baseInfoProvider and sessionProvider on each call, so setting them only affects later requests.
 * The request JSON is passed through ResponseCodec.encode and placed in the URL query; the same
 * JSON is also sent as the raw body, and an optional Cookie header is derived from the encoded
 * value. Every exception leaves through sneakyThrow, so DataException codes reach callers
 * unwrapped.
 */
package app.codec.stream;

import android.util.ArrayMap;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * request manager
 */
public final class AttributionObservable {


    public AttributionObservable() {
    }

    /**
     * Assigned once in the static block and read by every logging branch in requestSync.
     */
    public static final boolean debugEnabled;
    /**
     * Optional supplier whose JSON object goes under base_info in each request; a null provider or
     * a null result just omits the key.
     */
    public static Function0<? extends JSONObject> baseInfoProvider;
    /**
     * Optional function that turns the encoded query parameter into the Cookie header value; a
     * null function or null result sends no Cookie.
     */
    public static kotlin.jvm.functions.Function1<? super String, String> sessionProvider;

    static {
        debugEnabled = false;
        new HashMap<>();
    }

    /**
     * API requests are re-encapsulated into this request method.
     * The request parameters will be in the body.
     * <p>
     * We pass in the URL and construct the request parameters in the requestDataFill of the incoming function
     * responseParser function will return the type you want to return
     */
    public static final <T> T requestSync(String url,
                                          kotlin.jvm.functions.Function1<? super JSONObject, Unit> requestDataFill,
                                          kotlin.jvm.functions.Function1<Object, ? extends T> responseParser) throws DataException {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(requestDataFill, "requestDataFill");
            Intrinsics.checkNotNullParameter(responseParser, "responseParser");
            // base_info is put before requestDataFill runs, so the filler can read it or overwrite
            // it under the same key.
            JSONObject requestData = new JSONObject();
            JSONObject baseInfoParams;
            Function0<? extends JSONObject> provider = baseInfoProvider;
            if (provider != null && (baseInfoParams = (JSONObject) provider.invoke()) != null) {
                if (isDebugEnabled()) {
                    Log.i("RequestManagerSync", Intrinsics.stringPlus("base_info=", baseInfoParams));
                }
                requestData.put("base_info", baseInfoParams);
            }

            requestDataFill.invoke(requestData);
            if (debugEnabled) {
                Log.i("RequestManagerSync", Intrinsics.stringPlus("requestData=", requestData));
            }
            // The UTF-8 bytes of this JSON are encoded once, and that single result feeds both the
            // session input and the query string.
            String requestJson = requestData.toString();
            Intrinsics.checkNotNullExpressionValue(requestJson, "requestData.toString()");
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] requestBytes = requestJson.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(requestBytes, "this as java.lang.String).getBytes(charset)");
            String base64Str = ResponseCodec.encode(requestBytes); // encoded request payload
            ArrayMap<String, String> headers = new ArrayMap<>();
            String session;
            kotlin.jvm.functions.Function1 sessionFactory = sessionProvider;
            // The session function receives the parameter name and value joined by "=", the same
            // text that follows "?" in the final URL.
            if (sessionFactory != null && (session = (String) sessionFactory.invoke("tuctucaremac=" + base64Str)) != null) {
                if (isDebugEnabled()) {
                    Log.i("RequestManagerSync", Intrinsics.stringPlus("生成的Session为：", session));
                }
                headers.put("Cookie", session);
            }
            String requestUrl = url + "?tuctucaremac=" + base64Str;
            if (debugEnabled) {
                Log.i("RequestManagerSync", "最终请求url：" + requestUrl);
            }
            AttributionConfig.ConfigResponse clientResponse;
            try {
                long startTime = System.currentTimeMillis();
                AttributionConfig config = AttributionConfig.getInstance();
                // The body is serialized again from requestData; nothing changes requestData after
                // the earlier serialization, so the body matches the encoded query value.
                String bodyJson = requestData.toString();
                Intrinsics.checkNotNullExpressionValue(bodyJson, "requestData.toString()");
                Charset bodyCharset = kotlin.text.Charsets.UTF_8;

                byte[] bodyBytes = bodyJson.getBytes(bodyCharset);
                Intrinsics.checkNotNullExpressionValue(bodyBytes, "this as java.lang.String).getBytes(charset)");
                byte[] requestBody = bodyBytes;
                // A null response becomes DataException -996 and an IllegalArgumentException from
                // send becomes -998; any other exception from send propagates unchanged.
                AttributionConfig.ConfigResponse clientResponse1 = config.send(requestUrl, requestBody, 1, headers);
                if (clientResponse1 != null) {
                    clientResponse = clientResponse1;
                } else {
                    throw new DataException(-996, "exception on requestSync get null");
                }

                if (debugEnabled) {
                    Log.d("RequestManagerSync", "本次耗时：" + (System.currentTimeMillis() - startTime));
                }
            } catch (IllegalArgumentException e) {
                String message = "exception on requestSync: " + e.getMessage();
                throw new DataException(-998, message);
            }

            if (debugEnabled) {
                Log.i("RequestManagerSync", "responseCode:" + clientResponse.statusCode);
            }

            // Any status other than 200 fails with -993 and the status as the message, for example
            // 404 gives the message "404".
            if (clientResponse.statusCode != 200) {
                String codeText = String.valueOf(clientResponse.statusCode);
                throw new DataException(-993, codeText);
            }
            String dataRawBytes;

            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                if (debugEnabled) {
                    Log.e("RequestManagerSync", "newRequest: " + (clientResponse.body == null ? null : clientResponse.body.toString()));
                }
                // A null body is reported as -997; otherwise the bytes are decoded as UTF-8 before
                // JSON parsing.
                byte[] bytes = clientResponse.body;
                String str = null;
                if (bytes != null) {
                    str = new String(bytes, kotlin.text.Charsets.UTF_8);
                }
                dataRawBytes = str;
                if (dataRawBytes != null) {
                    dataRawBytes = str;
                } else {
                    throw new DataException(-997, "dataRawBytes is null");
                }
            } catch (UnsupportedEncodingException e) {
                dataRawBytes = "exception on convert response stream to utf-8 string";
                throw new DataException(-995, dataRawBytes);
            }

            int resultCode;
            String datalogId;
            Object dataParams;
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(dataRawBytes);
                // optInt yields 0 when code is missing or not numeric, so such a reply takes the
                // error path and throws DataException with code 0.
                resultCode = responseJson.optInt("code");
                datalogId = responseJson.optString("logId");
                if (debugEnabled) {
                    Log.i("RequestManagerSync", "响应体 code:[" + resultCode + "],logId:[" + datalogId + "], 返回数据:[" + dataRawBytes + "]");
                }
                if (resultCode == 1) {
                    dataParams = responseJson.opt("data");
                    if (dataParams == null) {
                        throw new DataException(-994, "return data not contains data");
                    }
                    // logId is added as session_id only when data is a JSONObject; arrays and
                    // primitive data reach the parser unchanged.
                    if (dataParams instanceof JSONObject) {
                        ((JSONObject) dataParams).put("session_id", datalogId);
                    }
                    // A parser that returns null counts as failure -994 instead of being returned
                    // to the caller.
                    Object result = responseParser.invoke(dataParams);
                    if (result == null) {
                        throw new DataException(-994, "return parse result is null");
                    }

                    return (T) result;
                }
                // Code 44007 also raises LambdaBase.statusFlag before the error is thrown like any
                // other.
                if (resultCode == 44007) {
                    LambdaBase.statusFlag.setValue(true);
                }
                // Any other code becomes the DataException code and the reply's message its text,
                // for example code 500 with message "busy" throws DataException(500, "busy").
                datalogId = responseJson.optString("message");
                Intrinsics.checkNotNullExpressionValue(datalogId, "responseJson.optString(\"message\")");
                throw new DataException(resultCode, datalogId);
            } catch (JSONException e) {
                // Malformed JSON maps to -995, the same code used for a failed string conversion.
                throw new DataException(-995, "exception on parse response json");
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever was caught, including the DataExceptions above, without wrapping
            // it.
            throw sneakyThrow(undeclared);
        }
    }

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Read at the start of each later requestSync call; passing null turns base_info off.
     */
    public static final void setBaseInfoProvider(Function0<? extends JSONObject> provider) {
        baseInfoProvider = provider;
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler treat the throwable as unchecked; at runtime the
        // original object is thrown as is.
        throw (T) thrown;
    }


}
