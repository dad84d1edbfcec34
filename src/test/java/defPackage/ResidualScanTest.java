package defPackage;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradafen.fjsjercts.R;

import app.clean.junk.model.JunkGroup;
import app.clean.model.ScanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static app.util.common.FileSizeFormatKt.formatSize;
import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.notificationView;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.waitForWork;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leftovers of uninstalled apps (the residual rules of build/rule_data.py), through the app's facade and the deep clean page. */
@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {

    /**
     * The folder of the uninstalled app is found with its size (also by the deep clean page) and
     * cleaned, the clean reporting that size; the installed app's folder stays.
     */
    @Test
    public void leftoverOfUninstalledAppIsFoundAndCleaned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        PackageInfo kept = new PackageInfo();
        kept.packageName = "com.kept.app";
        shadowOf(app.getPackageManager()).installPackage(kept);
        File leftover = write("MadeUpNotes/notes/a.db", 3000);
        write("MadeUpNotes/b.txt", 1000);
        File keptFile = write("KeptApp/data.bin", 2000);
        Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
        startApp();

        List<JunkGroup> groups = scan(ScanType.RESIDUAL);
        assertEquals(1, groups.size());
        assertEquals("MadeUp Notes", groups.get(0).getTitle());
        assertEquals(4000, groups.get(0).getTotalSize());
        assertEquals(4000, clean(groups.get(0).getItems().get(0)));
        assertFalse(leftover.getParentFile().getParentFile().exists());
        assertTrue(keptFile.exists());

        // The notification's deep clean lists the leftover, written again, beside a temp file;
        // deleting its group drops the page's total by its size, also on return.
        write("MadeUpNotes/notes/a.db", 3000);
        write("MadeUpNotes/b.txt", 1000);
        write("Work/a.tmp", 700);
        shadowOf(app).clearNextStartedActivities();
        notificationView(app).findViewById(R.id.btn_deep_clean).performClick();
        ActivityController<ScanActivity> page = Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitForWork();
        TextView header = page.get().findViewById(R.id.desc_tv);
        for (int i = 0; i < 20 && !header.getText().toString().equals("共扫描出" + formatSize(4700) + "垃圾"); i++) {
            waitForWork(); // the engines report one after another
        }
        assertEquals("共扫描出" + formatSize(4700) + "垃圾", header.getText().toString());
        row(page, "卸载残留").findViewById(R.id.check_iv).performClick();
        settle();
        page.get().findViewById(R.id.btn_clean).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitForWork();

        assertFalse(leftover.getParentFile().getParentFile().exists());
        assertNotEquals(app.getString(R.string.cm_main_delete_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("共扫描出" + formatSize(700) + "垃圾", header.getText().toString());
        page.pause().resume();
        settle();
        assertEquals("共扫描出" + formatSize(700) + "垃圾", header.getText().toString());
        assertNull(row(page, "卸载残留"));
    }

    /** The deep clean page's group row with this name, or null. */
    private static View row(ActivityController<ScanActivity> page, String name) {
        RecyclerView rows = page.get().findViewById(R.id.rv_group);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.group_name)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
