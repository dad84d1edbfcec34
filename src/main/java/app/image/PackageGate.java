/*
 * Package gate that admits everything: check always returns true and isBlocked always false.
 */
package app.image;

import android.content.Context;

public class PackageGate {

    public static boolean check(Context context, String source, String packageName, Callback callback) {
        return true;
    }

    public static boolean isBlocked(String packageName) {
        return false;
    }

    public interface Callback {
    }
}
