/*
 * A singleton one-argument function that, given an AppContext, publishes
 * PowerSaveModeRepository.INSTANCE in the shared services map under the StatusProvider key. The
 * write happens while holding the registry's lock. SmartPowerSaveModule hands this instance out as
 * its service registrant.
 */
package app.core.core.powersave;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.StatusProvider;
import app.powersave.PowerSaveModeRepository;
import framework.sdk.core.registry.AppContext;

public final class ServiceRegistrant extends Lambda implements Function1 {
  public static final ServiceRegistrant INSTANCE;

  @Override
  public Object invoke(Object object) {
    // Generic Function1 entry point: casts the argument to AppContext, delegates, and returns Unit
    // as a Kotlin Unit function must.
    this.invoke((AppContext) object);

    return Unit.INSTANCE;
  }

  /**
   * Registers the power-save repository as the {@link StatusProvider} service, if it exists.
   */
  public final void invoke(AppContext registry) {
    Intrinsics.checkNotNullParameter(registry, "$this$null");
    PowerSaveModeRepository client = PowerSaveModeRepository.INSTANCE;
    // When the repository singleton is null, nothing is registered and the lock is not taken.
    if (client != null) {
      Lock lock = registry.getLock();
      lock.lock();

      try {
        // The put happens under the lock and the finally block releases it even if put throws; a
        // second call replaces the earlier StatusProvider entry.
        AppContext.Companion.getServices().put(StatusProvider.class, client);
        Unit unit = Unit.INSTANCE;
      }
      finally {
        lock.unlock();
      }
    }
  }

  static {
    INSTANCE = new ServiceRegistrant();
  }

  public ServiceRegistrant() {
    super(1);
  }
}
