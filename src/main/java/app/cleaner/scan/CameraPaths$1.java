/*
 * Builds a list of candidate camera folder paths for every storage volume reported for the app
 * context, by appending camera-style folder names to each volume's path. It is the initializer
 * given to CameraPaths.lazyPaths, so the list is computed when that Lazy is first read.
 */
package app.cleaner.scan;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.cache2.ExternalStorageItem;
import app.cache2.StorageVolumes;
import app.clean.junk.AppContext;

public final class CameraPaths$1 extends Lambda implements Function0 {

    public static final CameraPaths$1 INSTANCE = new CameraPaths$1();

    @Override
    public Object invoke() {
        Context ctx = AppContext.context();
        Iterable<ExternalStorageItem> iterable = StorageVolumes.INSTANCE.listVolumes(ctx);
        ArrayList<String> res = new ArrayList<String>();
        for (ExternalStorageItem item : iterable) {
            // Volumes with a null or empty path are skipped. The suffixes are joined to the path
            // with no separator added, so a path of "/storage/emulated/0/" gives
            // "/storage/emulated/0/Camera".
            if (!TextUtils.isEmpty(item.path)) {
                res.add(Intrinsics.stringPlus(item.path, "Camera"));
                res.add(Intrinsics.stringPlus(item.path, "100MEDIA"));
                res.add(Intrinsics.stringPlus(item.path, "100ANDRO"));
                res.add(Intrinsics.stringPlus(item.path, "DCIM/Camera"));
                res.add(Intrinsics.stringPlus(item.path, "DCIM/100MEDIA"));
                res.add(Intrinsics.stringPlus(item.path, "DCIM/100ANDRO"));
                // This relative entry is added once per non-empty volume, so two volumes put it in
                // the list twice, because an ArrayList keeps duplicates.
                res.add("DCIM/Camera/");
            }
        }
        return res;
    }

    public CameraPaths$1() {
        super(0);
    }
}
