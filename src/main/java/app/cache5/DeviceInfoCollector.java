/*
 * Serializes a snapshot of the app and device into one FlatBuffers table. collect() gathers values
 * from inherited helpers, package timestamps, network state and Build fields, writes every string
 * and vector into the builder first, then passes all offsets and scalars to MetadataWriter.build
 * and finishes the buffer. The finished buffer is returned as a byte array, and getTypeId() tags
 * it.
 */
package app.cache5;

import android.content.Context;
import android.os.Build;

import app.base.net.SdkFacade;
import app.core.security.util.PackageHelper;
import app.base.net.ntp.NetworkUtils;
import app.device.DeviceIds;
import app.zenrolor.core.app.cache.task.base.ByteBuilder;
import com.google.flatbuffers.FlatBufferBuilder;

import java.io.IOException;

public final class DeviceInfoCollector extends CollectorHelper {

    public DeviceInfoCollector(Context context, ByteBuilder config) {
        super(context, "AC", config);
    }

    @Override
    public final byte getTypeId() {
        return 7;
    }

    @Override
    public final byte[] collect() throws IOException {
        FlatBufferBuilder builder = new FlatBufferBuilder();

        int appId = getAppId(builder);
        short platform = getPlatform();
        int appType = getAppType(builder);
        int deviceType = getDeviceType(builder);
        int appInst = SdkFacade.getAppInst();
        int netType = getNetType(builder);

        long installTime = PackageHelper.getInstallTime(getContext());
        long lastUpdate = PackageHelper.getCachedLastUpdateTime(getContext());

        int[] deviceIds = getIds(builder);
        // A null id list becomes offset 0, which MetadataWriter writes with addInt and default 0,
        // so the field is left out of the table rather than pointing at an empty vector.
        int deviceIdsOffset = deviceIds != null ? AbRecordBuilder.createVector(builder, deviceIds) : 0;

        byte conn = NetworkUtils.getConnectionType(getContext());

        // These strings must be created before MetadataWriter.build calls startTable, because
        // FlatBuffers does not allow creating strings or vectors while a table is open.
        int deviceBrand = builder.createString(android.os.Build.BRAND);
        int deviceMan = builder.createString(android.os.Build.MANUFACTURER);
        int deviceModel = builder.createString(android.os.Build.MODEL);
        int ua = builder.createString("");

        int offset = MetadataWriter.build(
                builder, appId, System.currentTimeMillis(), platform, getSize(builder),
                appType, deviceType, appInst, netType, installTime, lastUpdate, deviceIdsOffset,
                getLangToken(builder), Build.VERSION.SDK_INT, conn, getResourceVersion(builder),
                getStackType(builder), deviceBrand, deviceMan, deviceModel, ua
        );

        // finish records the table as the buffer's root, so a reader can locate it from the buffer
        // start; toByteArray is called only after this step.
        builder.finish(offset);

        return DeviceIds.toByteArray(builder);
    }
}
