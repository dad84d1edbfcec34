package app.image2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.info.model.AppInfo;

/**
 * Part of the "nox" update SDK stand-in: an update prompt. It keeps the time it was made and the
 * actions for its buttons; a subclass builds and shows the dialog.
 */
public abstract class DialogProvider {
    public final long startTime = System.currentTimeMillis();
    public Predicate<Context> positive, negative, cancel, dismiss;

    public long getStartTime() { return startTime; }
    public void setPositiveCallback(Predicate<Context> p) { positive = p; }
    public void setNegativeCallback(Predicate<Context> p) { negative = p; }
    public void setCancelCallback(Predicate<Context> p) { cancel = p; }
    public void setDismissCallback(Predicate<Context> p) { dismiss = p; }

    public abstract Dialog show(Activity activity, AppInfo appInfo);
}
