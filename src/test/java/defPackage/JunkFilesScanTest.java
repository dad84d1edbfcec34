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
import static defPackage.ScanFixtures.waitForWork;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Temp files, thumbnails, logs and empty folders in the fast and deep scans, driven through the app's facade (AppContext). */
@RunWith(RobolectricTestRunner.class)
public class JunkFilesScanTest {
    private File root;

    /**
     * One app session (the start runs once per process): the fast scan finds the temp file and the
     * gallery thumbnail; the deep scan also finds the log file and the empty folder, each in its
     * group; cleaning the temp-file and empty-folder nodes deletes just those, then the thumbnails,
     * each clean reporting the bytes it freed.
     */
    @Test
    public void junkFilesScanAndClean() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        root = Environment.getExternalStorageDirectory();
        Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
        startApp();
        File tmp = write("Work/a.tmp", 700, null);
        File log = write("Work/app.log", 200, null);
        File keep = write("Work/notes.txt", 50, null);
        File thumb = write("DCIM/.thumbnails/t1.jpg", 300, "image/jpeg");
        write("DCIM/photo.jpg", 400, "image/jpeg");
        File empty = new File(root, "Empty");
        empty.mkdirs();

        List<JunkGroup> fast = scan(ScanType.FAST_SCAN);
        assertEquals(tmp.getPath(), only(group(fast, 1020, "str_res_alis_other_junk"), "str_res_alis_temp_files", 700).getDisplayAlias());
        assertEquals("t1.jpg", only(group(fast, 1027, "str_res_alis_more_junk"), "str_res_alis_gallery_thumbnails", 300).getTitle());

        // The fast scan reports finished before its merge thread has cleared the shared registry.
        waitForWork();
        List<JunkGroup> deep = scan(ScanType.DEEP_CLEAN);
        JunkNode temps = group(deep, 1020, "str_res_alis_other_junk");
        assertEquals(tmp.getPath(), only(temps, "str_res_alis_temp_files", 700).getDisplayAlias());
        JunkNode thumbs = group(deep, 1027, "str_res_alis_more_junk");
        assertEquals(thumb.getPath(), only(thumbs, "str_res_alis_gallery_thumbnails", 300).getDisplayAlias());
        assertEquals(200, group(deep, 1025, "str_res_alis_log").getTotalSize());
        JunkNode folders = group(deep, 1024, "str_res_alis_empty_folder");
        assertEquals(empty.getPath(), only(folders, "str_res_alis_empty_folder", 0).getDisplayAlias());

        assertEquals(700, clean(temps, folders));
        assertFalse(tmp.exists());
        assertFalse(empty.exists());
        assertTrue(log.exists() && keep.exists() && thumb.exists());
        assertEquals(300, clean(thumbs));
        assertFalse(thumb.exists());
    }

    /** The one node of the group with this id, after checking the group's title. */
    private static JunkNode group(List<JunkGroup> groups, int id, String title) {
        for (JunkGroup g : groups) {
            if (g.getSortOrder() == id) {
                assertEquals(title, g.getTitle());
                assertEquals(1, g.getItems().size());
                return g.getItems().get(0);
            }
        }
        throw new AssertionError("no group " + id);
    }

    /** Checks the node's title and size and returns its only child. */
    private static JunkNode only(JunkNode node, String title, long size) {
        assertEquals(title, node.getTitle());
        assertEquals(size, node.getTotalSize());
        assertEquals(1, node.getChildren().size());
        return node.getChildren().get(0);
    }
}
