/*
 * Reads streams and files into strings, and deletes files and directory trees. Deletion recurses
 * through three methods: deleteRecursively empties a directory through deleteContents, which calls
 * deleteEntry for each child. deleteEntry then calls deleteRecursively for subdirectories and
 * deleteFile for anything else.
 */
package app.core.security.util;

import codec.text.base.decoder.StringDecoder;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
	static {
		NibbleSwap.decode(new byte[] { -14, 22, 7, 87, 55, 22, 7, 7, 55, -14 });
	}

	public static String readString(InputStream inputStream) {
		InputStreamReader in = null;
		try {
			in = new InputStreamReader(inputStream);
			CharArrayWriter writer = new CharArrayWriter();
			char[] buf = new char[8192];
			int bytesRead;
			// Stops when read returns -1 at end of input; any read error makes the method return
			// null.
			while ((bytesRead = in.read(buf)) > 0) {
				writer.write(buf, 0, bytesRead);
			}
			return writer.toString();
		} catch (Exception ignored) {
			return null;
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	public static String readFile(File file) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			return readString(in);
		} catch (Exception e) {
		} finally {
			IoUtils.closeQuietly(in);
		}
		return null;
	}

	public static void deleteFile(File file) throws IOException {
		// Existence is checked before deleting, so a failed delete can be reported as a missing
		// file with FileNotFoundException, or otherwise as a plain IOException.
		boolean isFile = file.exists();
		if (!file.delete()) {
			if (!isFile) {
				throw new FileNotFoundException(StringDecoder.decode("JAgYEUUWFjoAQRgKK00EDBsaDFhB") + file);
			}
			throw new IOException(StringDecoder.decode("Nw8VFgkXWSscQRIAMwgVEVIPEQ4ETlQ=") + file);
		}
	}

	public static void deleteContents(File dir) throws IOException {
		if (!dir.exists()) {
			throw new IllegalArgumentException(dir + StringDecoder.decode("QgUbERZSFzAHQRMdNh4V"));
		}
		if (!dir.isDirectory()) {
			throw new IllegalArgumentException(dir + StringDecoder.decode("QggHVAsdDX8SQRIMLQgCAB0bAQ=="));
		}
		File[] files = dir.listFiles();
		if (files == null) {
			throw new IOException(StringDecoder.decode("JAAdGAAWWSscQRoMLBlBFx0HDAcPAAdFHR9/") + dir);
		}
		// Keeps deleting the remaining entries after a failure, and rethrows only the last
		// IOException once every entry has been tried.
		IOException exception = null;
		for (File file : files) {
			try {
				deleteEntry(file);
			} catch (IOException ioException) {
				exception = ioException;
			}
		}
		if (exception != null) {
			throw exception;
		}
	}

	public static void deleteEntry(File file) throws IOException {
		if (file.isDirectory()) {
			deleteRecursively(file);
		} else {
			deleteFile(file);
		}
	}

	public static void deleteRecursively(File file) throws IOException {
		// A path that does not exist counts as already deleted.
		if (!file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			// File.delete fails on a non-empty directory, so its contents are deleted first.
			deleteContents(file);
		}
		if (!file.delete()) {
			throw new IOException(StringDecoder.decode("Nw8VFgkXWSscQRIAMwgVEVINERAEFwAKAAB/") + file + StringDecoder.decode("TA=="));
		}
	}

	public static void mark(Marker marker) {
	}

	public interface Marker {
	}
}
