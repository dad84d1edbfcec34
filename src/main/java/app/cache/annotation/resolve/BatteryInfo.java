package app.cache.annotation.resolve;

import net.ads.request.params.bundle.DetailArgs;
import app.util.text.codec.StringDecoder;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import u907u92cu93cu942u930u92eu942u942u91c.u907u907u942u91fu92c_2;
import u907u92cu93cu942u930u92eu942u942u91c.u930u907u92bu93cu92cu92cu907_2;
import u907u92cu93cu942u930u92eu942u942u91c.u930u91fu92cu92cu92c_2;
import u907u92cu93cu942u930u92eu942u942u91c.u92bu91fu91cu91cu92cu92eu932u94bu94b.u932u93cu92cu91f.u932u94bu942u942u942u942u932_2;

public final class BatteryInfo {
    public static final u930u907u92bu93cu92cu92cu907_2 cache$delegate;

    public static final ReentrantLock lock;
    public static final BatteryInfo INSTANCE;

    public final Map<String, String> getCache() {
        return (Map)cache$delegate.getValue();
    }

    public final String get(String region, Class<?> clazz) {
        u932u94bu942u942u942u942u932_2.ललजाटऱज(region, StringDecoder.decode(""));
        u932u94bu942u942u942u942u932_2.ललजाटऱज(clazz, StringDecoder.decode(""));
        String cachedValue = getCache().get(region);
        if (cachedValue != null)
            return cachedValue;
        Lock cacheLock = lock;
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
        cache$delegate = u907u907u942u91fu92c_2.ब़ज़(u930u91fu92cu92cu92c_2.SYNCHRONIZED, BatteryInfo$1.INSTANCE);
    }
}
