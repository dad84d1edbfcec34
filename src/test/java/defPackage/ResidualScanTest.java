package defPackage;

import android.app.Application;
import android.content.pm.PackageInfo;

import app.clean.junk.model.JunkGroup;
import app.clean.model.ScanType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Leftovers of uninstalled apps (the residual rules of build/rule_data.py), through the app's facade. */
@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {

    /**
     * The folder of the uninstalled app is found with its size (also by the deep clean) and
     * cleaned; the installed app's folder stays.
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
        long deepResidual = 0;
        for (JunkGroup g : scan(ScanType.DEEP_CLEAN)) {
            deepResidual += "str_res_alis_residual_junk".equals(g.getTitle()) ? g.getTotalSize() : 0;
        }
        assertEquals(4000, deepResidual);
        clean(groups.get(0).getItems().get(0));
        assertFalse(leftover.getParentFile().getParentFile().exists());
        assertTrue(keptFile.exists());
    }
}
