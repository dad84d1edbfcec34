package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Reports WECHAT as its scan type; all other behaviour comes from AttributionObservable.
 */
public final class WeChatScanner extends AttributionObservable {
    public static final WeChatScanner INSTANCE = new WeChatScanner();

    public WeChatScanner() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }

}
