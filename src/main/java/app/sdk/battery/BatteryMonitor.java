/*
 * Declares the battery-monitor service contract and a lookup that fetches its registered
 * implementation from the shared AppContext registry. Callers get an instance through
 * INSTANCE.get(), which reads the registry under AppContext's lock and throws if nothing suitable
 * is registered. DefaultImpls lets callers omit the request code when starting the monitor screen.
 */
package app.sdk.battery;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface BatteryMonitor {

    /**
     * 请求权限
     * @param activity 当前 Activity
     * @param requestCode 请求码
     * @param onResult 完成时的回调
     */
    void requestPermission(Activity activity, int requestCode, Function0<Unit> onResult);

    /**
     * 启动电池监控 Activity
     * @param context 上下文
     * @param title 页面标题
     * @param finishMessage 完成时的消息
     * @param requestCode 返回码
     */
    void startBatteryMonitorActivity(Context context, String title, String finishMessage, int requestCode);

    /**
     * 获取当前电量值
     */
    int getLevel();

    /**
     * 查询是否正在充电
     */
    boolean isCharging();

    /**
     * 记录一次电池事件
     */
    void recordEvent(Context context, String eventType, String eventData);

    /**
     * Shared singleton handle, so callers write BatteryMonitor.INSTANCE.get() instead of naming
     * the nested class.
     */
    BatteryMonitorCompanion INSTANCE = BatteryMonitorCompanion.INSTANCE;

    final class BatteryMonitorCompanion {
        public static final BatteryMonitorCompanion INSTANCE = new BatteryMonitorCompanion();

        public final BatteryMonitor get() {
            // The registry is read only while AppContext's lock is held, and the finally block
            // releases the lock even if the lookup throws.
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            BatteryMonitor obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(BatteryMonitor.class);

                // An entry of another type is treated the same as a missing one.
                obj = (service instanceof BatteryMonitor) ? (BatteryMonitor) service : null;
            } finally {
                lock.unlock();
            }
            
            if (obj == null)
                throw new ServiceNotFoundException(BatteryMonitor.class.getName());
            
            return obj;
        }
    }

    final class DefaultImpls {
        public static void startBatteryMonitorActivity(BatteryMonitor batteryMonitor, Context context, String title, String finishMessage, int requestCode, int mask, Object obj) {
            if (obj != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startBatteryMonitorActivity");
            // Bit 8 of mask marks requestCode as omitted, so mask 8 gives -1 and mask 0 keeps the
            // caller's value; a non-null obj has already been rejected above.
            if ((mask & 8) != 0) requestCode = -1;
            batteryMonitor.startBatteryMonitorActivity(context, title, finishMessage, requestCode);
        }
    }
}
