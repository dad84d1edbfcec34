/*
 * Declares a one-method event sink and a lock-guarded lookup of its registered implementation in
 * AppContext. get() fails with ServiceNotFoundException instead of returning null when nothing
 * usable is registered.
 */
package app.sdk.battery;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import framework.sdk.core.registry.AppContext;
import framework.sdk.core.registry.ServiceNotFoundException;

public interface EventSink {

    /**
     * 记录一次事件
     */
    void send(Context context, String eventType, String eventData);

    EventSinkCompanion INSTANCE = EventSinkCompanion.INSTANCE;

    final class EventSinkCompanion {
        public static final EventSinkCompanion INSTANCE = new EventSinkCompanion();

        public final EventSink get() {
            Lock lock = AppContext.INSTANCE.getLock();
            lock.lock();
            EventSink obj;
            try {
                Object service = AppContext.INSTANCE.getServices().get(EventSink.class);

                // Anything registered under EventSink.class that is not an EventSink counts as
                // absent.
                obj = (service instanceof EventSink) ? (EventSink) service : null;
            } finally {
                lock.unlock();
            }
            
            // The finally block has already released the lock, so throwing here never leaves it
            // held.
            if (obj == null)
                throw new ServiceNotFoundException(EventSink.class.getName());
            
            return obj;
        }
    }
}
