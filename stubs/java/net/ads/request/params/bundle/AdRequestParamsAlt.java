/*
 * Stand-in for the analytics SDK's event builder: set its fields, then build().send() hands
 * them to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class AdRequestParamsAlt extends SentEvents.Builder {
    public void setPath(String path) {
        fields.put("path", path);
    }

    public void setKind(String kind) {
        fields.put("kind", kind);
    }

    public void setStatus(String status) {
        fields.put("status", status);
    }

    public void setOrigin(String origin) {
        fields.put("origin", origin);
    }

    public void setDeviceFlag(String deviceFlag) {
        fields.put("deviceFlag", deviceFlag);
    }

    public void setSdkEnabled(String sdkEnabled) {
        fields.put("sdkEnabled", sdkEnabled);
    }

    public void setConfigValue(String configValue) {
        fields.put("configValue", configValue);
    }

    public AdRequestParamsAlt build() {
        return this;
    }
}
