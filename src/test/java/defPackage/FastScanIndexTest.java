package defPackage;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import androidx.tabmanagers.cores.CacheRuleProvider;

import app.clean.junk.model.JunkGroup;
import app.clean.model.ScanType;
import app.residual.provider.ResidualUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.scan;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The fast scan, the file index and the three rule/index providers, through the app's facade (AppContext) after the app has started. */
@RunWith(RobolectricTestRunner.class)
public class FastScanIndexTest {

    /**
     * One app session: the fast scan lists the log, the cache-folder file and the not-installed APK
     * with their sizes, and cleaning two of them deletes exactly those; the index scan then fills the
     * file index that FileIndexProvider serves, and each provider answers a query.
     */
    @Test
    public void fastScanIndexAndProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
        startApp();
        File apk = write("Download/app.apk", 5000);
        File log = write("Documents/run.log", 3000);
        File cache = write("some/cache/blob", 600);
        File doc = write("Documents/notes.txt", 100);

        Map<String, JunkGroup> groups = new HashMap<>();
        for (JunkGroup g : scan(ScanType.FAST_SCAN)) {
            groups.put(g.getTitle(), g);
        }
        assertEquals(3000, groups.get("str_res_alis_log").getTotalSize());
        assertEquals(600, groups.get("str_res_alis_cache_file").getTotalSize());
        assertEquals(5000, groups.get("str_res_alis_apk_junk").getTotalSize());
        clean(groups.get("str_res_alis_log").getItems().get(0), groups.get("str_res_alis_cache_file").getItems().get(0));
        assertFalse(log.exists());
        assertFalse(cache.exists());
        assertTrue(apk.exists() && doc.exists());

        scan(ScanType.SDCARD_INDEX_SCAN);
        Map<String, Integer> index = new HashMap<>();
        try (Cursor c = app.getContentResolver().query(ResidualUris.tableUris.getTableUri("file_indexer"), null, null, null, null)) {
            while (c.moveToNext()) {
                index.put(c.getString(c.getColumnIndex("path")), c.getInt(c.getColumnIndex("type")));
            }
        }
        assertEquals(Integer.valueOf(101), index.get("Download/app.apk"));
        assertEquals(Integer.valueOf(103), index.get("Documents/notes.txt"));

        for (Uri uri : Arrays.asList(CacheRuleProvider.buildUri(app, 100), ResidualUris.getPathUri(200),
                ResidualUris.tableUris.getTableUri("root_indexer"))) {
            try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
                assertNotNull(uri.toString(), c);
            }
        }
    }
}
