package app.garbage.scan;

import garbage.core.core.cleaner.scan.AttributionObservable;

import app.clean.model.ScanType;

/**
 * Reports WECHAT as its scan type; all other behaviour comes from AttributionObservable.
 */
public final class RecordDao extends AttributionObservable {
    public static final RecordDao INSTANCE = new RecordDao();

    public RecordDao() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }

}
