/*
 * Wraps a null check on a Context as a one-argument Kotlin function that returns Unit, shared
 * through the stateless INSTANCE.
 */
package app.sdk.lifecycle;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextCheckAction extends Lambda implements Function1 {
  public static final ContextCheckAction INSTANCE = new ContextCheckAction();

  public ContextCheckAction() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    // The cast throws if the caller passes anything other than a Context.
    check((Context) object);
    return Unit.INSTANCE;
  }

  // Only validates the argument; no further action is taken.
  public final void check(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
  }
}
