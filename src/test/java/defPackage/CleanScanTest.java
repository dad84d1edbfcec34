package defPackage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ's caches named by the bundled rules, and the photo albums, from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class CleanScanTest {
    private Application app;
    private File root;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    /** One app session (the start runs once per process): QQ's cache list, then the photo grid. */
    @Test
    public void qqCachesAndPhotoAlbumsAreDeleted() throws Exception {
        PresenterActivity start = Robolectric.buildActivity(PresenterActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
        Activity main = Robolectric.buildActivity(BottomTabConfig.class, shadowOf(start).getNextStartedActivity()).setup().get();
        cleanQQ(main);
        cleanPhotos(main);
    }

    /** The rules (build/rule_data.py) name MobileQQ's diskcache and thumb folders; chats stay. */
    private void cleanQQ(Activity main) throws Exception {
        File cache = write("tencent/MobileQQ/diskcache/a.tmp", 3072);
        File thumb = write("tencent/MobileQQ/thumb/b.jpg", 1024);
        File chat = write("tencent/MobileQQ/chat/c.txt", 100);
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_qq);
        TextView found = scan.get().findViewById(R.id.desc_tv);
        for (int i = 0; i < 20 && !found.getText().toString().equals("共扫描出4KB垃圾"); i++) {
            waitForWork(); // the engines report one after another
        }
        assertEquals("共扫描出4KB垃圾", found.getText().toString());

        ((RecyclerView) scan.get().findViewById(R.id.rv_group)).getChildAt(0).performClick();
        settle();
        ActivityController<ScanCleanActivity> files =
                Robolectric.buildActivity(ScanCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(2, ((RecyclerView) files.get().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        files.get().findViewById(R.id.check_all).performClick();
        settle();
        files.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();

        assertFalse(cache.exists());
        assertFalse(thumb.exists());
        assertTrue(chat.exists());
        assertEquals(4096, shadowOf(app).getNextStartedActivity().getLongExtra("delete_size", 0));
        files.pause().stop().destroy();
        scan.pause().stop().destroy();
    }

    /** The folder album opens the photo grid; select all, confirm, delete, toast. */
    private void cleanPhotos(Activity main) throws Exception {
        Media.files = new File[]{write("DCIM/Camera/p1.jpg", 2048), write("DCIM/Camera/p2.jpg", 1024)};
        Robolectric.setupContentProvider(Media.class, "media");
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_img);
        RecyclerView albums = scan.get().findViewById(R.id.pic_result_rv);
        TextView album = albums.getChildAt(0).findViewById(R.id.item_category_tv);
        assertEquals("我的相册", album.getText().toString());

        albums.getChildAt(0).findViewById(R.id.item_detail_tv).performClick();
        settle();
        ActivityController<PhotoCleanActivity> grid =
                Robolectric.buildActivity(PhotoCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(2, ((RecyclerView) grid.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        grid.get().findViewById(R.id.check_all).performClick();
        settle();
        grid.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();

        assertFalse(Media.files[0].exists());
        assertFalse(Media.files[1].exists());
        assertEquals("本次清理2条文件，释放空间3KB", ShadowToast.getTextOfLatestToast());
        assertEquals(3072, shadowOf(app).getNextStartedActivity().getLongExtra("delete_size", 0));
    }

    /** The media store's image table over the files the test wrote. */
    public static class Media extends ContentProvider {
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

    /** Taps the home tile and runs the scan screen until its result page shows. */
    private ActivityController<ScanActivity> openTile(Activity main, int tile) throws Exception {
        main.findViewById(tile).performClick();
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class, next).setup();
        waitForWork();
        return scan;
    }

    private File write(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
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
