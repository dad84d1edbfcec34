/*
 * Decodes framed response bodies: a successful HTTP response is read as an optional header, one
 * magic byte, a 4-byte payload size, a 4-byte CRC32 and the payload. The payload is checked
 * against the CRC, unwrapped through a BufferedPayloadStream using the request's version, and
 * handed to the subclass's parseBuffer. A failed step leaves an error Response: -2 for a
 * non-successful HTTP status and -3 for framing or parsing failures. setParser must have bound a
 * BaseRequest first, since getParser is cast to it.
 */
package app.net.parse;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import app.base.net.SdkFacade;
import app.common.io.stream.StreamUtils;
import app.http.Response;
import app.net.base.BufferedPayloadStream;
import app.net.cipher.BaseRequest;
import app.net.device.SpeedStats;
import app.core.security.util.StringDecoder;
import okio.BufferedSource;

public abstract class ResponseParser<T> extends ParserBase<T> {

    public Context context;

    public ResponseParser(Context context) {
        this.context = context;
    }

    @Override
    public final Response<T> parseResponse(okhttp3.Response networkResponse) {
        if (networkResponse.isSuccessful()) {
            return executeBody(networkResponse);
        } else {
            // The body is closed here because it is never read on this path.
            Response<T> tResponse = new Response<>(-2, networkResponse.code());
            networkResponse.close();
            return tResponse;
        }
    }

    public abstract T parseBuffer(ByteBuffer buffer);

    public void readHeader(BufferedSource reader) throws IOException {
    }

    public final Response<T> parseBytes(byte[] bytes) {
        byte version = ((BaseRequest) getParser()).getVersion();
        BufferedPayloadStream reader = new BufferedPayloadStream(new ByteArrayInputStream(bytes), version);
        try {
            ByteBuffer buffer = ByteBuffer.wrap(StreamUtils.toByteArray(reader));
            T entity = parseBuffer(buffer);
            // A null result from parseBuffer counts as a parse failure with code -3.
            if (entity != null) {
                return new Response<>(entity);
            } else {
                return new Response<>(-3);
            }
        } catch (Exception e) {
            return new Response<>(-3, HttpURLConnection.HTTP_OK, e);
        } finally {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public final Context getContext() {
        return context;
    }

    public final Response<T> executeBody(okhttp3.Response networkResponse) {
        Response<T> tResponse = new Response<>(-3, networkResponse.code());
        BufferedSource streamReader = networkResponse.body().source();
        try {
            readHeader(streamReader);
            byte magic = streamReader.readByte();
            BaseRequest parser = (BaseRequest) getParser();
            if (magic == parser.getMagic()) {
                int size = streamReader.readInt();
                // Read as a signed int widened to long; calcCrc is also a signed int, so both
                // sides compare the same 32 bits.
                long crc = streamReader.readInt();
                byte[] bytes = readPayload(streamReader, size);
                // bytes per millisecond, including the 9 header bytes
                int cost = (int) ((size + 9) * 1f / Math.max(System.currentTimeMillis() - networkResponse.sentRequestAtMillis(), 1L));
                // The speed figure is stored under the endpoint's string form; for example, size
                // 991 with 50 ms since sending gives (991 + 9) / 50 = 20, and the max with 1
                // avoids dividing by zero.
                String key = parser.getEndpoint().toString();
                SpeedStats.saveInt(parser.getContext(), key, cost);
                CRC32 crc32 = new CRC32();
                crc32.update(bytes);
                int calcCrc = (int) crc32.getValue();
                // On a CRC mismatch the default -3 response is returned.
                if (calcCrc == crc) {
                    tResponse = parseBytes(bytes);
                    tResponse.statusCode = networkResponse.code();
                }
            }
        } catch (Exception e) {
            // the default error response is returned
        } finally {
            // the stream is always closed once reading ends
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                }
            }
        }
        return tResponse;
    }

    /**
     * Reads exactly size bytes in chunks of at most 8192, so a large declared size grows the
     * buffer only as data arrives; for 20000 the chunks are 8192, 8192 and 3616. readFully throws
     * if the stream ends early, which executeBody turns into the -3 response.
     */
    private static byte[] readPayload(BufferedSource reader, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid payload size: " + size);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(size, 8192));
        int remaining = size;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, 8192)];
            reader.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    @Override
    public void setPrefix(String prefix) {
        String key = StringDecoder.decode("OAQBB0s0FT4HIwMDOQgTJBMbCwcTWg==");
        String prefix1 = key + prefix;
    }
}
