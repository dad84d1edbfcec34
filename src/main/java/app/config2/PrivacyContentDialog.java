/*
 * CommonDialog builder that fills its inflated layout after creation. onAfterCreate looks up the
 * title, body, button and cancel views by id and writes a styled body with SpanUtils that has two
 * clickable links. It wires the button to DismissListener (dismiss, then doOnAgreed). It wires
 * cancel to AgreementTextSetup, which rewrites the same views into a second page. onCreateTitle
 * and onCreateFooter return null, so no view is supplied for either slot.
 */
package app.config2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app.sdk.init.SdkInit;
import app.ui.core.config.ThemeConfig;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.bradafen.fjsjercts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SpanUtils;
import lib.widget.core.dialog.base.CommonDialog;
import lib.widget.core.dialog.base.DialogRootLayout;
import lib.widget.core.dialog.base.DialogView;

public final class PrivacyContentDialog extends CommonDialog.CustomBuilder {
   /**
    * Both callbacks are only passed on to listeners; this builder never invokes them itself.
    */
   public final Function0<Unit> val$doOnAgreed;
   public final ComponentActivity val$activity;
   public final Function0<Unit> val$doOnDisagreed;

   public PrivacyContentDialog(Function0<Unit> doOnAgreed, ComponentActivity activity, Function0<Unit> doOnDisagreed) {
      super(activity);
      this.val$doOnAgreed = doOnAgreed;
      this.val$activity = activity;
      this.val$doOnDisagreed = doOnDisagreed;
   }

   /**
    * Click-span target that ignores the view and passes only the context to SdkInit.initPrimary.
    */
   public static final void openUserAgreement(Context $context, View it) {
      Intrinsics.checkNotNullParameter($context, "$context");
      SdkInit.initPrimary($context);
   }

   public static final void openPrivacyPolicy(Context $context, View it) {
      Intrinsics.checkNotNullParameter($context, "$context");
      SdkInit.showPolicy($context);
   }

   @Override
   public void onAfterCreate(CommonDialog dialog, DialogRootLayout rootLayout, Context context) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(rootLayout, "rootLayout");
      Intrinsics.checkNotNullParameter(context, "context");
      // findViewById returns null if the layout lacks the id. The possibly-null title is passed on
      // unchanged, and AgreementTextSetup checks it again.
      TextView title = (TextView) dialog.findViewById(R.id.a0s);
      if (title != null) {
         title.setText(R.string.a28);
      }
      TextView content = (TextView) dialog.findViewById(R.id.y2);
      // Every setter after an append styles only that appended segment, which is why color and
      // size recur after each one.
      SpanUtils builder = SpanUtils.with(content);
      // The literal ends in a newline and appendLine adds another, so an empty line separates each
      // numbered item.
      builder.append("1. \u4e3a\u4e86\u8ba9\u60a8\u80fd\u591f\u6b63\u5e38\u4f7f\u7528\u672cAPP\u76f8\u5173\u529f\u80fd\uff0c\u6211\u4eec\u5c06\u5411\u60a8\u7533\u8bf7\u4ee5\u4e0b\u6743\u9650\uff1a\u5b58\u50a8\u7a7a\u95f4\u3001\u5730\u7406\u4f4d\u7f6e\u7b49\uff0c\u60a8\u6709\u6743\u62d2\u7edd\uff1b\n");
      // Plain segments use color az; the two link segments use ThemeConfig's link color instead.
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      builder.appendLine();
      builder.append("2. \u672a\u7ecf\u60a8\u7684\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u83b7\u53d6\uff0c\u5171\u4eab\u6216\u8005\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f\uff0c\u8bf7\u653e\u5fc3\u4f7f\u7528\uff1b\n");
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      builder.appendLine();
      builder.append("3. \u6211\u4eec\u4f1a\u91c7\u53d6\u5b89\u5168\u9632\u62a4\u63aa\u65bd\u6765\u4fdd\u62a4\u60a8\u7684\u9690\u79c1\uff1b\n");
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      builder.appendLine();
      builder.append("\u60a8\u53ef\u4ee5\u67e5\u770b\u5b8c\u6574\u7684");
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      builder.append("\u300a\u9690\u79c1\u534f\u8bae\u300b");
      // The lambda captures the onAfterCreate context, not the activity, so the link opens with
      // the dialog's context.
      builder.setClickSpan(ThemeConfig.Companion.getInstance()
            .getLinkColor(context), false, it -> openPrivacyPolicy(context, it));
      builder.setFontSize(13, true);
      builder.append("\u548c");
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      builder.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
      builder.setClickSpan(ThemeConfig.Companion.getInstance()
            .getLinkColor(context), false, it -> openUserAgreement(context, it));
      builder.setFontSize(13, true);
      builder.append("\u3002\u5982\u60a8\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\u4e0b\u65b9\u540c\u610f\u6309\u94ae\u5f00\u59cb\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002");
      builder.setForegroundColor(ContextCompat.getColor(context, R.color.az));
      builder.setFontSize(13, true);
      // The text appears only when create() writes the collected spans to content.
      builder.create();
      QMUIRoundButton button = (QMUIRoundButton) dialog.findViewById(R.id.cz);
      if (button != null) {
         // The button first shows a5; AgreementTextSetup later sets a6 on this same button.
         button.setText(R.string.a5);
      }
      if (button != null) {
         // This listener is never replaced, so a tap on the button on either page dismisses and
         // runs doOnAgreed.
         button.setOnClickListener(new DismissListener(dialog, this.val$doOnAgreed));
      }
      TextView cancel = (TextView) dialog.findViewById(R.id.y5);
      if (cancel != null) {
         cancel.setText(R.string.qa);
      }
      // Declining once switches the dialog to a second confirmation page.
      if (cancel != null) {
         // Handing over the found views lets the second page reuse this dialog instead of opening
         // a new one; the disagree callback runs only from that second page.
         cancel.setOnClickListener(new AgreementTextSetup(title, content, context,
               this.val$activity, button, cancel, dialog, this.val$doOnDisagreed));
      }
   }

   @Override
   public View onCreateTitle(CommonDialog dialog, DialogView parent, Context context) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }

   @Override
   public View onCreateFooter(CommonDialog dialog, DialogView parent, Context context) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(context, "context");
      return null;
   }
}
