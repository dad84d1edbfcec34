/*
 * Copies one file from the app's assets to a filesystem path, replacing any existing file and
 * creating missing parent directories. The result is true only when the asset opens, the output
 * file opens and the whole copy loop finishes without an exception. Empty arguments or any failure
 * give false.
 */
package app.util5;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

public final class AssetCopier {
    public static final boolean copyAsset(Context cxt, String assetPath, String dstPath) {
        Intrinsics.checkNotNullParameter(cxt, "cxt");
        if (assetPath == null || assetPath.length() == 0 || dstPath == null || dstPath.length() == 0) {
            return false;
        }
        try {
            InputStream input = cxt.getResources().getAssets().open(assetPath);
            Intrinsics.checkNotNullExpressionValue(input, "cxt.resources.assets.open(assetPath)");
            File dstFile = new File(dstPath);
            // The old destination is removed first, so the output starts empty.
            if (dstFile.exists()) {
                dstFile.delete();
            }
            boolean zWriteStreamToStream = false;
            try {
                File parent = dstFile.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream output = new FileOutputStream(dstFile);
                try {
                    if (input != null) {
                        zWriteStreamToStream = true;
                        // copy in 8 KiB chunks; a failed read or write makes the result false
                        byte[] buffer = new byte[8192];
                        try {
                            while (true) {
                                int read = input.read(buffer);
                                // A read of -1 marks end of stream and ends the loop.
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        } catch (Exception e) {
                            zWriteStreamToStream = false;
                        }
                    }
                } catch (Throwable e2) {
                    // closeFinally closes the stream and attaches any close failure to e2 before
                    // it is rethrown, so both streams get closed on every path.
                    CloseableKt.closeFinally(output, e2);
                    throw e2;
                }
                CloseableKt.closeFinally(output, null);
            } catch (Throwable e3) {
                CloseableKt.closeFinally(input, e3);
                throw e3;
            }
            CloseableKt.closeFinally(input, null);
            return zWriteStreamToStream;
        } catch (Exception e4) {
            return false;
        }
    }
}
