package defPackage;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.bradafen.fjsjercts.R;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan.result.ScanProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the scan tests share: storage access, the app's start, a scan and a clean through the app's facade (AppContext). */
public final class ScanFixtures {
    private ScanFixtures() {
    }

    /** Grants the storage permissions and mounts the storage. */
    public static void grantStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Starts the app from its launcher and accepts the privacy consent (once per process). */
    public static void startApp() {
        Robolectric.buildActivity(PresenterActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.cz).performClick();
        settle();
    }

    /** Runs one scan through the facade and returns its groups once it reports finished. */
    public static List<JunkGroup> scan(ScanType type) throws Exception {
        final ScanProvider[] done = new ScanProvider[1];
        AppContext.Companion.startScanSafe(type, new CleanCallback() {
            @Override public void onFileFound(ScanType s, String path, long size, Bundle extras) {}
            @Override public void onGroupFound(ScanType s, int index, JunkGroup group) {}
            @Override public void onProgress(ScanType s, int progress) {}
            @Override public void onStatusChanged(ScanType s, ScanProvider provider, boolean stopped) { done[0] = provider; }
        });
        for (int i = 0; i < 150 && done[0] == null; i++) {
            Thread.sleep(100);
            settle();
        }
        assertNotNull(type + " finished", done[0]);
        return done[0].getScanResult() == null ? null : done[0].getScanResult().getData();
    }

    /** Cleans the chosen nodes through the facade and waits for the finish. */
    public static void clean(JunkNode... nodes) throws Exception {
        final boolean[] finished = new boolean[1];
        AppContext.Companion.cleanNodes(new ArrayList<>(Arrays.asList(nodes)), new CleanListener() {
            @Override public void onFilesDeleted(List<String> paths, long size) {}
            @Override public void onCleanFinished(long size, boolean success) { finished[0] = true; }
        });
        for (int i = 0; i < 50 && !finished[0]; i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(finished[0]);
    }

    /** Runs what the main looper has due in the next ten seconds. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }
}
