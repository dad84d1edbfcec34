package app.cache.annotation.resolve;

import net.ads.request.params.bundle.DetailArgs;
import app.core.security.util.StringDecoder;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryInfo {
    public static final Lazy cache$delegate;

    public static final ReentrantLock lock;
    public static final BatteryInfo INSTANCE;

    public final Map<String, String> getCache() {
        return (Map)cache$delegate.getValue();
    }

    public final String get(String region, Class<?> clazz) {
        Intrinsics.checkNotNullParameter(region, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(clazz, StringDecoder.decode(""));
        Lock cacheLock = lock;
        String cachedValue;
        cacheLock.lock();
        try {
            cachedValue = getCache().get(region);
        } finally {
            cacheLock.unlock();
        }
        if (cachedValue != null)
            return cachedValue;
        cacheLock.lock();
        try {
            // Another thread may have filled the entry while this one waited for the lock.
            cachedValue = getCache().get(region);
            if (cachedValue != null)
                return cachedValue;
            String value = null;
            Resolution resolution = AnnotationResolver.find(region, clazz);
            if (resolution instanceof AppContext ? true : (
                    resolution instanceof MethodSignature ? true : (
                    resolution instanceof MethodRef ? true : (
                    resolution instanceof ParamSignature)))) {
                DetailArgs detail = new DetailArgs();
                detail.setKey(StringDecoder.decode(""));
                detail.setRegion(region);
                detail.setClassName(clazz.getName());
                detail.setKind(String.valueOf(resolution.getType()));
                detail.setValue(resolution.getValue());
                detail.build().report();
            } else if (resolution instanceof AttributionConfig)
                value = ((AttributionConfig)resolution).getDefaultValue();
            if (value == null)
                value = "";
            BatteryInfo.INSTANCE.getCache().put(region, value);
            return value;
        } finally {
            cacheLock.unlock();
        }
    }

    static {
        StringDecoder.decode("");
        INSTANCE = new BatteryInfo();
        lock = new ReentrantLock();
        cache$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, BatteryInfo$1.INSTANCE);
    }
}
