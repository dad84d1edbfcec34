/*
 * Stand-in for the native ANR capture library (org.hera.crash.ndk), which the app does not ship:
 * there is no native side here, so nothing is captured.
 */
package org.hera.crash.ndk;

public final class ANRCapture {
    private ANRCapture() {
    }

    public static void nativeInit() {
    }
}
