/*
 * Looks for signs of a hooking framework in three ways. The first finds memory-map lines for
 * libraries or jars that contain "xpose". The second checks whether a class named by a StringTable
 * entry, unscrambled by NibbleSwap, can be loaded. The third examines the shape of a stack trace.
 * The first two are static. The third reads the Throwable given to the constructor, so the frames
 * reflect wherever that Throwable was created.
 */
package app.security.detect;

import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;

import app.core.security.util.NibbleSwap;
import app.encoded.strings.StringTable;

public final class StackTraceChecker {
    public final Throwable throwable;

    public StackTraceChecker(Throwable th) {
        this.throwable = th;
    }

    public static boolean hasXposedInMaps() {
        HashSet matches = new HashSet();
        // Reads /proc/<pid>/maps for this process, and try-with-resources closes the reader on
        // every path.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/maps"))) {
            while (true) {
                String line = reader.readLine();
                if (line != null) {
                    // Only mapped .so and .jar lines are tested, and lowercasing lets the match
                    // ignore capitalisation.
                    if (line.endsWith(".so") || line.endsWith(".jar")) {
                        if (line.toLowerCase(Locale.ROOT).contains("xpose")) {
                            matches.add(line);
                        }
                    }
                } else {
                    return !matches.isEmpty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure still reports any matches collected before it.
            return !matches.isEmpty();
        }
    }

    public static boolean hasXposedClass() {
        try {
            ClassLoader.getSystemClassLoader().loadClass(NibbleSwap.unscramble(StringTable.xposedBridgeClass));
            return true;
        } catch (Exception e) {
            // Only ClassNotFoundException counts as the class being absent; any other exception
            // gives true.
            return !(e instanceof ClassNotFoundException);
        }
    }

    // A clean stack contains no marker and ends in ZygoteInit
    public final boolean isStackSuspicious() {
        int flag = 0;
        boolean hasZygote = false;
        boolean bottomStackIsZygote = false;
        try {
            StackTraceElement[] stackTrace = this.throwable.getStackTrace();
            if (stackTrace != null) {
                // Every frame is scanned. A marker anywhere sets the flag, and ZygoteInit counts
                // as the bottom only when it is the last, outermost element.
                for (int i = 0; i < stackTrace.length; i++) {
                    String element = stackTrace[i].toString();
                    if (element.contains(NibbleSwap.unscramble(StringTable.xposedMarker))) {
                        flag = 1;
                    }
                    if (element.contains("com.android.internal.os.ZygoteInit")) {
                        hasZygote = true;
                        if (stackTrace.length - 1 == i) {
                            bottomStackIsZygote = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new StringBuilder("flag =").append(flag).append("，hasZygote=").append(hasZygote).append(",bottomStackIsZygote=").append(bottomStackIsZygote);
        // Example: a trace with no marker whose last frame is ZygoteInit gives false. If a frame
        // follows ZygoteInit, if ZygoteInit is absent, or if a marker appears, the result is true.
        // A failure while reading the trace leaves hasZygote false, so that also gives true.
        return flag != 0 || !hasZygote || !bottomStackIsZygote;
    }
}
