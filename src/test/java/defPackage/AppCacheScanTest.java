package defPackage;

import android.app.Application;
import android.content.pm.PackageInfo;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.ScanType;

import org.junit.Test;
import org.junit.runner.RunWith;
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

/** The per-app cache scans (folders named by the bundled rules, build/rule_data.py), driven through the app's facade. */
@RunWith(RobolectricTestRunner.class)
public class AppCacheScanTest {

    /** One app session: each app's rule folder is found with its size and its cleaned files go; the rest stays. */
    @Test
    public void appCachesAreFoundAndCleaned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage(app);
        for (String pkg : new String[]{"com.whatsapp", "com.kakao.talk", "com.viber.voip", "com.ss.android.ugc.trill"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        startApp();
        // WhatsApp, KakaoTalk (grouped by abbreviation) and TikTok (two package names) list the files by rule description.
        cleanOneFile(ScanType.WHATSAPP, "WhatsApp/Media/.Statuses/", "WhatsApp/Media/Images/b.jpg", "WhatsApp缓存");
        cleanOneFile(ScanType.KAKAO_TALK, "KakaoTalk/cache/thumbnail/", "KakaoTalk/chats/b.txt", "KakaoTalk缓存");
        cleanOneFile(ScanType.TIKTOK, "TikTok/cache/video/", "TikTok/saved/b.mp4", "TikTok缓存");
        // Viber's one group holds the rule's node; cleaning it deletes the folder's files.
        File[] viber = layOut("viber/media/.thumbnails/", "viber/media/User photos/b.jpg");
        JunkNode node = onlyGroup(ScanType.VIBER).getItems().get(0);
        assertEquals("Viber缓存", node.getTitle());
        clean(node);
        assertFalse(viber[0].exists());
        assertFalse(viber[1].exists());
        assertTrue(viber[2].exists());
    }

    /** Scans, checks the group's name and files, cleans the 3000-byte file only. */
    private void cleanOneFile(ScanType type, String cacheDir, String keptPath, String key) throws Exception {
        File[] files = layOut(cacheDir, keptPath);
        JunkGroup group = onlyGroup(type);
        assertEquals(key, group.getKey());
        assertEquals(2, group.getItems().size());
        JunkNode big = group.getItems().get(0).getTotalSize() == 3000 ? group.getItems().get(0) : group.getItems().get(1);
        assertEquals(files[0].getName(), big.getTitle());
        clean(big);
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertTrue(files[2].exists());
    }

    /** Two cache files (3000 and 1000 bytes) in the rule's folder and one file outside it. */
    private File[] layOut(String cacheDir, String keptPath) throws Exception {
        return new File[]{write(cacheDir + "a.bin", 3000), write(cacheDir + "c.bin", 1000), write(keptPath, 500)};
    }

    /** The scan's one group, holding the two cache files' 4000 bytes. */
    private static JunkGroup onlyGroup(ScanType type) throws Exception {
        List<JunkGroup> groups = scan(type);
        assertEquals(1, groups.size());
        assertEquals(4000, groups.get(0).getTotalSize());
        return groups.get(0);
    }
}
