/*
 * Compresses and decompresses whole byte arrays in memory in the GZIP format, copying through a
 * 4096-byte buffer. Each method opens its streams inside try and closes each one in finally. Close
 * errors are ignored, so the caller sees only the result or the original exception. Closing a
 * stream that was never created throws inside its own try and is ignored as well.
 */
package app.crypto.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] gunzip(byte[] data) throws IOException {

        ByteArrayInputStream bi = null;
        GZIPInputStream gi = null;
        ByteArrayOutputStream bo = null;
        try {
            bi = new ByteArrayInputStream(data);
            // The constructor reads the GZIP header at once, so input that is not GZIP fails here
            // with an IOException.
            gi = new GZIPInputStream(bi);
            byte[] buf = new byte[4096];
            int bytesRead;

            bo = new ByteArrayOutputStream();

            // read returns -1 only once the compressed stream is exhausted, so this loop collects
            // the whole decompressed payload.
            while ((bytesRead = gi.read(buf, 0, 4096)) != -1) {
                bo.write(buf, 0, bytesRead);
            }
            bo.flush();
            return bo.toByteArray();
        } finally {
            try {
                bo.close();
            } catch (Exception e) {
            }
            try {
                gi.close();
            } catch (Exception e) {
            }
            try {
                bi.close();
            } catch (Exception e) {
            }
        }
    }

    public static byte[] gzip(byte[] data) throws IOException {

        ByteArrayInputStream bi = null;
        ByteArrayOutputStream bo = null;
        GZIPOutputStream go = null;
        try {
            byte[] buf = new byte[4096];
            int bytesRead;
            bi = new ByteArrayInputStream(data);

            bo = new ByteArrayOutputStream();
            go = new GZIPOutputStream(bo);

            while ((bytesRead = bi.read(buf)) != -1) {
                go.write(buf, 0, bytesRead);
            }
            go.flush();
            // finish writes the pending compressed data and the GZIP trailer into bo; without it,
            // toByteArray would return an incomplete stream.
            go.finish();
            return bo.toByteArray();
        } finally {
            try {
                bi.close();
            } catch (Exception e) {
            }

            try {
                bo.close();
            } catch (Exception e) {
            }

            try {
                go.close();
            } catch (Exception e) {
            }
        }
    }
}
