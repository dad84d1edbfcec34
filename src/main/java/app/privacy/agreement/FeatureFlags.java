package app.privacy.agreement;

/**
 * 功能开关管理
 */
public final class FeatureFlags {

    /**
     * 应用回收点位功能开关
     * true: 启用应用回收点位功能
     * false: 禁用应用回收点位功能
     */
    public static final boolean ENABLE_APP_RECYCLE_ENTRY = false;

    // 单例实例
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    /**
     * 检查应用回收点位功能是否启用
     */
    public final boolean isEnabled() {
        // Compile-time constant, so isEnabled always returns false while it stays false.
        return ENABLE_APP_RECYCLE_ENTRY;
    }

}
