/*
 * Reads switches and numeric or text settings through AdHelper, with each getter passing a key and
 * a default. Numbers are returned as they come, and flags compare the stored int with 1. The
 * single INSTANCE holds no fields, so every call goes to AdHelper again. The string getters add
 * their own null fallback on top of the default passed to AdHelper.
 */
package app.config.flags;

import app.zenrolor.core.AdHelper;

// 按配置键读取开关与参数，带默认值
public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * Static color lookup that only delegates to ContextCompat and reads no config key.
     */
    public static int getColor(android.content.Context context, int colorRes) {
        return androidx.core.content.ContextCompat.getColor(context, colorRes);
    }
    
    public final boolean isBannerEnabled() {
        // Flags in this group default to 1, so they are on unless the stored int is some other
        // value; 0 or 2 both turn them off.
        return AdHelper.INSTANCE.getInt("la42QLG", 1) == 1;
    }
    
    public final boolean isTipEnabled() {
        return AdHelper.INSTANCE.getInt("KD712m", 1) == 1;
    }
    
    public final boolean isPrefetchEnabled() {
        return AdHelper.INSTANCE.getInt("LaajmW4", 1) == 1;
    }
    
    public final boolean isCacheEnabled() {
        return AdHelper.INSTANCE.getInt("CGuCf0B", 1) == 1;
    }
    
    public final boolean isLogEnabled() {
        return AdHelper.INSTANCE.getInt("dHCgjYO", 1) == 1;
    }
    
    public final boolean isSyncEnabled() {
        return AdHelper.INSTANCE.getInt("4HYdEqw", 1) == 1;
    }
    
    public final boolean isAutoUpdateEnabled() {
        return AdHelper.INSTANCE.getInt("barjnsY", 1) == 1;
    }
    
    public final boolean isCrashReportEnabled() {
        return AdHelper.INSTANCE.getInt("dPZWJ2I", 1) == 1;
    }
    
    /**
     * Numeric settings return AdHelper's int directly with no range check, so zero or negative
     * values reach callers unchanged.
     */
    public final int getRetryCount() {
        return AdHelper.INSTANCE.getInt("zHUkldS", 10);
    }
    
    public final int getTimeoutSeconds() {
        return AdHelper.INSTANCE.getInt("oHoKpo6", 5);
    }
    
    /**
     * Read as a long, unlike the other numbers, with 24 as the default.
     */
    public final long getExpiryHours() {
        return AdHelper.INSTANCE.getLong("dGrGVzr", 24L);
    }
    
    public final int getMaxItems() {
        return AdHelper.INSTANCE.getInt("UHNYTZ9", 120);
    }
    
    public final int getBatchSize() {
        return AdHelper.INSTANCE.getInt("Maz7tzJ", 30);
    }
    
    public final int getPollInterval() {
        return AdHelper.INSTANCE.getInt("4HQwZZ0", 5);
    }
    
    public final int getVersionLimit() {
        return AdHelper.INSTANCE.getInt("bH6maUZ", 14);
    }
    
    public final String getNoticeVersion() {
        String serviceVersion = AdHelper.INSTANCE.getString("qHwKyrc", "1");
        // A null from AdHelper is replaced with the same literal that was passed as the default.
        return serviceVersion != null ? serviceVersion : "1";
    }
    
    public final String getRefundNotice() {
        String refundTips = AdHelper.INSTANCE.getString("0HqajoV", "同意试用到期后按¥98/年自动续费,可随时关闭");
        return refundTips != null ? refundTips : "同意试用到期后按¥98/年自动续费,可随时关闭";
    }
    
    public final String getSlogan() {
        String tip = AdHelper.INSTANCE.getString("oa2PPOW", "立即优化性能");
        return tip != null ? tip : "立即优化性能";
    }
    
    public final int getMaxRetries() {
        return AdHelper.INSTANCE.getInt("GH4NQeQ", 10);
    }

    /** Whether the paywall dialogs' agreement box starts ticked. */
    public final boolean isCheckedByDefault() {
        // Unlike the earlier flags, this one and the named-key flags below default to 0 and stay
        // off unless set to 1. countdown_enabled is the exception and defaults to on.
        return AdHelper.INSTANCE.getInt("checked_by_default", 0) == 1;
    }

    public final String getContinueText() {
        // The fallback is whatever getRefundNotice returns, so an unset continue_text shows the
        // refund notice text. Unlike the other string getters, there is no null guard here.
        return AdHelper.INSTANCE.getString("continue_text", getRefundNotice());
    }

    /** Whether closing the trial agreement dialog declines (true) or agrees (false). */
    public final boolean isCloseOnAgree() {
        return AdHelper.INSTANCE.getInt("close_on_agree", 0) == 1;
    }

    /** Whether the trial agreement dialog counts down and then agrees by itself. */
    public final boolean isCountdownEnabled() {
        return AdHelper.INSTANCE.getInt("countdown_enabled", 1) == 1;
    }

    // VIP timing and paging settings (PayGuideService); remote keys by name, defaults in minutes.
    public final int getConsumeMinutes() {
        return AdHelper.INSTANCE.getInt("consume_minutes", 30);
    }

    public final int getPromptInterval() {
        return AdHelper.INSTANCE.getInt("prompt_interval", 30);
    }

    public final int getMaxOrderCount() {
        return AdHelper.INSTANCE.getInt("max_order_count", 30);
    }

    public final int getLevelCode() {
        return AdHelper.INSTANCE.getInt("level_code", 0);
    }

    public final boolean isRetryEnabled() {
        return AdHelper.INSTANCE.getInt("retry_enabled", 0) == 1;
    }
}
