/*
 * Hashes a file, a string or a byte array with one fixed digest algorithm, then turns the digest
 * into text with TextEncoder.
 */
package app.core.security.util;

import codec.text.base.decoder.StringDecoder;

import java.io.File;

public class DigestStrings {
	public static String getConstant() {
		return new String(new byte[] { 67, 72, 65, 78, 71, 69, 77, 69 });
	}

	public static String hashFile(File file) {
		byte[] digest = DigestUtils.digestFile(StringDecoder.decode("LyVB"), file);
		if (digest == null) {
			return null;
		}
		return TextEncoder.encode(digest);
	}

	public static String hashString(String str) {
		if (str == null) {
			return null;
		}
		byte[] digest = DigestUtils.digest(StringDecoder.decode("LyVB"), str.getBytes());
		return TextEncoder.encode(digest);
	}

	public static String hashBytes(byte[] buf) {
		// Unlike hashString, an empty input also yields null here rather than the digest of zero
		// bytes.
		if (buf == null || buf.length == 0) {
			return null;
		}
		byte[] digest = DigestUtils.digest(StringDecoder.decode("LyVB"), buf);
		return TextEncoder.encode(digest);
	}
}
