package app.remote;

import java.nio.charset.Charset;

import http.HttpService;
import http.HttpResponse;
import app.login.api.Converter;
import app.util.codec.StringDecoder;

public abstract class BodyReader implements Converter<HttpService, HttpResponse> {

    @Override
    public HttpResponse encode(HttpResponse response) throws Exception {
        // A null response still calls handleText with null, then returns null.
        if (response == null) {
            handleText(null);
            return null;
        }

        Header.Stream source = response.body().source();
        Header.Chunk buffer = null;
        try {
            // Requests the whole body into the buffer before reading it.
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
     * Its return value is ignored by encode.
     */
    public abstract String handleText(String text) throws Exception;
}
