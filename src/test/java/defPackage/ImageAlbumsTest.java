package defPackage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import app.clean.group.adapter.PhotoSelectAdapter;
import app.clean.junk.model.JunkNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static app.util.common.FileSizeFormatKt.formatSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The images tile's similar-photos and dim-photos albums over real photos. Native graphics: the
 * legacy shadows keep no pixels when a bitmap is scaled, so no photo would give a colour histogram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAlbumsTest {
    private Application app;
    private File root;

    /** Two near-identical photos, one different and one nearly black, all under DCIM/Camera. */
    @Test
    public void similarAndDimAlbumsListAndDeleteTheirPhotos() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        File a = photo("a.png", 0), b = photo("b.png", 1), other = photo("c.png", 60), dark = photo("d.png", -1);
        Media.files = new File[]{a, b, other, dark};
        Robolectric.setupContentProvider(Media.class, "media");
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
        Activity main = Robolectric.buildActivity(BottomTabConfig.class, shadowOf(start).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.iv_img).performClick();
        settle();
        ActivityController<ScanActivity> scan =
                Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitForWork();

        Map<String, View> rows = new HashMap<>();
        RecyclerView albums = scan.get().findViewById(R.id.pic_result_rv);
        for (int i = 0; i < albums.getChildCount(); i++) {
            View row = albums.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.item_category_tv)).getText().toString(), row);
        }
        assertEquals(3, rows.size());
        assertEquals("占用" + formatSize(a.length() + b.length() + other.length() + dark.length()), size(rows.get("我的相册")));
        assertEquals("占用" + formatSize(a.length() + b.length()), size(rows.get("相似图片")));
        assertEquals("占用" + formatSize(dark.length()), size(rows.get("曝光过度的图片")));

        // One of the two similar photos is tapped and cleaned; the other stays.
        RecyclerView similar = openGrid(rows.get("相似图片"));
        List<JunkNode> photos = ((PhotoSelectAdapter) similar.getAdapter()).getData();
        assertEquals(2, photos.size());
        File chosen = new File(root, "DCIM/Camera/" + photos.get(0).getTitle());
        File kept = chosen.equals(a) ? b : a;
        assertEquals(b.getName().equals(photos.get(0).getTitle()) ? "a.png" : "b.png", photos.get(1).getTitle());
        similar.getChildAt(0).performClick();
        clean(similar);
        assertFalse(chosen.exists());
        assertTrue(kept.exists());

        RecyclerView dim = openGrid(rows.get("曝光过度的图片"));
        assertEquals("d.png", ((PhotoSelectAdapter) dim.getAdapter()).getData().get(0).getTitle());
        dim.getChildAt(0).performClick();
        clean(dim);
        assertFalse(dark.exists());
        assertTrue(kept.exists());
        assertTrue(other.exists());
    }

    private static String size(View row) {
        return ((TextView) row.findViewById(R.id.item_storage_tv)).getText().toString();
    }

    private RecyclerView openGrid(View row) {
        row.findViewById(R.id.item_detail_tv).performClick();
        settle();
        return Robolectric.buildActivity(PhotoCleanActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get().findViewById(R.id.recycler_view);
    }

    private static void clean(RecyclerView grid) throws Exception {
        settle();
        ((View) grid.getParent()).getRootView().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();
        // The delete opens the cleaning screen on its way to the result page.
        assertEquals(CommonCleaningActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A 300x300 PNG: a colour ramp (shift 0 and 1 differ in one blue step), another ramp, or (shift < 0) nearly black. */
    private File photo(String name, int shift) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, shift < 0 ? Color.rgb(10, 10, 12)
                        : shift > 1 ? Color.rgb(255 - y * 200 / 300, 180, x * 200 / 300 + shift)
                        : Color.rgb(x * 255 / 300, y * 255 / 300, 128 + shift));
            }
        }
        File f = new File(root, "DCIM/Camera/" + name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Decoded once here first: the native decoder's one-time set-up, raced by the album threads, can hang the JVM.
        assertEquals(300, BitmapFactory.decodeFile(f.getPath()).getWidth());
        return f;
    }

    /** The media store's image table over the photos the test wrote. */
    public static class Media extends ContentProvider {
        static File[] files = new File[0];

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(
                    new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
            for (int i = 0; i < files.length; i++) {
                long time = files[i].lastModified() / 1000;
                rows.addRow(new Object[]{i + 1, files[i].getPath(), files[i].length(), "image/png", time, time});
            }
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Scans and deletes run on worker threads and report through the main looper. */
    private static void waitForWork() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            settle();
        }
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
