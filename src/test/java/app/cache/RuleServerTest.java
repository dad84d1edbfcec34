package app.cache;

import android.app.Application;
import android.content.pm.PackageInfo;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import com.bradafen.fjsjercts.R;
import defPackage.ScanActivity;
import defPackage.ScanFixtures;
import rules.server.RuleServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static defPackage.ScanFixtures.clean;
import static defPackage.ScanFixtures.grantStorage;
import static defPackage.ScanFixtures.notificationView;
import static defPackage.ScanFixtures.settle;
import static defPackage.ScanFixtures.startApp;
import static defPackage.ScanFixtures.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rule server stand-in (stubs rules/server/RuleServer) answering the app's cloud rule lookups. */
@RunWith(RobolectricTestRunner.class)
public class RuleServerTest {

    /**
     * A cache folder of an installed app (cloud cache rules, asked by CacheScanEngine through
     * PathQueryClient) and a leftover folder (directory rules, asked by DirCacheStore through
     * DirMetaLoader) that only the rule data file (stubs/data/rules.json) names are found by the deep
     * clean that the notification starts, with their sizes; cleaning the leftover, then the cache,
     * deletes exactly each and reports its size freed.
     */
    @Test
    public void cacheAndLeftoverOnlyTheRuleDataFileNamesAreFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.madeup.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        File cache = write("MadeUpGame/cache/img/a.bin", 3000);
        File kept = write("MadeUpGame/save.dat", 1000);
        File leftover = write("MadeUpTool/data/t.bin", 2000);
        File note = write("MadeUpTool/readme.txt", 500);
        RuleServer server = RuleServer.start(new File("stubs/data/rules.json"));
        try {
            Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
            startApp();
            shadowOf(app).clearNextStartedActivities();
            notificationView(app).findViewById(R.id.btn_deep_clean).performClick();
            Robolectric.buildActivity(ScanActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            for (int i = 0; i < 150 && ScanActivity.Companion.getResult() == null; i++) {
                Thread.sleep(100);
                settle();
            }
            List<JunkGroup> groups = ((ScanProvider) ScanActivity.Companion.getResult().data).getScanResult().getData();
            JunkNode cacheNode = node(groups, "str_res_alis_cache_junk");
            assertEquals("com.madeup.game", cacheNode.getTitle());
            assertEquals(3000, cacheNode.getTotalSize());
            JunkNode leftoverNode = node(groups, "str_res_alis_residual_junk");
            assertEquals("MadeUp Tool", leftoverNode.getTitle());
            assertEquals(2000, leftoverNode.getTotalSize());
            assertTrue(server.pathQueries.get() > 0 && server.dirLookups.get() > 0);
            assertEquals(2000, clean(leftoverNode.getChildren().get(0)));
            assertFalse(leftover.exists());
            assertTrue(note.exists() && kept.exists() && cache.exists());
            assertEquals(3000, clean(cacheNode));
            assertTrue(!cache.exists() && kept.exists() && note.exists());
        } finally {
            server.stop();
        }
    }

    private static JunkNode node(List<JunkGroup> groups, String title) {
        for (JunkGroup g : groups) {
            if (title.equals(g.getTitle())) return g.getItems().get(0);
        }
        throw new AssertionError("no group " + title);
    }
}
