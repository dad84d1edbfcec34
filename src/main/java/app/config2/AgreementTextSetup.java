/*
 * A click listener for the privacy dialog's cancel view that rewrites the open dialog into a
 * second confirmation page, in place. It reuses the title, body, button and cancel views that
 * PrivacyContentDialog.onAfterCreate found. On click it replaces their texts and rebuilds the body
 * with SpanUtils, including two clickable segments that call the static open methods. It then
 * gives the cancel view a DismissDialogListener, so the next tap closes the dialog and runs
 * doOnDisagreed. The button keeps the listener set earlier.
 */
package app.config2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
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

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SpanUtils;
import lib.ui.core.core.ViewClickListener;
import lib.widget.core.dialog.base.CommonDialog;

public final class AgreementTextSetup extends ViewClickListener {
   /**
    * May be null because it comes from findViewById, so onViewClick null-checks it before use.
    */
   public final TextView val$title;
   public final TextView val$content;
   public final Context val$context;
   public final ComponentActivity val$activity;
   public final QMUIRoundButton val$button;
   /**
    * Not null-checked in onViewClick, because PrivacyContentDialog builds this listener only
    * inside its cancel != null branch.
    */
   public final TextView val$cancel;
   public final CommonDialog val$dialog;
   public final Function0<Unit> val$doOnDisagreed;

   public AgreementTextSetup(TextView title, TextView content, Context context,
         ComponentActivity activity, QMUIRoundButton button, TextView cancel,
         CommonDialog dialog, Function0<Unit> doOnDisagreed) {
      super();
      this.val$title = title;
      this.val$content = content;
      this.val$context = context;
      this.val$activity = activity;
      this.val$button = button;
      this.val$cancel = cancel;
      this.val$dialog = dialog;
      this.val$doOnDisagreed = doOnDisagreed;
   }

   /**
    * Target of the user-agreement click span; the clicked view is ignored and only the context is
    * passed on to SdkInit.initPrimary.
    */
   public static final void openUserAgreement(Context $context, View it) {
      Intrinsics.checkNotNullParameter($context, "$context");
      SdkInit.initPrimary($context);
   }

   /**
    * Target of the privacy-policy click span; the view argument is ignored and the context goes to
    * SdkInit.showPolicy.
    */
   public static final void openPrivacyPolicy(Context $context, View it) {
      Intrinsics.checkNotNullParameter($context, "$context");
      SdkInit.showPolicy($context);
   }

   @Override
   public void onViewClick(View view) {
      TextView title = this.val$title;
      if (title != null) {
         title.setText(R.string.a29);
      }
      // SpanUtils collects segments, and each setter call styles only the text appended just
      // before it, so color and size are repeated for every segment.
      SpanUtils builder = SpanUtils.with(this.val$content);
      builder.append("\u60a8\u4f7f\u7528" + AppUtils.getAppName()
            + "\u63d0\u4f9b\u7684\u670d\u52a1\u4e4b\u524d\uff0c\u8bf7\u60a8\u8ba4\u771f\u9605\u8bfb");
      builder.setForegroundColor(ContextCompat.getColor(this.val$context, R.color.az));
      builder.setFontSize(13, true);
      builder.append("\u300a\u9690\u79c1\u534f\u8bae\u300b");
      // Colors the segment with the theme's link color, without underline (false), and routes taps
      // on it to openPrivacyPolicy with the captured context.
      builder.setClickSpan(ThemeConfig.Companion.getInstance()
            .getLinkColor(this.val$context), false, it -> openPrivacyPolicy(this.val$context, it));
      builder.setFontSize(13, true);
      builder.append("\u548c");
      builder.setForegroundColor(ContextCompat.getColor(this.val$context, R.color.az));
      builder.setFontSize(13, true);
      builder.append("\u300a\u7528\u6237\u534f\u8bae\u300b");
      builder.setClickSpan(ThemeConfig.Companion.getInstance()
            .getLinkColor(this.val$context), false, it -> openUserAgreement(this.val$context, it));
      builder.setFontSize(13, true);
      // Two line breaks in a row put an empty line between the links paragraph and the closing
      // paragraph.
      builder.appendLine();
      builder.appendLine();
      // Embeds the activity's R.string.a6, the same resource set on the button below, so the text
      // names the button's actual label.
      builder.append("\u82e5\u60a8\u4e0d\u540c\u610f\u76f8\u5173\u534f\u8bae\uff0c\u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\u3002\u82e5\u540c\u610f\uff0c\u8bf7\u70b9\u51fb\""
            + this.val$activity.getString(R.string.a6) + "\"\u5f00\u59cb\u60a8\u7684\u4f53\u9a8c");
      builder.setForegroundColor(ContextCompat.getColor(this.val$context, R.color.az));
      builder.setFontSize(13, true);
      // Nothing shows on the content view until create() writes the collected spans into it.
      builder.create();
      Button button = this.val$button;
      if (button != null) {
         button.setText(R.string.a6);
      }

      // Replacing the listener detaches this object, so the page switch runs only on the first
      // cancel tap.
      this.val$cancel.setText(R.string.qb);
      this.val$cancel.setOnClickListener(new DismissDialogListener(this.val$dialog, this.val$doOnDisagreed));
   }
}
