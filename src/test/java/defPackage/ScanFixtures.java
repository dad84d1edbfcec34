package defPackage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bradafen.fjsjercts.R;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan.result.ScanProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the scan and clean tests share: storage access, files and the media store, the app's start,
 * its notification, taps, its home tiles, and a scan and a clean through the app's facade (AppContext).
 */
public final class ScanFixtures {
    private ScanFixtures() {
    }

    /** Grants the storage permissions and mounts the storage. */
    public static void grantStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Starts the app from its launcher and accepts the privacy consent (once per process). */
    public static PresenterActivity startApp() {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
        return start;
    }

    /** Starts the app and opens the main screen it goes on to. */
    public static Activity mainScreen() {
        return Robolectric.buildActivity(BottomTabConfig.class, shadowOf(startApp()).getNextStartedActivity()).setup().get();
    }

    /** Taps the home tile and runs the scan screen until its result page shows. */
    public static ActivityController<ScanActivity> openTile(Activity main, int tile) throws Exception {
        main.findViewById(tile).performClick();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        waitForWork();
        return scan;
    }

    /** Writes a file of zeros under the storage root. */
    public static File write(String path, int size) throws Exception {
        return write(path, size, null);
    }

    /** Writes a file of zeros under the storage root; a MIME type also lists it in the media store ({@link Media}). */
    public static File write(String path, int size, String mime) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        if (mime != null) {
            Media.rows.add(new Object[]{Media.rows.size() + 1, f.getPath(), (long) size, mime, f.lastModified() / 1000, f.lastModified() / 1000, 1000});
        }
        return f;
    }

    /** Runs one scan through the facade and returns its groups once it reports finished. */
    public static List<JunkGroup> scan(ScanType type) throws Exception {
        final ScanProvider[] done = new ScanProvider[1];
        AppContext.Companion.startScanSafe(type, new CleanCallback() {
            @Override public void onFileFound(ScanType s, String path, long size, Bundle extras) {}
            @Override public void onGroupFound(ScanType s, int index, JunkGroup group) {}
            @Override public void onProgress(ScanType s, int progress) {}
            @Override public void onStatusChanged(ScanType s, ScanProvider provider, boolean stopped) { done[0] = provider; }
        });
        for (int i = 0; i < 150 && done[0] == null; i++) {
            Thread.sleep(100);
            settle();
        }
        assertNotNull(type + " finished", done[0]);
        return done[0].getScanResult() == null ? null : done[0].getScanResult().getData();
    }

    /** Cleans the chosen nodes through the facade, waits for the finish and returns the size it reports freed. */
    public static long clean(JunkNode... nodes) throws Exception {
        final long[] freed = {-1};
        AppContext.Companion.cleanNodes(new ArrayList<>(Arrays.asList(nodes)), new CleanListener() {
            @Override public void onFilesDeleted(List<String> paths, long size) {}
            @Override public void onCleanFinished(long size, boolean success) { freed[0] = size; }
        });
        for (int i = 0; i < 50 && freed[0] < 0; i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(freed[0] >= 0);
        return freed[0];
    }

    /** Scans and deletes run on worker threads and report through the main looper. */
    public static void waitForWork() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            settle();
        }
    }

    /** The view of the ongoing notification that the app posts at consent. */
    public static View notificationView(Application app) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0).contentView.apply(app, new FrameLayout(app));
    }

    /** A finger's tap at (x, y) in the parent: it reaches the topmost view there that takes taps. */
    public static void touch(ViewGroup parent, float x, float y) {
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Runs what the main looper has due in the next ten seconds. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /**
     * The media store over the rows that write() adds: the video table, the thumbnails table
     * (images), and the files table (APKs by name, media by type).
     */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor out = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
            String kind = uri.getPathSegments().contains("thumbnails") ? "image/"
                    : uri.getPathSegments().contains("video") ? "video/"
                    : args != null && args.length == 1 && args[0].endsWith(".apk") ? "application/"
                    : args != null && args.length == 3 ? "image/|video/|audio/" : "-";
            for (Object[] row : rows) {
                if (new File((String) row[1]).exists() && ((String) row[3]).matches("(" + kind + ").*")) {
                    out.addRow(row);
                }
            }
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The media store's image table over the given files. */
    public static class Images extends ContentProvider {
        static File[] files = new File[0];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(
                    new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
            for (int i = 0; i < files.length; i++) {
                long time = files[i].lastModified() / 1000;
                rows.addRow(new Object[]{i + 1, files[i].getPath(), files[i].length(), "image/jpeg", time, time});
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
