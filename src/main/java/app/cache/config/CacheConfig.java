/*
 * Holds the tuning values for cache scanning and cleaning: size thresholds, scan depths, timeouts
 * and rule update intervals. A CacheConfig is made only through its Builder. Callers start from
 * the Builder's defaults, change some values with chained setters or by assigning its public
 * fields, then call build, which copies every current Builder value into a new config. All values
 * are primitives, so later changes to the Builder never reach a config that was already built.
 * Most config fields are final, but scanFileLevel and isScanSuspiciousRule are not, so they can
 * still be reassigned on a built config.
 */
package app.cache.config;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheConfig {
    // 大文件大小，单位MB
    public final long largeFileSize;
    // 无效媒体文件大小
    public final long invalidMediaFileSize;
    // 最近文件时长 30天
    public final long recentFileMs;
    // 全盘扫描超时时长
    public final long fullScanTimeout;
    // 非全盘扫描层级
    public int scanFileLevel;
    // 深盘扫描层级
    public final int deepScanFileLevel;
    // 文件统计层级
    public final int fileStatLevel;
    // 低分辨率图片大小
    public final long imageLowResolutionSize;
    // 规则更新间隔天数
    public final int ruleUpdateIntervalTimeOfDay;
    // 描述更新间隔天数
    public final int ruleDescUpdateIntervalTimeOfDay;
    // 是否扫描可疑规则
    public boolean isScanSuspiciousRule;

    // 数据缓存时长
    public final long dataCacheTime;
    // 内存垃圾大小
    public final long memoryJunkSize;

    /**
     * Reads each Builder value once through its getter, so the Builder can be changed or reused
     * after this returns.
     */
    public CacheConfig(Builder builder) {
        this.largeFileSize = builder.getLargeFileSize();
        this.invalidMediaFileSize = builder.getInvalidMediaFileSize();
        this.recentFileMs = builder.getRecentFileMs();
        this.fullScanTimeout = builder.getFullScanTimeout();
        this.scanFileLevel = builder.getScanFileLevel();
        this.deepScanFileLevel = builder.getDeepScanFileLevel();
        this.fileStatLevel = builder.getFileStatLevel();
        this.imageLowResolutionSize = builder.getImageLowResolutionSize();
        this.ruleUpdateIntervalTimeOfDay = builder.getRuleUpdateIntervalTimeOfDay();
        this.ruleDescUpdateIntervalTimeOfDay = builder.getRuleDescUpdateIntervalTimeOfDay();
        this.isScanSuspiciousRule = builder.isScanSuspiciousRule();
        this.dataCacheTime = builder.getDataCacheTime();
        this.memoryJunkSize = builder.getMemoryJunkSize();
    }

    @Override
    public String toString() {
        // Prints one field per line in declaration order, starting with a newline.
        return new StringBuilder("\n").append("largeFileSize=").append(largeFileSize).append(",\n")
                .append("invalidMediaFileSize=").append(invalidMediaFileSize).append(", \n")
                .append("recentFileMs=").append(recentFileMs).append(", \n")
                .append("fullScanTimeout=").append(fullScanTimeout).append(", \n")
                .append("scanFileLevel=").append(scanFileLevel).append(", \n")
                .append("deepScanFileLevel=").append(deepScanFileLevel).append(", \n")
                .append("fileStatLevel=").append(fileStatLevel).append(", \n")
                .append("imageLowResolutionSize=").append(imageLowResolutionSize).append(", \n")
                .append("ruleUpdateIntervalTimeOfDay=").append(ruleUpdateIntervalTimeOfDay).append(", \n")
                .append("ruleDescUpdateIntervalTimeOfDay=").append(ruleDescUpdateIntervalTimeOfDay).append(", \n")
                .append("isScanSuspiciousRule=").append(isScanSuspiciousRule).append(", \n")
                .append("dataCacheTime=").append(dataCacheTime).append(", \n")
                .append("memoryJunkSize=").append(memoryJunkSize).append(")").toString();
    }

    public final long getMemoryJunkSize() {
        return memoryJunkSize;
    }

    public final int getDeepScanFileLevel() {
        return this.deepScanFileLevel;
    }

    public final int getRuleDescUpdateIntervalTimeOfDay() {
        return this.ruleDescUpdateIntervalTimeOfDay;
    }

    public final long getDataCacheTime() {
        return this.dataCacheTime;
    }

    public final long getInvalidMediaFileSize() {
        return this.invalidMediaFileSize;
    }

    public final int getRuleUpdateIntervalTimeOfDay() {
        return this.ruleUpdateIntervalTimeOfDay;
    }

    public final long getLargeFileSize() {
        return this.largeFileSize;
    }

    public final long getRecentFileMs() {
        return this.recentFileMs;
    }

    public final int getFileStatLevel() {
        return this.fileStatLevel;
    }

    public final long getImageLowResolutionSize() {
        return this.imageLowResolutionSize;
    }

    public final long getFullScanTimeout() {
        return this.fullScanTimeout;
    }

    /**
     * scanFileLevel is not final, so this can return a value other than the one that was built.
     */
    public final int getScanFileLevel() {
        return this.scanFileLevel;
    }

    /**
     * Builder.build calls this with a null marker; the marker is ignored and construction goes
     * straight to the Builder constructor.
     */
    public CacheConfig(CacheConfig.Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    /**
     * Mutable holder that starts with the defaults below; setters return this same Builder so
     * calls can be chained, and values with no setter can still be assigned directly because the
     * fields are public.
     */
    public static final class Builder {
        /**
         * Stored in MB, the unit that setLargeFileSize converts into.
         */
        public long largeFileSize = 10L;
        public long invalidMediaFileSize = 100L;
        /**
         * 30 days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
         */
        public long recentFileMs = 2592000000L;
        /**
         * 30,000 ms = 30 seconds, the same unit as the millis parameter of setFullScanTimeout.
         */
        public long fullScanTimeout = 30000L;
        /**
         * Normal scans go 5 levels deep; deep scans and file statistics default to 9.
         */
        public int scanFileLevel = 5;
        public int deepScanFileLevel = 9;
        public int fileStatLevel = 9;
        public long imageLowResolutionSize = 10240L;
        public int ruleUpdateIntervalTimeOfDay = 1;
        public int ruleDescUpdateIntervalTimeOfDay = 1;
        /**
         * Starts at the Java default false, and memoryJunkSize below starts at 0; neither has a
         * setter.
         */
        public boolean isScanSuspiciousRule;
        public long dataCacheTime = 3000000L;
        public long memoryJunkSize;

        public final long getLargeFileSize() {
            return this.largeFileSize;
        }

        public final long getInvalidMediaFileSize() {
            return this.invalidMediaFileSize;
        }

        public final long getRecentFileMs() {
            return this.recentFileMs;
        }

        public final long getFullScanTimeout() {
            return this.fullScanTimeout;
        }

        public final int getScanFileLevel() {
            return this.scanFileLevel;
        }

        public final int getDeepScanFileLevel() {
            return this.deepScanFileLevel;
        }

        public final int getFileStatLevel() {
            return this.fileStatLevel;
        }

        public final long getImageLowResolutionSize() {
            return this.imageLowResolutionSize;
        }

        public final int getRuleUpdateIntervalTimeOfDay() {
            return this.ruleUpdateIntervalTimeOfDay;
        }

        public final Builder setRuleUpdateIntervalTimeOfDay(int day) {
            this.ruleUpdateIntervalTimeOfDay = day;
            return this;
        }

        public final int getRuleDescUpdateIntervalTimeOfDay() {
            return this.ruleDescUpdateIntervalTimeOfDay;
        }

        public final Builder setRuleDescUpdateIntervalTimeOfDay(int day) {
            this.ruleDescUpdateIntervalTimeOfDay = day;
            return this;
        }

        public final boolean isScanSuspiciousRule() {
            return this.isScanSuspiciousRule;
        }

        public long getDataCacheTime() {
            return dataCacheTime;
        }

        public long getMemoryJunkSize() {
            return memoryJunkSize;
        }

        // 将给定单位的大小换算为MB
        public final CacheConfig.Builder setLargeFileSize(long size, SizeUnit unit) {
            long sizeMb;
            // Integer division truncates, so any size under 1 MB becomes 0. A null unit makes the
            // switch throw NullPointerException before any case is chosen.
            switch (unit) {
                case BYTE:
                    // For example, 5,242,880 bytes → 5 MB, while 1,048,575 bytes → 0.
                    sizeMb = size * 1L / 1024 / 1024;
                    break;
                case KB:
                    // The net effect is size / 1024; for example, 2,048 KB → 2 MB, and 1,500 KB →
                    // 1,536,000 / 1024 / 1024 = 1.
                    sizeMb = size * 1024 / 1024 / 1024;
                    break;
                case MB:
                    sizeMb = size;
                    break;
                case GB:
                    // The net effect is size × 1024; for example, 2 GB → 2,147,483,648 / 1,048,576
                    // = 2,048 MB.
                    sizeMb = size * 1024 * 1024 * 1024/ 1024 / 1024;
                    break;
                default:
                    // All four current SizeUnit constants have a case, so this is reached only if
                    // the enum gains a constant that has no case here.
                    throw new NoWhenBranchMatchedException();
            }
            this.largeFileSize = sizeMb;
            return this;
        }

        public final CacheConfig.Builder setScanFileLevel(int level) {
            this.scanFileLevel = level;
            return this;
        }

        public final CacheConfig.Builder setDeepScanFileLevel(int level) {
            this.deepScanFileLevel = level;
            return this;
        }

        public final CacheConfig.Builder setFullScanTimeout(long millis) {
            this.fullScanTimeout = millis;
            return this;
        }

        public final CacheConfig.Builder setDataCacheTime(long time) {
            this.dataCacheTime = time;
            return this;
        }

        /**
         * Each call makes a new CacheConfig from the Builder's current values, so one Builder can
         * build several configs.
         */
        public final CacheConfig build() {
            return new CacheConfig(this, (DefaultConstructorMarker) null);
        }
    }
}
