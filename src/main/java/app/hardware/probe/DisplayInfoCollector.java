/*
 * Reads the default display's refresh rate and its width, height and density, and writes them as
 * one display table holding the refresh rate and a short vector of the three metrics. When the
 * window service is unavailable, it returns 0 without writing anything.
 */
package app.hardware.probe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.hardware.codec.DisplayCodec;
import app.hardware.host.CollectorHost;
import app.cache.task.BaseCacheTask;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.policy.CachePolicies;

@SuppressLint("LongLogTag")
public class DisplayInfoCollector extends BaseCacheTask {
    public DisplayInfoCollector(Context context, CollectorHost host) {
        super(context, host);
    }

    @Override
    public int collect(FlatBufferBuilder block) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService("window");
        if (windowManager == null) {
            return 0;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        float refreshRate = defaultDisplay.getRefreshRate();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // The vector order is width, height, density. Each value is cast to short, so anything
        // above 32767 would wrap, while a typical width such as 1080 fits unchanged.
        return DisplayCodec.putDisplay(block, refreshRate, DisplayCodec.putValues(block, new short[]{(short) displayMetrics.widthPixels, (short) displayMetrics.heightPixels, (short) displayMetrics.densityDpi}));
    }

    @Override
    public CachePolicies.DurationSetting getPrimaryDuration() {
        return null;
    }

    @Override
    public String getCacheName() {
        return null;
    }

    @Override
    public int getCacheCode() {
        return 26;
    }

    @Override
    public CachePolicies.DurationSetting getSecondaryDuration() {
        return null;
    }
}
