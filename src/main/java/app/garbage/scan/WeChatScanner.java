package app.garbage.scan;

import garbage.core.core.cleaner.scan.GarbageScanner;

import app.clean.model.ScanType;

/**
 * Reports WECHAT as its scan type; all other behaviour comes from GarbageScanner.
 */
public final class WeChatScanner extends GarbageScanner {
    public static final WeChatScanner INSTANCE = new WeChatScanner();

    public WeChatScanner() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }

}
