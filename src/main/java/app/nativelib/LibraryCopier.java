package app.nativelib;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Copies a native library packed in the app's APK (lib/ABI/NAME) to a file of the same name. */
public final class LibraryCopier {

    private LibraryCopier() {
    }

    /**
     * Copies lib/ABI/dest.getName() from the installed APK into dest, trying the device's ABIs in
     * order. Throws IOException when no ABI of the APK holds the library.
     */
    public static void copyLibrary(Context context, File dest) throws IOException {
        String apkPath = context.getApplicationInfo().sourceDir;
        try (ZipFile apk = new ZipFile(apkPath)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + dest.getName());
                if (entry == null) {
                    continue;
                }
                try (InputStream in = apk.getInputStream(entry);
                     OutputStream out = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[16384];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                return;
            }
        }
        throw new IOException("no " + dest.getName() + " in " + apkPath);
    }
}
