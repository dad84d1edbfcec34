/*
 * Holds per-caller settings as public fields with accessors: identifiers, text, a timestamp, a
 * level and a set of on/off flags. getAppId, getPackageName and getImagePath fall back to the
 * shared Message instance's values when their field is null, while the other getters return the
 * field as it is. Most accessors synchronize on the instance, but the fields are public and can
 * also be written without the lock. The setters return this so calls can be chained.
 */
package sdk.api.util;

import java.util.Map;

import sdk.api.util.internal.core.info.Message;

public class ApplicationLifecycleListener {
    public String appId;
    public String packageName;
    public String appKey;
    public String description;
    public String imagePath;
    public String locale;
    
    /**
     * Starts at 0 and has no setter here, so it changes only by direct assignment.
     */
    public long timestamp;
    
    public boolean enabled = true;
    public boolean useCache = true;
    public boolean debug = false;
    public boolean trace = false;
    public boolean retry = true;
    public boolean secure = false;
    public boolean log = true;
    public boolean canCancel = true;
    public boolean cacheable = true;
    public boolean allowCache = true;
    public boolean hidden = false;
    
    /**
     * 31 is binary 11111, the low five bits set.
     */
    public int level = 31;
    
    public boolean finished = false;
    
    /**
     * getCallbackClass has no fallback, so it returns null until this field is assigned.
     */
    public Class<?> callbackClass = null;
    
    public boolean isCanCancel() {
        return canCancel;
    }
    
    // Unset values fall back to the shared defaults.
    public synchronized String getAppId() {
        // Only null triggers the fallback; an empty string stored here is returned unchanged.
        return appId != null ? appId : Message.getMessage().appId;
    }
    
    public synchronized String getAppKey() {
        // Unlike the app id, the key, locale and description have no shared fallback and come back
        // null when unset.
        return appKey;
    }
    
    public synchronized String getLocale() {
        return locale;
    }
    
    public synchronized String getPackageName() {
        // The shared value is read on each call rather than copied, so setPackageName(null) brings
        // the fallback back.
        return packageName != null ? packageName : Message.getMessage().packageName;
    }
    
    public synchronized long getTimestamp() {
        return timestamp;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isTrace() {
        return trace;
    }
    
    public synchronized boolean isCacheable() {
        return cacheable;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized boolean isDebug() {
        return debug;
    }

    public boolean isMonitoring() {
        throw null;
    }

    public int getRetryCount() {
        throw null;
    }

    public synchronized boolean isHidden() {
        return hidden;
    }

    public synchronized boolean isLog() {
        return log;
    }
    
    public synchronized ApplicationLifecycleListener setAppId(String appId) {
        // Passing null here makes getAppId return the shared value again.
        this.appId = appId;
        return this;
    }
    
    public synchronized ApplicationLifecycleListener setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }
    
    public synchronized ApplicationLifecycleListener setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }
    
    public synchronized String getImagePath() {
        // With imagePath null and the shared value "a.png", this returns "a.png"; after imagePath
        // is set to "b.png", it returns "b.png".
        return imagePath != null ? imagePath : Message.getMessage().imagePath;
    }

    public synchronized Class<?> getCallbackClass() {
        return callbackClass;
    }
    
    public synchronized String getDescription() {
        return description;
    }

    public static class CrashCallback {
        public byte[] encode(int levelFlags, String accountEntry, String content, String message) {
            throw null;
        }
        
        public Map<String, String> encodeToMap(int levelFlags, String accountEntry, String content, String message) {
            throw null;
        }
    }

    public CrashCallback getCrashCallback() {
        throw null;
    }

    public synchronized boolean isAllowCache() {
        // allowCache, useCache and cacheable are separate flags that each default to true; only
        // cacheable has a setter.
        return allowCache;
    }

    public synchronized boolean isRetry() {
        return retry;
    }

    public synchronized boolean isUseCache() {
        return useCache;
    }
}
