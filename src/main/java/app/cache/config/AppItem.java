package app.cache.config;

/**
 * 应用信息
 *
 */
public interface AppItem{
    /**
     * 应用ID
     */
    String getAppId();

    /**
     * 获取单位显示标签
     */
    UnitLabels getUnitLabels();

    /**
     * 获取清理缓配置
     */
    CacheConfig getCacheConfig();
}
