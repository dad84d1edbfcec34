/*
 * Holds one public, non-final static Object for use as a shared monitor.
 */
package app.cache2;

public class SyncLock {

    public static Object LOCK = new Object();
}
