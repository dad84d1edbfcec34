package app.cleaner.scan;

import java.util.ArrayList;

import app.clean.junk.model.JunkGroup;
import app.clean.model.CleanCallback;
import app.clean.model.ScanType;

/**
 * Adds a result callback that also passes the fromCache flag.
 */
public interface ScanObserver extends CleanCallback {
    /**
     * 扫描结果回调
     * @param type 扫描类型
     * @param clean 扫描结果
     */
    void onResult(ScanType type, ArrayList<JunkGroup> clean, boolean fromCache);
}
