/*
 * Closes resources, ignoring null and any exception thrown by close.
 */
package app.core.security.util;

import java.io.Closeable;

public class IoUtils {

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Exception e) {
			}
		}
	}

	public static void closeCursor(android.database.Cursor cursor) {
		// Cursor is Closeable, so this call simply delegates.
		closeQuietly(cursor);
	}
}
