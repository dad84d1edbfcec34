package cleaner.scan;

import app.clean.model.ScanType;

/**
 * Enum switch map for ScanType, indexed by ordinal: ScanHelperKt's toScanName, toCategory and
 * toCleanName switch on these case numbers. Types without a case (UNKNOW, YOUTUBE) map to 0 and
 * take the default branch.
 */
public final class ScanTypeSwitchMap {
    public static final int[] $SwitchMap$app$clean$model$ScanType = new int[ScanType.values().length];

    static {
        ScanType[] order = {
                ScanType.ALL, ScanType.FAST_SCAN, ScanType.DEEP_CLEAN, ScanType.WECHAT,
                ScanType.QQ, ScanType.WHATSAPP, ScanType.RESIDUAL, ScanType.IMAGE,
                ScanType.DUPLICATE_FILE, ScanType.BIG_FILE, ScanType.APK, ScanType.VIDEO,
                ScanType.AUDIO, ScanType.DOWNLOAD, ScanType.DOCUMENT, ScanType.FACEBOOK,
                ScanType.LINE, ScanType.KAKAO_TALK, ScanType.TELEGRAM, ScanType.VIBER,
                ScanType.TIKTOK, ScanType.SDCARD_INDEX_SCAN,
        };
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$app$clean$model$ScanType[order[i].ordinal()] = i + 1;
        }
    }

    private ScanTypeSwitchMap() {
    }
}
