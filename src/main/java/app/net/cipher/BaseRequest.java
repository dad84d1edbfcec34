package app.net.cipher;

import android.content.Context;

import java.util.zip.CRC32;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request in the app's framed binary transport. The body (and the answer, read by
 * ResponseParser) is one magic byte, a 4-byte size, a 4-byte CRC32 of the payload, then the payload.
 */
public abstract class BaseRequest extends ApiRequest {
    public static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public abstract Context getContext();

    public abstract HttpUrl getEndpoint();

    public abstract byte[] getPayload();

    /** The payload encoding version; 0 is plain. */
    public byte getVersion() {
        return 0;
    }

    public byte getMagic() {
        return 1;
    }

    @Override
    public HttpUrl getUrl() {
        return getEndpoint();
    }

    @Override
    public void applyBody(Context context, Request.Builder request) {
        request.post(RequestBody.create(frame(getMagic(), getPayload()), OCTET_STREAM));
    }

    public static byte[] frame(byte magic, byte[] payload) {
        CRC32 crc = new CRC32();
        crc.update(payload);
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(9 + payload.length);
        out.put(magic).putInt(payload.length).putInt((int) crc.getValue()).put(payload);
        return out.array();
    }
}
