package app.monitor.receiver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import analytics.stub.ReportServer;
import app.binary.table.RecordTable2;
import app.monitor.StatsTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An app install broadcast reaches the monitor, and the installed app's record reaches the report server. */
@RunWith(RobolectricTestRunner.class)
public class PackageChangeTest {
    @Test
    public void anInstalledAppIsReported() throws Exception {
        ReportServer server = new ReportServer();
        try {
            Application ap = RuntimeEnvironment.getApplication();
            // The connectivity service's name is one of the lost encoded strings: it is served under that name.
            ShadowContextImpl context = Shadow.extract(ap.getBaseContext());
            context.setSystemService("", ap.getSystemService(Context.CONNECTIVITY_SERVICE));
            StatsTracker.serverUrl = server.url(); // the tracker, with the package receiver, was started by the app's start
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.notes";
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(ap.getPackageManager()).installPackage(info);
            ap.getPackageManager().setInstallerPackageName(info.packageName, "com.android.vending");
            ap.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
            for (int i = 0; i < 200 && server.requests.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(25);
            }
            assertFalse(server.requests.isEmpty());
            JSONObject item = new JSONObject(server.requests.get(0)[1]).getJSONArray("items").getJSONObject(0);
            assertEquals("app_change", item.getString("name"));
            JSONObject params = item.getJSONObject("params");
            assertEquals("6", params.getString("code")); // added
            byte[] record = Base64.decode(params.getString("record"), Base64.DEFAULT);
            assertTrue(new String(record, StandardCharsets.ISO_8859_1).contains("com.example.notes")); // the record names the app
            RecordTable2 table = RecordTable2.getRootAs(ByteBuffer.wrap(record)); // and its string fields read back
            assertEquals("com.example.notes", table.getString4());
            assertEquals("com.android.vending", table.getString26());
        } finally {
            server.stop();
        }
    }
}
