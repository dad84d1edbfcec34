/*
 * Builds the combined device record. It runs the ABI, sensor, camera, status, display and call
 * sub-collectors into the same builder. It also adds hashed brand, model and manufacturer strings,
 * feature flags, sensor types, a version string and the encoded app signature, then writes
 * everything into one table through FullCodec.putInfo. Each sub-collector is created once in the
 * constructor and reused on every collect. Unlike its sub-collectors, it has a cache name and uses
 * defaultDuration for both its primary and secondary durations.
 */
package app.hardware.probe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.util.List;

import app.binary.table.FullCodec;
import app.hardware.host.CollectorHost;
import app.cache.task.BaseCacheTask;
import app.hardware.util.BatteryInfo;
import analytics.core.DeviceProbe;
import app.hardware.util.EventTracker;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.policy.CachePolicies;
import app.core.security.util.AppSignature;
import app.core.security.util.TextEncoder;

@SuppressLint("LongLogTag")
public class DeviceInfoCollector extends BaseCacheTask {
    public AbiInfoCollector abiInfo;
    public Call call;
    public CameraInfoCollector cameraInfo;
    public DisplayInfoCollector displayInfo;
    public SensorInfoCollector sensorInfo;
    public StatusRequest status;

    public DeviceInfoCollector(Context context, CollectorHost host) {
        // The sub-collectors are given this collector's own context and host.
        super(context, host);
        this.abiInfo = new AbiInfoCollector(context, host);
        this.cameraInfo = new CameraInfoCollector(context, host);
        this.status = new StatusRequest(context, host);
        this.displayInfo = new DisplayInfoCollector(context, host);
        this.sensorInfo = new SensorInfoCollector(context, host);
        this.call = new Call(context, host);
    }

    @Override
    public CachePolicies.DurationSetting getPrimaryDuration() {
        return CachePolicies.defaultDuration;
    }

    @Override
    public int collect(FlatBufferBuilder block) {
        int packageValue;
        int abiValue;
        int sensorTypesValue = 0;
        Context context = getContext();
        List<String> packageNames = BatteryInfo.getInstance().getPackageNames();
        // Package names are written as a vector only when both the list and DeviceProbe.parseNames
        // give non-null results. Otherwise control falls through to the second path, which repeats
        // the same steps with packageValue 0.
        if (packageNames != null) {
            int[] values = DeviceProbe.parseNames(block, packageNames);
            if (values != null) {
                packageValue = FullCodec.putValues(block, values);
                // Every offset passed to putInfo is produced before that call, because FlatBuffers
                // builds children before the table that refers to them.
                abiValue = this.abiInfo.execute(block);
                int brandHash = DeviceProbe.hashString(block, Build.BRAND);
                int modelHash = DeviceProbe.hashString(block, Build.MODEL);
                boolean hasNfc = DeviceProbe.hasNfcFeature(context);
                // hasCamera comes from DeviceProbe.getCameraCount(), separately from the table the
                // cameraInfo sub-collector writes.
                boolean hasCamera = DeviceProbe.getCameraCount() > 0;
                boolean hasBluetooth = DeviceProbe.hasBluetooth(context);
                boolean hasGps = DeviceProbe.hasGps(context);
                int sensorValue = this.sensorInfo.execute(block);
                int cameraValue = this.cameraInfo.execute(block);
                int statusValue = this.status.execute(block);
                int displayValue = this.displayInfo.execute(block);
                boolean hasUsbHost = DeviceProbe.hasUsbHost(context);
                int callValue = this.call.execute(block);
                int[] sensorTypes = EventTracker.collectSensorTypes(context);
                // Without sensor types, the offset stays at the 0 it was given at the top of the
                // method.
                if (sensorTypes != null) {
                    sensorTypesValue = FullCodec.putBlock(block, sensorTypes);
                }
                int manufacturerHash = DeviceProbe.hashString(block, Build.MANUFACTURER);
                String signature = TextEncoder.encode(AppSignature.getSignature());
                // The literal 0 arguments give those slots no value. Booleans go in as ints
                // through DeviceProbe.toInt, and the "2.2.19" string is hashed into the builder
                // like the other strings.
                return FullCodec.putInfo(block, 0, packageValue, abiValue, 0, 0, 0, brandHash, modelHash, 0, 0, 0, 0, 0, 0, DeviceProbe.toInt(hasNfc), DeviceProbe.toInt(hasCamera), DeviceProbe.toInt(hasBluetooth), DeviceProbe.toInt(hasGps), sensorValue, cameraValue, 0, statusValue, displayValue, DeviceProbe.toInt(hasUsbHost), callValue, sensorTypesValue, DeviceProbe.hashString(block, "2.2.19"), manufacturerHash, DeviceProbe.hashString(block, signature));
            }
        }
        // Reached when the package list or its parsed offsets are null. The steps below match the
        // block above, so a change to one should be made to both.
        packageValue = 0;
        abiValue = this.abiInfo.execute(block);
        int brandHash = DeviceProbe.hashString(block, Build.BRAND);
        int modelHash = DeviceProbe.hashString(block, Build.MODEL);
        boolean hasNfc = DeviceProbe.hasNfcFeature(context);
        boolean hasCamera = DeviceProbe.getCameraCount() > 0;
        boolean hasBluetooth = DeviceProbe.hasBluetooth(context);
        boolean hasGps = DeviceProbe.hasGps(context);
        int sensorValue = this.sensorInfo.execute(block);
        int cameraValue = this.cameraInfo.execute(block);
        int statusValue = this.status.execute(block);
        int displayValue = this.displayInfo.execute(block);
        boolean hasUsbHost = DeviceProbe.hasUsbHost(context);
        int callValue = this.call.execute(block);
        int[] sensorTypes = EventTracker.collectSensorTypes(context);
        if (sensorTypes != null) {
            sensorTypesValue = FullCodec.putBlock(block, sensorTypes);
        }
        int manufacturerHash = DeviceProbe.hashString(block, Build.MANUFACTURER);
        // The signature is encoded to text first and then hashed into the builder as a string.
        String signature = TextEncoder.encode(AppSignature.getSignature());
        return FullCodec.putInfo(block, 0, packageValue, abiValue, 0, 0, 0, brandHash, modelHash, 0, 0, 0, 0, 0, 0, DeviceProbe.toInt(hasNfc), DeviceProbe.toInt(hasCamera), DeviceProbe.toInt(hasBluetooth), DeviceProbe.toInt(hasGps), sensorValue, cameraValue, 0, statusValue, displayValue, DeviceProbe.toInt(hasUsbHost), callValue, sensorTypesValue, DeviceProbe.hashString(block, "2.2.19"), manufacturerHash, DeviceProbe.hashString(block, signature));
    }

    @Override
    public CachePolicies.DurationSetting getSecondaryDuration() {
        return CachePolicies.defaultDuration;
    }

    @Override
    public String getCacheName() {
        return "d_s_i_s";
    }

    @Override
    public int getCacheCode() {
        return 22;
    }
}
