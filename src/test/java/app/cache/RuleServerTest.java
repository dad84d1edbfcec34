package app.cache;

import android.app.Application;
import android.content.pm.PackageInfo;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.ScanType;
import app.util5.HashUtils;
import defPackage.ScanFixtures;
import rules.server.RuleServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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

/** The rule server stand-in (stubs rules/server/RuleServer) answering the app's cloud rule lookups. */
@RunWith(RobolectricTestRunner.class)
public class RuleServerTest {

    /**
     * A cache folder of an installed app (cloud cache rules, asked by CacheScanEngine through
     * PathQueryClient) and a leftover folder (directory rules, asked by DirCacheStore through
     * DirMetaLoader) that only the server's rule file names are found by the deep clean with their
     * sizes; cleaning the leftover, then the cache, deletes exactly each and reports its size freed.
     */
    @Test
    public void cacheAndLeftoverOnlyTheServerKnowsAreFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.madeup.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        File cache = write("MadeUpGame/cache/img/a.bin", 3000);
        File kept = write("MadeUpGame/save.dat", 1000);
        File leftover = write("MadeUpTool/data/t.bin", 2000);
        File note = write("MadeUpTool/readme.txt", 500);
        JSONObject cacheRule = new JSONObject().put("a", "9").put("s", 1).put("b", 1).put("c", 102).put("d", 1)
                .put("e", 1).put("f", 2).put("j", "0").put("k", "1")
                .put("g", HashUtils.hasher.hashDirectory("MadeUpGame") + "+" + HashUtils.hasher.hashDirectory("cache") + "//img");
        String tool = HashUtils.hasher.hashDirectory("MadeUpTool");
        JSONObject dirRule = new JSONObject().put("pathid", 7).put("dir", tool).put("rescode", 2).put("cleantype", 1)
                .put("dirs", HashUtils.hasher.hashDirectory("data")).put("langnamealert", "[{\"p\":\"en\",\"r\":\"MadeUp Tool\"}]");
        JSONObject subRule = new JSONObject().put("pathid", 8).put("dir", tool + "+" + HashUtils.hasher.hashDirectory("data"))
                .put("rescode", 2).put("cleantype", 1);
        File ruleFile = File.createTempFile("rules", ".json");
        Files.write(ruleFile.toPath(), new JSONObject().put("t", "1")
                .put("n", new JSONArray().put(new JSONObject().put("p", "com.madeup.game").put("v", "1")
                        .put("m", new JSONArray().put(cacheRule))))
                .put("dirs", new JSONArray().put(dirRule).put(subRule)).toString().getBytes(StandardCharsets.UTF_8));
        RuleServer server = RuleServer.start(ruleFile);
        try {
            Robolectric.setupContentProvider(ScanFixtures.Media.class, "media");
            startApp();
            List<JunkGroup> groups = scan(ScanType.DEEP_CLEAN);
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
