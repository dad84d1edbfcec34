package defPackage;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clean.group.ConfirmDialog;
import app.clean.group.PayDialogFragment;

import com.bradafen.fjsjercts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static defPackage.ScanFixtures.mainScreen;
import static defPackage.ScanFixtures.openTile;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.waitForWork;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QQ's caches named by the bundled rules, and the photo albums, from their home tiles. */
@RunWith(RobolectricTestRunner.class)
public class CleanScanTest {
    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        ScanFixtures.grantStorage(app);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    /** One app session (the start runs once per process): QQ's cache list, the photo grid, then a QQ scan left in the background. */
    @Test
    public void qqCachesAndPhotoAlbumsAreDeleted() throws Exception {
        Activity main = mainScreen();
        cleanQQ(main);
        cleanPhotos(main);
        scanEndingInBackground(main);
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
        // GIFs are left out of the albums, also under a folder whose name holds a dot.
        ScanFixtures.Images.files = new File[]{write("DCIM/Camera/p1.jpg", 2048), write("DCIM/Camera/p2.jpg", 1024),
                write("Pictures/com.madeup.game/a.gif", 512)};
        Robolectric.setupContentProvider(ScanFixtures.Images.class, "media");
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_img);
        RecyclerView albums = scan.get().findViewById(R.id.pic_result_rv);
        TextView album = albums.getChildAt(0).findViewById(R.id.item_category_tv);
        assertEquals("我的相册", album.getText().toString());
        assertEquals("占用3KB", ((TextView) albums.getChildAt(0).findViewById(R.id.item_storage_tv)).getText().toString());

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

        assertFalse(ScanFixtures.Images.files[0].exists());
        assertFalse(ScanFixtures.Images.files[1].exists());
        assertEquals("本次清理2条文件，释放空间3KB", ShadowToast.getTextOfLatestToast());
        assertEquals(3072, shadowOf(app).getNextStartedActivity().getLongExtra("delete_size", 0));
    }

    /** A QQ scan that ends while its screen is in the background, its state saved, still adds the clean-up page. */
    private void scanEndingInBackground(Activity main) throws Exception {
        main.findViewById(R.id.iv_qq).performClick();
        settle();
        ActivityController<ScanActivity> scan =
                Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        scan.pause().saveInstanceState(new Bundle()).stop();
        for (int i = 0; i < 20 && scan.get().getSupportFragmentManager().findFragmentByTag("CleanUpFragment") == null; i++) {
            waitForWork();
        }
        assertNotNull(scan.get().getSupportFragmentManager().findFragmentByTag("CleanUpFragment"));
    }

    /** A rotation re-creates the shown dialog without its listener; it must not crash and is closed. */
    @Test
    public void confirmDialogSurvivesRecreation() {
        assertRecreatedAndClosed(new ConfirmDialog("", "", () -> { }));
    }

    @Test
    public void photoCleanDialogSurvivesRecreation() {
        assertRecreatedAndClosed(new PayDialogFragment(() -> { }));
    }

    private static void assertRecreatedAndClosed(DialogFragment dialog) {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        dialog.show(host.get().getSupportFragmentManager(), "d");
        settle();
        host.recreate();
        settle();
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag("d"));
    }
}
