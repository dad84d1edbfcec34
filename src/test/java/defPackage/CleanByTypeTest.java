package defPackage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import app.battery.permission.PermissionRule;
import app.permission.ui.guide.model.PermissionManager;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Clean by type from the home tiles: scan the storage, list what it found, delete, see the result page. */
@RunWith(RobolectricTestRunner.class)
public class CleanByTypeTest {
    private Application app;

    @Before
    public void grantStorage() {
        app = RuntimeEnvironment.getApplication();
        ScanFixtures.grantStorage(app);
        // The app reads the installed packages once.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    /**
     * One app session (the start runs once per process): documents are deleted from their file
     * list, then audio from the result page itself and WeChat's cache from its list;
     * refusing access to WeChat's private folder closes its page.
     */
    @Test
    public void eachTileScansListsAndDeletes() throws Exception {
        Activity main = mainScreen();
        cleanDocuments(main);
        cleanAudio(main);
        cleanWeChat(main);
        refusePrivateFiles(main);
    }

    private void cleanDocuments(Activity main) throws Exception {
        File pdf = write("Documents/report.pdf", 3000);
        File docx = write("Download/notes.docx", 2000);
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_document);
        assertEquals("共扫描出4.88KB垃圾", text(scan.get(), R.id.desc_tv));

        // The document group opens the file list; select all, delete, confirm.
        ((RecyclerView) scan.get().findViewById(R.id.rv_group)).getChildAt(0).performClick();
        settle();
        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(ScanCleanActivity.class.getName(), list.getComponent().getClassName());
        scan.pause();
        ActivityController<ScanCleanActivity> files = Robolectric.buildActivity(ScanCleanActivity.class, list).setup();
        assertEquals(2, ((RecyclerView) files.get().findViewById(R.id.rv_list)).getAdapter().getItemCount());
        files.get().findViewById(R.id.check_all).performClick();
        settle();
        files.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();

        assertFalse(pdf.exists());
        assertFalse(docx.exists());
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertTrue(files.get().isFinishing());
        assertResultPage(R.string.cm_main_document_title, "4.88KB");
        files.pause().stop().destroy();
        scan.resume();
        settle();
        assertEquals("0", text(scan.get(), R.id.size_tv));
        assertEquals(app.getString(R.string.cm_main_clean_complete), text(scan.get(), R.id.desc_tv));
        scan.pause().stop().destroy();
    }

    private void cleanAudio(Activity main) throws Exception {
        File song = write("Music/song.mp3", 4096);
        File memo = write("Recordings/memo.amr", 1024);
        ActivityController<ScanActivity> scan = openTile(main, R.id.iv_audio);
        assertEquals("5", text(scan.get(), R.id.size_tv));
        assertEquals("KB", text(scan.get(), R.id.unit_tv));

        scan.get().findViewById(R.id.check_iv).performClick();
        settle();
        scan.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();

        assertFalse(song.exists());
        assertFalse(memo.exists());
        assertResultPage(R.string.cm_main_audio_title, "5KB");
        assertEquals("0", text(scan.get(), R.id.size_tv));
        assertEquals(app.getString(R.string.cm_main_clean_complete), text(scan.get(), R.id.desc_tv));
        // Back from the result page, the type page still shows nothing left.
        scan.pause().resume();
        settle();
        assertEquals("0", text(scan.get(), R.id.size_tv));
        assertEquals(app.getString(R.string.cm_main_clean_complete), text(scan.get(), R.id.desc_tv));
    }

    private void cleanWeChat(Activity main) throws Exception {
        File a = write("tencent/MicroMsg/weixin/a.jpg", 2048);
        File b = write("tencent/MicroMsg/weixin/b.jpg", 1024);
        deleteFirstGroup(openTile(main, R.id.iv_wx));
        assertFalse(a.exists());
        assertFalse(b.exists());
    }

    /** Opens the first group row's file list, checks all, deletes and confirms. */
    private void deleteFirstGroup(ActivityController<ScanActivity> scan) throws Exception {
        ((RecyclerView) scan.get().findViewById(R.id.rv_group)).getChildAt(0).performClick();
        settle();
        ActivityController<ScanCleanActivity> files =
                Robolectric.buildActivity(ScanCleanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        files.get().findViewById(R.id.check_all).performClick();
        settle();
        files.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        assertResultPage(R.string.cm_main_wechat_title, "3KB");
        files.pause().stop().destroy();
        scan.pause().stop().destroy();
    }

    /** Without a grant on Android/data, WeChat's page asks first; declining leaves the files alone. */
    private void refusePrivateFiles(Activity main) throws Exception {
        PermissionManager.registerRule("permission_private_file", new PermissionRule() {
            @Override public boolean check(Context context, String permission) { return false; }
            @Override public boolean jump(Activity activity) { return false; }
            @Override public boolean isRuntime() { return false; }
        });
        File cached = write("tencent/MicroMsg/weixin/c.jpg", 512);
        main.findViewById(R.id.iv_wx).performClick();
        settle();
        ActivityController<ScanActivity> scan =
                Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_btn).performClick();
        settle();

        assertEquals("[隐私文件权限]已拒绝", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.get().isFinishing());
        assertTrue(cached.exists());
    }

    /** A delete opens the cleaning screen, which then shows the result page with the freed size. */
    private void assertResultPage(int title, String freed) {
        Intent cleaning = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonCleaningActivity.class.getName(), cleaning.getComponent().getClassName());
        ActivityController<CommonCleaningActivity> screen = Robolectric.buildActivity(CommonCleaningActivity.class, cleaning).setup();
        settle();
        Activity result = Robolectric.buildActivity(BatteryResultActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(title), text(result, R.id.tv_title));
        assertEquals(freed, text(result, R.id.tv_common_result_1));
        screen.pause().stop().destroy();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
