package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): plays the host's part. Robolectric makes the Application named
 * in the manifest; this starts the launcher activity (or -Dactivity=NAME), prints what the screen
 * shows, then for each text in -Dtaps="A,#id,B" taps the view that shows it (or has that id name)
 * and prints again. Each
 * activity that the app starts is started in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            intent = new Intent(main).setClassName(app, found.get(0).activityInfo.name);
        } else {
            intent = new Intent().setClassName(app, name);
        }
        Activity activity = launch(intent);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isBlank()) {
                continue;
            }
            View view = find(screen(activity), tap.trim());
            System.out.println("\n> tap \"" + tap.trim() + "\"" + (view == null ? ": not on the screen" : ""));
            if (view == null) {
                break;
            }
            if (view.isClickable() || !(view.getParent() instanceof ViewGroup)) {
                view.performClick();
            } else {
                // A word that takes no taps itself: touch its middle, as a finger would, so the tap
                // reaches whatever under it takes it (the tile or row it stands on).
                touch((ViewGroup) view.getParent(), view.getLeft() + view.getWidth() / 2f, view.getTop() + view.getHeight() / 2f);
            }
            settle();
            Intent next = shadowOf(app).getNextStartedActivity();
            activity = next == null ? activity : launch(next);
            if (next == null) {
                print(activity);
            }
        }
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
        print(activity);
        return next == null ? activity : launch(next);
    }

    private static void touch(ViewGroup parent, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static View screen(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    private static void print(Activity activity) {
        System.out.println("\n== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTree(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog " + dialog.getClass().getName());
            printTree(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private static void printTree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The visible view showing this text, or, for "#name", the one with that id name. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (text.startsWith("#") && view.getId() != View.NO_ID
                && view.getId() == view.getResources().getIdentifier(text.substring(1), "id", view.getContext().getPackageName())) {
            return view;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
