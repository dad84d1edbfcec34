package defPackage;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.bradafen.fjsjercts.R;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan.result.ScanProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scan types no home tile opens, driven through the app's facade (AppContext) after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class ScanTypesTest {
    private File root;

    /** One app session (the start runs once per process): videos, the deep clean, then APKs. */
    @Test
    public void eachTypeScansAndCleans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        Robolectric.setupContentProvider(Media.class, "media");
        Robolectric.buildActivity(PresenterActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
        videos();
        deepClean();
        apks();
    }

    /** Videos come from the media store, grouped by day; cleaning the video node deletes the file. */
    private void videos() throws Exception {
        File video = write("Movies/v.mp4", 4000, "video/mp4");
        File other = write("Movies/keep.mp4", 1000, null);
        List<JunkGroup> groups = scan(ScanType.VIDEO);
        assertEquals(1, groups.size());
        JunkNode node = groups.get(0).getItems().get(0);
        assertEquals("v.mp4", node.getTitle());
        assertEquals(4000, node.getTotalSize());
        clean(node);
        assertFalse(video.exists());
        assertTrue(other.exists());
    }

    /**
     * The deep clean now completes (its temp, thumbnail and memory results arrive) and lists the
     * not-installed APK's folder with its size.
     */
    private void deepClean() throws Exception {
        write("Download/app.apk", 5000, "application/vnd.android.package-archive");
        List<JunkGroup> groups = scan(ScanType.DEEP_CLEAN);
        assertEquals(1, groups.size());
        JunkNode folder = groups.get(0).getItems().get(0);
        assertEquals("download", folder.getTitle());
        assertEquals(5000, folder.getTotalSize());
    }

    /** APKs come from the media store's files table, the not-installed ones by folder; cleaning the folder node deletes them. */
    private void apks() throws Exception {
        File apk = new File(root, "Download/app.apk");
        File doc = write("Download/notes.txt", 100, null);
        List<JunkGroup> groups = scan(ScanType.APK);
        JunkNode notInstalled = groups.get(0).getItems().get(0);
        assertEquals("str_res_alis_apk_not_installed", notInstalled.getTitle());
        assertEquals(5000, notInstalled.getTotalSize());
        clean(notInstalled.getChildren().get(0));
        assertFalse(apk.exists());
        assertTrue(doc.exists());
    }

    /** Runs one scan through the facade and returns its groups once it reports finished. */
    private static List<JunkGroup> scan(ScanType type) throws Exception {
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
        return done[0].getScanResult().getData();
    }

    /** Cleans the chosen nodes through the facade and waits for the finish. */
    private static void clean(JunkNode... nodes) throws Exception {
        final boolean[] finished = new boolean[1];
        AppContext.Companion.cleanNodes(new ArrayList<>(java.util.Arrays.asList(nodes)), new CleanListener() {
            @Override public void onFilesDeleted(List<String> paths, long size) {}
            @Override public void onCleanFinished(long size, boolean success) { finished[0] = true; }
        });
        for (int i = 0; i < 50 && !finished[0]; i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(finished[0]);
    }

    /** Writes a file; a MIME type also lists it in the media store. */
    private File write(String path, int size, String mime) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        if (mime != null) {
            Media.rows.add(new Object[]{Media.rows.size() + 1, f.getPath(), (long) size, mime, f.lastModified() / 1000, f.lastModified() / 1000, 1000});
        }
        return f;
    }

    /** The media store: the video table, and the files table (APKs by name, media by type). */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor out = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
            String kind = uri.getPathSegments().contains("video") ? "video/"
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

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
