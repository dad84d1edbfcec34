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
import java.util.Arrays;
import java.util.List;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Large files, duplicates and downloads, scanned and cleaned through the app's facade (AppContext) after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class LargeDuplicateScanTest {
    private File root;

    /** One app session (the start runs once per process): duplicates, large files, then downloads; the first scan's walk sees all but the downloads. */
    @Test
    public void eachTypeScansAndCleans() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        root = Environment.getExternalStorageDirectory();
        Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
        startApp();
        File big = write("Movies/big.mp4", 11 << 20, "video/mp4");
        File small = write("Movies/small.mp4", 1000, "video/mp4");
        File a = fill("Backup/a.bin", 300_000, 7);
        File b = fill("Backup/old/b.bin", 300_000, 7);
        File c = fill("Backup/c.bin", 300_000, 9);
        duplicates(a, b, c);
        bigFiles(big, small);
        downloads();
    }

    /** Files of at least the configured large-file size (10 MB) are listed with their sizes; cleaning one deletes it. */
    private void bigFiles(File big, File small) throws Exception {
        List<JunkGroup> groups = scan(ScanType.BIG_FILE);
        assertEquals(1, groups.size());
        assertEquals(1, groups.get(0).getItems().size());
        JunkNode node = groups.get(0).getItems().get(0);
        assertEquals("big.mp4", node.getTitle());
        assertEquals(11 << 20, node.getTotalSize());
        clean(node);
        assertFalse(big.exists());
        assertTrue(small.exists());
    }

    /** Files of equal content (by digest) are grouped; a same-sized file of other content is not; cleaning one copy deletes only it. */
    private void duplicates(File a, File b, File c) throws Exception {
        List<JunkGroup> groups = scan(ScanType.DUPLICATE_FILE);
        assertEquals(1, groups.size());
        JunkNode category = groups.get(0).getItems().get(0);
        assertEquals(600_000, category.getTotalSize());
        assertEquals(2, category.getChildren().size());
        JunkNode copy = category.getChildren().get(0);
        assertEquals(300_000, copy.getTotalSize());
        clean(copy);
        assertTrue(a.exists() != b.exists());
        assertTrue(c.exists());
    }

    /** Every file under Download is listed with its size; cleaning one deletes it. */
    private void downloads() throws Exception {
        File doc = fill("Download/doc.pdf", 2000, 1);
        File zip = fill("Download/sub/x.zip", 3000, 2);
        File other = fill("Documents/y.zip", 4000, 3);
        List<JunkGroup> groups = scan(ScanType.DOWNLOAD);
        assertEquals(1, groups.size());
        List<JunkNode> nodes = groups.get(0).getItems();
        assertEquals(2, nodes.size());
        JunkNode docNode = nodes.get(0).getTitle().equals("doc.pdf") ? nodes.get(0) : nodes.get(1);
        assertEquals("doc.pdf", docNode.getTitle());
        assertEquals(2000, docNode.getTotalSize());
        assertEquals(5000, nodes.get(0).getTotalSize() + nodes.get(1).getTotalSize());
        clean(docNode);
        assertFalse(doc.exists());
        assertTrue(zip.exists());
        assertTrue(other.exists());
    }

    /** Writes a file of the given size filled with one byte value. */
    private File fill(String path, int size, int value) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        byte[] data = new byte[size];
        Arrays.fill(data, (byte) value);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            out.write(data);
        }
        return f;
    }
}
