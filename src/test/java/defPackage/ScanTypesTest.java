package defPackage;

import android.app.Application;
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
import java.util.List;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.write;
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
        Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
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
}
