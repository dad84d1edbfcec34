package app.prefetch;

/**
 * 扫描过程中查询；PreloadManager 在未运行时返回 true
 */
public interface StopCheck {
    /**
     * Returns true once the owning manager is no longer running.
     */
    boolean isActive();
}
