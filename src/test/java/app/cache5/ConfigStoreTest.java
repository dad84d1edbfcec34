package app.cache5;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import analytics.stub.SentEvents;
import app.zenrolor.core.AdHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote-config store "cdb": values it holds are served to getString/getInt and the AdHelper flags; experiments are assigned and reported. */
@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    @Before
    public void openStore() {
        CacheStore.init();
    }

    @Test
    public void storedValuesAreServedAndMissingKeysGiveTheDefault() {
        long now = System.currentTimeMillis();
        CacheStore.updateRecords(Arrays.asList(new CacheRecord("ad_limit", "7", "ads", now),
                new CacheRecord("home_title", "Cleaner", "ui", now)));
        assertEquals(7, ConfigCache.getInt("ad_limit", 1));
        assertEquals(7L, ConfigCache.getLong("ad_limit", 1L));
        assertEquals("Cleaner", ConfigCache.getString("home_title", "x"));
        assertEquals(3, ConfigCache.getInt("not_sent", 3));
        assertEquals(7, AdHelper.INSTANCE.getInt("ad_limit", 1));
        assertEquals("7", CacheStore.getValues("ads", now).get("ad_limit"));
    }

    @Test
    public void anActiveExperimentIsAssignedStoredAndReported() throws Exception {
        ExperimentCenter.INSTANCE.initialize();
        CacheEntry entry = experiment("f1", "home_title");
        ExperimentCenter.INSTANCE.updateExperiments(new ArrayList<>(Arrays.asList(entry)));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(entry.enabled);
        assertEquals("[{\"fid\":\"f1\",\"lid\":\"l1\",\"vid\":\"v1\"}]", ExperimentCenter.INSTANCE.getExperimentsJson());
        assertTrue(CacheStore.loadExperiments().contains(entry));
        boolean reported = false;
        for (Map<String, Object> sent : SentEvents.all()) {
            reported |= "begin".equals(sent.get("action_s")) && "f1".equals(sent.get("fid_s"));
        }
        assertTrue(reported);
    }

    @Test
    public void anExperimentLeftOutOfTheNextAnswerIsDropped() {
        ExperimentCenter.INSTANCE.initialize();
        ExperimentCenter.INSTANCE.updateExperiments(new ArrayList<>(Arrays.asList(experiment("f7", "home_title"), experiment("f8", "ad_limit"))));
        ExperimentCenter.INSTANCE.updateExperiments(new ArrayList<>(Arrays.asList(experiment("f7", "home_title"))));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ExperimentCenter.INSTANCE.hasActiveExperiment("home_title"));
        assertFalse(ExperimentCenter.INSTANCE.hasActiveExperiment("ad_limit"));
    }

    private static CacheEntry experiment(String fid, String key) {
        return new CacheEntry(fid, "l1", "v1", new HashSet<>(Arrays.asList(key)),
                System.currentTimeMillis() + 86_400_000L, false, false, (byte) 1);
    }
}
