package app.base.common.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;
import android.widget.TextView;

import app.splash.ui.binding.SplashBinding;
import raptor.matrix.common.splash.ui.R;

/** Fills the splash screen's app name and icon from the app's own label and icon. */
public final class SplashViewBinder {
    public static final SplashViewBinder Companion = new SplashViewBinder();

    private SplashViewBinder() {
    }

    public final void attach(Activity activity, SplashBinding binding) {
        ApplicationInfo info = activity.getApplicationInfo();
        TextView name = binding.getRoot().findViewById(R.id.app_name_text);
        name.setText(activity.getPackageManager().getApplicationLabel(info));
        ImageView icon = binding.getRoot().findViewById(R.id.icon_image);
        icon.setImageDrawable(activity.getPackageManager().getApplicationIcon(info));
    }
}
