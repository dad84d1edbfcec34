/*
 * Declares the battery status service, which offers refresh and reset, readings of level,
 * charging, temperature, voltage and capacity, and mode flags and thresholds. It also declares a
 * lookup of the implementation registered in AppContext. Callers fetch it through INSTANCE.get(),
 * which takes AppContext's lock for the registry read and throws ServiceNotFoundException when
 * nothing usable is registered.
 */
package app.sdk.battery;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface StatusProvider {

    /**
     * 主动刷新电池状态
     */
    void refresh();

    /**
     * 重置所有状态缓存
     */
    void reset();

    /** 当前电量百分比 */
    int getLevel();

    /** 当前是否正在充电 */
    boolean isCharging();

    /** 当前是否为低电量模式 */
    boolean isLowBattery();

    /** 当前是否满电 */
    boolean isFull();

    /** 当前温度 */
    int getTemperature();

    /** 当前电压 */
    int getVoltage();

    /** 当前电池容量 */
    int getCapacity();

    /** Power-save mode state, implemented by app.powersave.PowerSaveModeRepository. */
    boolean hasEnterMain();

    void setEnterMain();

    boolean isEnterMain();

    int getModeTypeLow();

    int getMinPercent();

    int getSaveModeType();

    boolean isLowOpen();

    /**
     * Singleton handle, so callers write StatusProvider.INSTANCE.get().
     */
    StatusProviderCompanion INSTANCE = StatusProviderCompanion.INSTANCE;

    final class StatusProviderCompanion {
        public static final StatusProviderCompanion INSTANCE = new StatusProviderCompanion();

        public final StatusProvider get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            StatusProvider obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(StatusProvider.class);

                // An entry that is not a StatusProvider leaves obj null and leads to the exception
                // below.
                obj = (service instanceof StatusProvider) ? (StatusProvider) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(StatusProvider.class.getName());
            
            return obj;
        }
    }
}
