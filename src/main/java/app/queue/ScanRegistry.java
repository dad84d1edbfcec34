package app.queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.cache2.ScanEntry;

/**
 * 扫描队列持有者（单例）。
 * <p>
 * 持有全局并发扫描队列。
 * </p>
 */
public final class ScanRegistry {

    /** 单例实例。 */
    public static final ScanRegistry INSTANCE = new ScanRegistry();
    /** 并发安全的扫描队列。 */
    public static final ConcurrentLinkedQueue<ScanEntry> pending = new ConcurrentLinkedQueue<>();
}
