/*
 * Runs on a Context as a one-argument Kotlin function. It asks the VipService singleton to open
 * its refund screen, then builds AdRequestParams tagged with the purchase_history scene and calls
 * start on its args.
 */
package app.sdk.lifecycle;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.VipService;
import net.ads.request.params.bundle.AdRequestParams;

public final class PurchaseHistoryAction extends Lambda implements Function1 {
  public static final PurchaseHistoryAction INSTANCE = new PurchaseHistoryAction();

  public PurchaseHistoryAction() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    // The cast throws unless the argument is a Context.
    openPurchaseHistory((Context) object);
    return Unit.INSTANCE;
  }

  public final void openPurchaseHistory(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The orders are listed on the refund page, which opens before the event is reported.
    VipService.Companion.getInstance().openRefund(context);
    // A new params object is built on every call and is not kept after start.
    AdRequestParams params = new AdRequestParams();
    params.setScene("purchase_history");
    params.getArgs().start();
  }
}
