package app.rate.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.info.model.AppInfo;

/** The plain update prompt of the SDK's own (plugin) updates: the same prompt without the icon. */
public class DefaultDialogProvider extends ImageRateDialog {
    public DefaultDialogProvider(boolean full, boolean cancelable) {
        super(full, cancelable);
    }

    @Override
    public Drawable iconOf(Context context, AppInfo appInfo) {
        return null;
    }
}
