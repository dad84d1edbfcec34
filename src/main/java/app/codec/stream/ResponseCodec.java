package app.codec.stream;

import android.util.Base64;

/** Encodes a request payload for the query string: URL-safe Base64 without padding or wraps. */
final class ResponseCodec {
    private ResponseCodec() {
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
