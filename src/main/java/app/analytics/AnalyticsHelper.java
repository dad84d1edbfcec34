/*
 * Sends a sampled report of an app's channel and version code through DeviceIdHelper. Null readers
 * and empty channels are skipped. The channel is stored with DeviceIdHelper.put before reportEvent
 * runs, and the callback ignores the response.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

import app.core.security.util.StringDecoder;

import app.deviceid.DeviceIdHelper;
import app.deviceid.QueryCallback;
import app.analytics.events.ChannelReader;

public class AnalyticsHelper {

    /**
     * A report is sent only when a draw from 0 to 99 does not exceed this value.
     */
    public static int sampleRatePercent = 0;

    public static Random random = new Random(System.currentTimeMillis());

    public static void report(Context context, ChannelReader rd, String logtag) {
        if (rd == null) {
            return;
        }
        String channel = rd.getChannel();
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        // With the default rate 0, only a draw of 0 passes, so about one call in a hundred
        // reports; a rate of 99 lets every draw through.
        if (random.nextInt(100) > sampleRatePercent) {
            return;
        }
        DeviceIdHelper.put(StringDecoder.decode("CwU="), channel);
        DeviceIdHelper.reportEvent(context, logtag, String.valueOf(rd.getVersionCode()), channel,
                new QueryCallback() {
                    @Override
                    public void handler(String resp) {
                    }
                });
    }
}
