/*
 * Gathers the device's primary ABI, CPU hardware name, core count, kernel name and supported ABI
 * list, and writes them as one table into the FlatBufferBuilder passed in, returning that table's
 * offset. The strings and the ABI list are added to the builder before AbiCodec.writeAbi runs,
 * because FlatBuffers needs child objects written before the table that refers to them.
 */
package app.hardware.probe;

import android.content.Context;
import android.os.Build;

import app.hardware.codec.AbiCodec;
import app.hardware.host.CollectorHost;
import app.cache.task.BaseCacheTask;
import analytics.core.DeviceProbe;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.policy.CachePolicies;
import core.device.abi.AbiResolver;
import app.core.security.util.CpuInfo;
import app.core.security.util.DeviceInfo;

public class AbiInfoCollector extends BaseCacheTask {
    public AbiInfoCollector(Context context, CollectorHost host) {
        super(context, host);
    }

    @Override
    public int collect(FlatBufferBuilder block) {
        String primaryAbi = DeviceInfo.getPrimaryAbi();
        String hardware = CpuInfo.getHardware();
        short coreCount = (short) CpuInfo.getCoreCount();
        String kernelName = DeviceProbe.getKernelName();
        // Build.SUPPORTED_ABIS exists only from API 21, so older releases build the list from the
        // two legacy CPU_ABI fields instead.
        int[] abis = AbiResolver.resolve(block, Build.VERSION.SDK_INT >= 21 ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2});
        // A null result from AbiResolver leaves the list offset at 0, and writeAbi receives that 0
        // unchanged.
        int abiList = abis == null ? 0 : AbiCodec.putAbis(block, abis);
        return AbiCodec.writeAbi(block, block.addString(primaryAbi), block.addString(hardware), coreCount, block.addString(kernelName), abiList);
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
        return 21;
    }

    @Override
    public CachePolicies.DurationSetting getSecondaryDuration() {
        return null;
    }
}
