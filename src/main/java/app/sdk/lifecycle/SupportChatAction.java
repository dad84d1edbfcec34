package app.sdk.lifecycle;

import android.content.Context;

import defPackage.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.sdk.battery.ClientInfoProvider;

public final class SupportChatAction extends Lambda implements Function1 {
  public static final SupportChatAction INSTANCE = new SupportChatAction();

  public SupportChatAction() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    // The cast throws ClassCastException if the argument is not a Context.
    openSupportChat((Context) object);
    return Unit.INSTANCE;
  }

  public final void openSupportChat(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // System info is gathered from this context on every call and handed to the web screen at
    // launch.
    WebActivity.Companion.start(context, ClientInfoProvider.Companion.getInstance().getSystemInfo(context));
  }
}
