/*
 * Records the camera count, the first listed output size of a front and of a back camera, and
 * whether flash is available, then writes them as one table through ItemWriter.writeCameras. When
 * DeviceProbe.isCamera2 is set, the camera2 CameraManager is queried without opening any camera.
 * Otherwise the legacy Camera API is used, which requires the CAMERA permission and opens each
 * camera in turn. A missing camera service or a missing permission returns 0 with nothing written.
 * Its prerequisite is the prefetchEnabled setting.
 */
package app.hardware.probe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.List;

import app.binary.table.ItemWriter;
import app.hardware.host.CollectorHost;
import app.cache.task.BaseCacheTask;
import analytics.core.DeviceProbe;
import analytics.core.EventReporter;
import com.google.flatbuffers.FlatBufferBuilder;
import app.cache.policy.CachePolicies;

@SuppressLint("LongLogTag")
public class CameraInfoCollector extends BaseCacheTask {
    public CameraInfoCollector(Context context, CollectorHost host) {
        super(context, host);
    }

    @Override
    public CachePolicies.BooleanSetting getPrerequisite() {
        return CachePolicies.prefetchEnabled;
    }

    @Override
    public int collect(FlatBufferBuilder block) {
        // A direction with no camera found keeps the empty string, and that empty string is still
        // hashed into the builder.
        String frontSize = "";
        int cameraCount;
        String backSize;
        int flashValue;
        if (DeviceProbe.isCamera2) {
            CameraManager cameraManager = (CameraManager) getContext().getSystemService("camera");
            if (cameraManager == null) {
                return 0;
            }
            backSize = "";
            // Count and flash start at -1 and stay there if getCameraIdList throws, since the
            // catch only reports the error.
            cameraCount = -1;
            flashValue = -1;
            try {
                String[] cameraIds = cameraManager.getCameraIdList();
                cameraCount = cameraIds.length;
                // If several cameras face the same way, the last one read wins. flashValue is
                // overwritten by every camera that has output sizes, so it reflects the last such
                // camera.
                for (String cameraId : cameraIds) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null) {
                        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (map != null) {
                            Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
                            if (outputSizes != null && outputSizes.length != 0) {
                                Size size = outputSizes[0];
                                // The sizes are cast to float before joining, so 1920 by 1080
                                // gives "1920.0x1080.0", unlike the legacy branch's "1920x1080".
                                String sizeText = ((float) size.getWidth()) + "x" + ((float) size.getHeight());
                                // LENS_FACING: 0 = front, 1 = back
                                if (facing.intValue() == 0) {
                                    frontSize = sizeText;
                                } else if (facing.intValue() == 1) {
                                    backSize = sizeText;
                                }
                                flashValue = Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)) ? 1 : 0;
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                // One failure ends the whole loop, but sizes and flash already found are kept.
                EventReporter.report(th);
            }
        } else {
            if (!DeviceProbe.hasPermission(getContext(), "android.permission.CAMERA")) {
                return 0;
            }
            // The count comes from the system, not from how many cameras could actually be opened
            // below.
            cameraCount = Camera.getNumberOfCameras();
            backSize = "";
            // flashValue stays -1 if every camera fails to open.
            flashValue = -1;
            for (int i = 0; i < cameraCount; i++) {
                Camera open = null;
                try {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);
                    // The camera is opened only to read its Parameters, and is released at the end
                    // of this block or when reading them fails.
                    open = Camera.open(i);
                    Camera.Parameters parameters = open.getParameters();
                    Camera.Size size = parameters.getPictureSize();
                    String sizeText = size.width + "x" + size.height;
                    // CameraInfo.facing: 1 = front, 0 = back
                    if (cameraInfo.facing == 1) {
                        frontSize = sizeText;
                    } else if (cameraInfo.facing == 0) {
                        backSize = sizeText;
                    }
                    List<String> flashModes;
                    // Flash counts as present only when a current flash mode is set and the
                    // supported-mode list is non-empty; otherwise it is 0.
                    if (parameters.getFlashMode() != null
                            && (flashModes = parameters.getSupportedFlashModes()) != null
                            && !flashModes.isEmpty()) {
                        flashValue = 1;
                    } else {
                        flashValue = 0;
                    }
                    open.release();
                } catch (Exception e) {
                    // A camera that cannot be opened is skipped.
                    if (open != null) {
                        open.release();
                    }
                }
            }
        }
        // flashValue is narrowed to a byte; -1, 0 and 1 all survive the cast unchanged.
        return ItemWriter.writeCameras(block, cameraCount, DeviceProbe.hashString(block, frontSize),
                DeviceProbe.hashString(block, backSize), (byte) flashValue);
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
        return 20;
    }

    @Override
    public CachePolicies.DurationSetting getSecondaryDuration() {
        return null;
    }
}
