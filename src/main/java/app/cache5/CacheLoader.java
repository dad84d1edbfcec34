/*
 * Splits a list of file records into files already on disk and files that still need loading. A
 * record whose file exists and whose digest equals its md5 is tracked, reported with value 3, and
 * later passed to CacheStore.markRecords with the other verified records. Any other record becomes
 * a LoadJob on the CacheManager executor, unless a job is already registered under the same file
 * name in manager.sessions. With replace set, an existing job for that name is first set to state
 * 0x10, its source and temp files are deleted, and its session entry is removed under
 * CacheManager.lock. A null or empty list does nothing.
 */
package app.cache5;

import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.cache.task.base.NetworkBroadcastHub;
import app.core.security.util.DigestStrings;

public final class CacheLoader {

    // 加载缓存源对象
    public static void load(List<FileCacheRecord> records, boolean replace) {
        if (records != null && !records.isEmpty()) {
            // Holds only verified records; it is copied and passed to CacheStore.markRecords once,
            // after every record has been handled.
            final List<FileCacheRecord> cached = new ArrayList<>();

            for (final FileCacheRecord record : records) {
                // A record counts as already cached only when its file exists and its digest
                // equals record.md5. Otherwise it is loaded again.
                final File file = record.getFile();

                // 文件存在且其摘要与记录一致
                final boolean matches = file.exists()
                        && Intrinsics.areEqual(record.md5, DigestStrings.hashFile(file));

                // The elapsed time assumes record.cachedAt came from
                // SystemClock.elapsedRealtime(). Value 3 marks an already-cached file, and 2, in
                // onSuccess, marks a completed load.
                if (matches) {
                    // 校验通过，加入已缓存列表
                    cached.add(record);

                    // 记录资源名称
                    NetworkBroadcastHub.track(record.fileName);

                    // 上报数据
                    EventLogger.report(
                            // 资源名称
                            record.fileName,
                            // 资源哈希
                            record.md5,
                            // 执行用时
                            SystemClock.elapsedRealtime() - record.cachedAt,
                            // 值
                            3);
                } else {
                    // 临时文件规格数据对象
                    final TempFileSpec spec = new TempFileSpec(record);

                    // 是否替换已有加载任务
                    if (replace) {
                        // Runs only when replace is true; the whole check, stop and cleanup
                        // happens while holding CacheManager.lock.
                        final CacheManager manager = CacheManager.Companion.getInstance();

                        // 同步预加载会话数据
                        synchronized (CacheManager.lock) {
                            // 是否在当前缓存会话中
                            final LoadJob job = manager.sessions.get(spec.source.fileName);

                            // 是否在当前预加载会话中
                            if (job != null) {
                                // 终止本次预加载会话
                                if (job.state.get() != 0x10) {
                                    // The state is set only when it is not already 0x10, so a job
                                    // that was stopped before is not set again.
                                    job.setState(0x10);
                                }

                                // 获取到本次预加载会话使用的预存储文件对象
                                final TempFileSpec tempFile = job.spec;

                                // 清除源对象文件
                                final File source = tempFile.source.getFile();
                                // The stopped job's source file and its temp file are both deleted
                                // before its session entry is removed.
                                if (source.exists()) {
                                    source.delete();
                                }

                                // 清除目标对象文件
                                if (tempFile.file.exists()) {
                                    tempFile.file.delete();
                                }

                                // 从缓存会话列表中移除
                                manager.sessions.remove(spec.source.fileName);
                            }
                        }
                    }

                    final CacheManager manager = CacheManager.Companion.getInstance();

                    // Both callbacks delete the record from CacheStore, so the record is removed
                    // whether the load succeeds or fails; only success tracks the name and reports
                    // value 2.
                    final TaskListener listener = new TaskListener() {
                        // 运行并成功完成
                        @Override
                        public final void onSuccess() {
                            // 移除记录
                            CacheStore.deleteRecords(java.util.Collections.singletonList(record));

                            // 记录资源名称
                            NetworkBroadcastHub.track(record.fileName);

                            // 上报数据
                            EventLogger.report(
                                    // 资源名称
                                    record.fileName,
                                    // 资源哈希
                                    record.md5,
                                    // 执行用时
                                    SystemClock.elapsedRealtime() - record.cachedAt,
                                    // 值
                                    2);
                        }

                        // 运行失败
                        @Override
                        public final void onFailure() {
                            // 移除记录
                            CacheStore.deleteRecords(java.util.Collections.singletonList(record));
                        }
                    };

                    // 尚无加载任务时创建并提交
                    final String key = spec.source.fileName;
                    // With replace false, a second record with the same file name in one call gets
                    // no job, and its listener is dropped; with replace true, that record first
                    // stops the earlier job and then starts its own.
                    if (manager.sessions.get(key) == null) {
                        final LoadJob job = new LoadJob(spec, listener);
                        manager.executor.execute(job);
                        manager.sessions.put(key, job);
                    }
                }
            }

            // 更新已缓存记录
            CacheStore.markRecords(new ArrayList<>(cached));
        }
    }

    /**
     * load is static, so this shared instance is not needed to call it.
     */
    public static final CacheLoader INSTANCE = new CacheLoader();
}
