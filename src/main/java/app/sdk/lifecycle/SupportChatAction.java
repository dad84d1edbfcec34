/*
 * Opens the web screen through WebActivity.Companion.start. It passes the terms URL that the
 * LinkProvider singleton resolves for the given Context. It is exposed as a one-argument Kotlin
 * function through the shared INSTANCE.
 */
package app.sdk.lifecycle;

import android.content.Context;

import defPackage.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.shared.links.LinkProvider;

public final class SupportChatAction extends Lambda implements Function1 {
  public static final SupportChatAction INSTANCE = new SupportChatAction();

  public SupportChatAction() {
    super(1);
  }

  @Override
  public Object invoke(Object object) {
    // Casting the raw argument throws unless the caller passes a Context.
    openSupportChat((Context) object);
    return Unit.INSTANCE;
  }

  public final void openSupportChat(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The membership agreement row: the agreement page opens in the web screen.
    WebActivity.Companion.start(context, LinkProvider.Companion.getInstance().getTermsUrl(context));
  }
}
