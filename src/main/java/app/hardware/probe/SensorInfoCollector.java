/*
 * Lists every sensor the device reports. For each one it hashes the name, string type and vendor
 * into the builder and writes an entry holding those hashes plus the type and version. The entries
 * are then collected into a single sensor list, whose offset is returned. Its prerequisite is the
 * offlineEnabled setting.
 */
package app.hardware.probe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import app.binary.table.FullCodec;
import app.binary.table.QuintWriter;
import app.hardware.host.CollectorHost;
import app.cache.task.BaseCacheTask;
import analytics.core.DeviceProbe;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.policy.CachePolicies;

@SuppressLint("LongLogTag")
public class SensorInfoCollector extends BaseCacheTask {
    public SensorInfoCollector(Context context, CollectorHost host) {
        super(context, host);
    }

    @Override
    public CachePolicies.BooleanSetting getPrerequisite() {
        return CachePolicies.offlineEnabled;
    }

    @Override
    public int collect(FlatBufferBuilder block) {
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return 0;
        }
        // -1 is Sensor.TYPE_ALL, so the list covers sensors of every type.
        List<Sensor> sensorList = sensorManager.getSensorList(-1);
        int sensorCount = sensorList.size();
        // With no sensors, nothing is written and 0 is returned instead of an empty list.
        if (sensorCount == 0) {
            return 0;
        }
        int[] encodedSensors = new int[sensorCount];
        for (int i = 0; i < sensorCount; i++) {
            Sensor sensor = sensorList.get(i);
            int type = sensor.getType();
            String name = sensor.getName();
            // getStringType exists only from API 20, so on older devices null is passed to
            // hashString.
            String stringType = DeviceProbe.isApi20 ? sensor.getStringType() : null;
            int version = sensor.getVersion();
            String vendor = sensor.getVendor();
            // The three string hashes are written before writeSensor because it takes their
            // offsets. Entries keep the order of the system's sensor list.
            encodedSensors[i] = QuintWriter.writeSensor(block, type, DeviceProbe.hashString(block, name), DeviceProbe.hashString(block, stringType), version, DeviceProbe.hashString(block, vendor));
        }
        return FullCodec.putSensorList(block, encodedSensors);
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
        return 13;
    }

    @Override
    public CachePolicies.DurationSetting getSecondaryDuration() {
        return null;
    }
}
