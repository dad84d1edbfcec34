package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.bradafen.fjsjercts.R;

import app.info.model.AppInfo;

/** Toasts of the update install. */
public class ToastUtil {
    /** Tells the user the update of this app is being installed and may ask for access. */
    public static void showWarning(Context context, AppInfo appInfo) {
        Toast.makeText(context, context.getString(R.string.helperd2_install_warning,
                appInfo.getPlainName()), Toast.LENGTH_SHORT).show();
    }
}
