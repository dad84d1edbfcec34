package app;

import java.util.concurrent.locks.Lock;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.VipService;
import framework.sdk.core.registry.AppContext;

/**
 * Registers the VIP service object ({@link PayGuideService}), if any, as the VipService.
 */
public final class SdkInitializer$1 extends Lambda<Unit> implements Function1<AppContext, Unit> {
   @NotNull
   public static final SdkInitializer$1 INSTANCE = new SdkInitializer$1();

   public SdkInitializer$1() {
      // Arity 1 matches the single AppContext argument of Function1.
      super(1);
   }

   @Override
   public Unit invoke(AppContext context) {
      apply(context);
      return Unit.INSTANCE;
   }

   /**
    * When PayGuideService.INSTANCE is null, nothing is registered and no lock is taken. The put runs under
    * the context's lock, and the finally block releases it even if put throws. The instance is
    * stored under the VipService key.
    */
   public final void apply(@NotNull AppContext context) {
      Lock lock;
      VipService batteryInfo = PayGuideService.INSTANCE;
      if (batteryInfo != null) {
         lock = context.getLock();
         lock.lock();

         try {
            AppContext.Companion.getServices().put(VipService.class, batteryInfo);
            Unit unit = Unit.INSTANCE;
         } finally {
            lock.unlock();
         }
      }

   }
}
