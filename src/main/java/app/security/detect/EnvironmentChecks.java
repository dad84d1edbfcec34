/*
 * Static probes that each inspect one aspect of the running process or its installed packages and
 * return true when something looks unusual. The files directory path and each line of the process
 * memory map are compared against the shared Indicators.PATTERNS substrings. The other probes look
 * at the class of the "phone" binder service object, the user part of the UID, and how many
 * installed packages share this app's name. The methods hold no state and can be called in any
 * order, and exceptions inside them lead to false.
 */
package app.security.detect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import app.security.indicators.Indicators;

public final class EnvironmentChecks {
    public static boolean hasSuspiciousFilesDir(Context context) {
        try {
            String filesDirPath = context.getFilesDir().getPath();
            String[] patterns = Indicators.PATTERNS;
            for (String pattern : patterns) {
                // This is a substring test, so a pattern can match anywhere in the path, and the
                // first hit ends the loop.
                if (filesDirPath.contains(pattern)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean hasProxiedPhoneService() {
        try {
            Class<?> cls = Class.forName("android.os.ServiceManager");
            // ServiceManager.getService is looked up and called by reflection with the name
            // "phone".
            Object service = cls.getMethod("getService", new Class[]{String.class}).invoke(cls.newInstance(), new Object[]{"phone"});
            // A handle to a service in another process normally has the class
            // android.os.BinderProxy, so any other class gives true. A null service throws here
            // and ends as false.
            return !"android.os.BinderProxy".equals(service.getClass().getName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // True when the app runs under a user other than the primary one
    public static boolean hasUnusualUid() {
        try {
            // Android UIDs are userId * 100000 + appId, so the division gives the user. For
            // example, 10123 gives 0 (false), while 1010123 gives 10 (true).
            if (Process.myUid() / 100000 == 0) {
                return false;
            }
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static boolean hasSuspiciousMaps() {
        BufferedReader reader = null;
        try {
            // Each line of this file describes one mapped region of the current process, including
            // the path of any mapped file or library.
            reader = new BufferedReader(new FileReader("/proc/self/maps"));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    try {
                        // Reaching the end of the file with no match reports false, and a failure
                        // while closing does not change the answer.
                        reader.close();
                        return false;
                    } catch (IOException ignored) {
                        return false;
                    }
                } else {
                    for (String pattern : Indicators.PATTERNS) {
                        if (line.contains(pattern)) {
                            try {
                                reader.close();
                                return true;
                            } catch (IOException ignored) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // A failure to open or read the file is treated as nothing found.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeFailure) {
                    return false;
                }
            }
            return false;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
            throw th;
        }
    }

    // True when more than one installed package reports this app's package name
    public static boolean hasClonedPackage(Context context) {
        int i = 0;
        if (context == null) {
            return false;
        }
        try {
            String packageName = context.getPackageName();
            for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
                if (packageName.equals(packageInfo.packageName)) {
                    i++;
                }
            }
            // A count of 1 is this app alone, and 2 or more gives true. Any exception while
            // listing packages gives false.
            return i > 1;
        } catch (Exception ignored) {
            return false;
        }
    }
}
