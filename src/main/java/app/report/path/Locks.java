/*
 * Holds two process-wide statics: a monitor object for synchronized blocks and a boolean flag
 * starting false.
 */
package app.report.path;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Locks {
	public static final Lock lock = new Lock();
	public static final AtomicBoolean flag = new AtomicBoolean(false);
	public static final class Lock {}
}
