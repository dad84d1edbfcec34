/*
 * Holds direct references to the views of the about-us screen layout, so callers read fields
 * instead of searching the view tree. The inflate overloads turn the layout resource into views
 * and hand the root to bind, and bind can also be given a root that was inflated elsewhere. bind
 * finds each required child by id in a fixed order and builds the object only if all six are
 * present. The first missing child stops the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class AboutUsActivityBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the root to LinearLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final QMUITopBar toolbar;

  @NonNull
  public final TextView userAgreementAndPrivacyPolicy;

  public AboutUsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView appIcon, @NonNull TextView appName,
      @NonNull TextView appVersion, @NonNull TextView copyright, @NonNull QMUITopBar toolbar,
      @NonNull TextView userAgreementAndPrivacyPolicy) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.appVersion = appVersion;
    this.copyright = copyright;
    this.toolbar = toolbar;
    this.userAgreementAndPrivacyPolicy = userAgreementAndPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; the root is attached by hand below.
    View root = inflater.inflate(R.layout.cm_main_activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // exception code after the block.
    missingId: {
      id = R.id.app_icon;
      RoundedImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = rootView.findViewById(id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QMUITopBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_agreement_and_privacy_policy;
      TextView userAgreementAndPrivacyPolicy = rootView.findViewById(id);
      if (userAgreementAndPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AboutUsActivityBinding((LinearLayout) rootView, appIcon, appName, appVersion,
          copyright, toolbar, userAgreementAndPrivacyPolicy);
    }
    // Example: if app_name is found but app_version is not, id still holds R.id.app_version when
    // the block breaks, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
