/*
 * Computes message digests with an algorithm named by the caller, over a byte array, a file or a
 * stream. On an unknown algorithm or a read failure it returns null instead of throwing.
 * digestFile opens the file and delegates to digestStream.
 */
package app.core.security.util;

import codec.text.base.decoder.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtils {
	static {
		StringDecoder.decode("LyVB");
		StringDecoder.decode("MSk1RQ==");
	}

	public static byte[] digest(String algorithm, byte[] data) {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			digest.update(data);
			return digest.digest();
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] digestFile(String algorithm, File file) {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			// digestStream does not close its stream, so the stream is closed in the finally block
			// here.
			return digestStream(algorithm, in);
		} catch (Exception e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;
	}

	public static byte[] digestStream(String algorithm, InputStream inputStream) {
		int count;
		byte[] buf = new byte[1024];
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			do {
				// A read of 0 bytes is skipped; the loop ends only at -1, which marks end of
				// stream.
				count = inputStream.read(buf);
				if (count > 0) {
					digest.update(buf, 0, count);
				}
			} while (count != -1);

			return digest.digest();
		} catch (Exception e) {
		}
		return null;
	}
}
