/*
 * Wraps a DeviceInfoProvider created by reflection from a class name and forwards most calls to
 * it, caching the channel name and version code read at construction. Store, store name and
 * version name are resolved through DeviceInfoResolver from the wrapped provider. An empty cached
 * channel name is re-read on each call, and a non-positive version code falls back to the
 * package's own.
 */
package app.analytics.events;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.base.net.SdkFacade;
import app.core.security.util.PackageHelper;
import app.constants.DeviceInfoProvider;
import app.core.security.util.StringDecoder;

/**
 * Decorator of a DeviceInfoProvider that is created from its class name
 */
public class ChannelReader implements DeviceInfoProvider {

    public final DeviceInfoProvider info;

    public String cachedChannel;

    public int cachedVersionCode;

    /**
     * impl must name a class with an accessible no-argument constructor that implements
     * DeviceInfoProvider; otherwise the declared exceptions or a ClassCastException escape and
     * nothing is built.
     */
    public ChannelReader(String impl) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
        info = (DeviceInfoProvider) Class.forName(impl).newInstance();
        cachedChannel = info.getChannelName();
        cachedVersionCode = info.getVersionCode();
    }

    @Override
    public String getChannel() {
        return info.getChannel();
    }

    @Override
    public String getChannelId() {
        return info.getChannelId();
    }

    @Override
    public int getVersionCode() {
        // Zero or below counts as unknown: the code is then read from the installed package
        // through SdkFacade's context and cached for later calls.
        if (cachedVersionCode <= 0) {
            cachedVersionCode = PackageHelper.getVersionCode(SdkFacade.getContext());
        }

        return cachedVersionCode;
    }

    @Override
    public boolean isEnabled() {
        return info.isEnabled();
    }

    @Override
    public List<String> getChannelList() {
        return info.getChannelList();
    }

    @Override
    public String getVersionString() {
        return info.getVersionString();
    }

    @Override
    public String getStoreName() {
        return DeviceInfoResolver.resolveStoreName(info);
    }

    @Override
    public String getStore() {
        return DeviceInfoResolver.resolveStore(info);
    }

    @Override
    public String getVersionName() {
        return DeviceInfoResolver.resolveVersionName(info);
    }

    @Override
    public String getExtra() {
        return info.getExtra();
    }

    @Override
    public String getChannelName() {
          if (TextUtils.isEmpty(cachedChannel)) {
            cachedChannel = info.getChannelName();
        }

        // Still empty after the retry: an error is logged but the empty or null value is returned
        // anyway.
        if (TextUtils.isEmpty(cachedChannel)) {
            Log.e(StringDecoder.decode("Aw0RDEsTGj0="), StringDecoder.decode("FAQGBwwdFxESDBNFPAwPVBwGDEIDEVQrJzUTUw4ERToAEQAL"));
        }

        return cachedChannel;
    }

    @Override
    public List<String> getAllowedList() {
        return info.getAllowedList();
    }

    @Override
    public String getBuildInfo() {
        return info.getBuildInfo();
    }

    @Override
    public String getProductId() {
        return info.getProductId();
    }

    @Override
    public String getAppKey() {
        return info.getAppKey();
    }

    @Override
    public String getDeviceName() {
        return info.getDeviceName();
    }

    @Override
    public String toString() {
        return "";
    }
}
