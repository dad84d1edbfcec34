package defPackage;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.ScanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The scan types no home tile opens, driven through the app's facade (AppContext) after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class ScanTypesTest {
    private File root;

    /** One app session (the start runs once per process): videos, the deep clean, then APKs. */
    @Test
    public void eachTypeScansAndCleans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        root = Environment.getExternalStorageDirectory();
        Robolectric.setupContentProvider(Media.class, "media");
        startApp();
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

    /** The deep clean completes and its APK files group (1003) lists the not-installed APK's folder with its size. */
    private void deepClean() throws Exception {
        write("Download/app.apk", 5000, "application/vnd.android.package-archive");
        JunkGroup apkFiles = null;
        for (JunkGroup group : scan(ScanType.DEEP_CLEAN)) {
            if (group.getSortOrder() == 1003) apkFiles = group;
        }
        JunkNode folder = apkFiles.getItems().get(0);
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
}
