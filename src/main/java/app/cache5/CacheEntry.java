/*
 * Holds one cached resource's name, URL, identifier, key set, absolute expiry time and three
 * flags, plus a nested factory that builds an entry from a table record. Equality and the hash
 * code depend only on fid, url and vid, so entries that differ only in keys, expiry or flags count
 * as the same. isExpired compares the stored time with the wall clock in milliseconds.
 */
package app.cache5;

import java.util.HashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CacheEntry {

    // 资源名称
    public final String fid;

    // 资源 URL 地址
    public final String url;

    // 资源标识
    public final String vid;

    // 键集合
    public Set<String> keys;

    // 过期时效
    public long timestamp;

    public boolean enabled;

    // 版本
    public final byte flag;

    public boolean pending;

    // 比较两个缓存对象是否相同
    @Override
    public final boolean equals(Object obj) {
        // Intrinsics.areEqual treats two nulls as equal, so entries whose fid, url or vid are both
        // null can still match.
        return obj instanceof CacheEntry
                && Intrinsics.areEqual(fid, ((CacheEntry) obj).fid)
                && Intrinsics.areEqual(url, ((CacheEntry) obj).url)
                && Intrinsics.areEqual(vid, ((CacheEntry) obj).vid);
    }

    // 返回哈希值
    @Override
    public final int hashCode() {
        // String concatenation turns a null field into "null", so the hash never throws on null
        // fields and stays in step with equals for the three compared fields.
        return (fid + "_" + url + "_" + vid).hashCode();
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    // 是否已过期
    public final boolean isExpired() {
        // The comparison is strict: with timestamp 1000, a clock reading of 1000 gives false and
        // 1001 gives true.
        return timestamp < System.currentTimeMillis();
    }

    /**
     * Built with the marker constructor; fromTable is static, so callers do not need this instance
     * to use it.
     */
    public static final Creator CREATOR = new Creator((byte) 0);

    public CacheEntry(
            // 资源名称
            String name,
            // 资源 URL 地址
            String url,
            // 资源标识
            String etag,
            // 键集合
            Set<String> keys,
            // 过期时效
            long expiresAt,
            boolean persistent,
            boolean shared,
            // 版本
            byte version) {
        this.fid = name;
        this.url = url;
        this.vid = etag;
        this.keys = keys;
        this.timestamp = expiresAt;
        // The persistent argument is stored in enabled and shared in pending, so field names and
        // parameter names differ.
        this.enabled = persistent;
        this.pending = shared;
        this.flag = version;
    }

    // persistent 默认为 true，version 默认为 0
    public CacheEntry(
            // 资源名称
            String name,
            // 资源 URL 地址
            String url,
            // 资源标识
            String etag,
            // 键集合
            Set<String> keys,
            // 过期时效
            long expiresAt,
            boolean shared) {
        this(name, url, etag, keys, expiresAt, true, shared, (byte) 0);
    }

    // 静态工厂
    public final static class Creator {

        public Creator() {
            super();
        }

        // 仅用于区分签名的占位参数
        public Creator(byte marker) {
            this();
        }

        // 根据指定对象构造
        public static CacheEntry fromTable(Table entity) {
            final Set<String> keys = new HashSet<>();
            // Tags go into a HashSet, so duplicate tags collapse into one key; the tag count is
            // read once before the loop.
            for (int i = 0, l = entity.getTagCount(); i < l; ++i) {
                keys.add(entity.getTagAt(i));
            }
            // The table's description becomes url and its category becomes vid, and both flags
            // start false.
            return new CacheEntry(
                    // 资源名称
                    entity.name(),
                    // 资源 URL 地址
                    entity.description(),
                    // 资源标识
                    entity.category(),
                    // 键集合
                    keys,
                    // 过期时效
                    entity.timestamp(),
                    false, false, entity.flag());
        }
    }
}
