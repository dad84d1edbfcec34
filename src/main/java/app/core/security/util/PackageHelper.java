package app.core.security.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** This app's package facts from the package manager; 0 when they can't be read. */
public final class PackageHelper {
    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info != null ? info.versionCode : 0;
    }

    /** Hash of an installed package's signing certificates; null when it isn't installed. */
    public static String getPackageSignatureHash(Context context, String packageName) {
        try {
            return hashSignatures(context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures);
        } catch (Exception e) {
            return null;
        }
    }

    /** Digest (DigestStrings) of the certificates' bytes one after another; null for none. */
    public static String hashSignatures(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (Signature signature : signatures) {
            byte[] b = signature.toByteArray();
            out.write(b, 0, b.length);
        }
        return DigestStrings.hashBytes(out.toByteArray());
    }
}
