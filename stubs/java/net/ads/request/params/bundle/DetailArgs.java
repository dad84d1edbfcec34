/*
 * Stand-in for the analytics SDK's event builder: set its fields, then build().report() hands
 * them to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class DetailArgs extends SentEvents.Builder {
    public void setKey(String key) { fields.put("key", key); }

    public void setRegion(String region) { fields.put("region", region); }

    public void setClassName(String className) { fields.put("className", className); }

    public void setKind(String kind) { fields.put("kind", kind); }

    public void setValue(String value) { fields.put("value", value); }

    public DetailArgs build() { return this; }

    public void report() { send(); }
}
