/*
 * Supplies the shared completion callback that SdkInitializer passes to SessionStore.refresh;
 * invoke forwards the Boolean to apply, which discards it, so the refresh outcome never triggers
 * further work.
 */
package app;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SdkInitializer$2 extends Lambda<Unit> implements Function1<Boolean, Unit> {
   @NotNull
   public static final SdkInitializer$2 INSTANCE = new SdkInitializer$2();

   @Override
   public Unit invoke(Boolean success) {
      apply(success);
      return Unit.INSTANCE;
   }

   public SdkInitializer$2() {
      super(1);
   }

   public final void apply(boolean success) {
      // The refresh result is ignored
   }
}
