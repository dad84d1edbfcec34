/*
 * Stand-in for the analytics SDK's event builder: set its fields, then build().send() hands
 * them to analytics.stub.SentEvents.
 */
package net.ads.request.params.bundle;

import analytics.stub.SentEvents;

public final class SearchArgs extends SentEvents.Builder {
    public void setSortOrder(String sortOrder) {
        fields.put("sortOrder", sortOrder);
    }

    public void setDuration(int duration) {
        fields.put("duration", duration);
    }

    public void setKind(String kind) {
        fields.put("kind", kind);
    }

    public void setCategory(String category) {
        fields.put("category", category);
    }

    public void setFromSource(String fromSource) {
        fields.put("fromSource", fromSource);
    }

    public SearchArgs build() {
        return this;
    }

    public void setFlag(String flag) {
        fields.put("flag", flag);
    }

    public void track() {
        send();
    }

    /** Hands the event to SentEvents, as send() does (asynchronously in the SDK). */
    public void async() {
        send();
    }

    /** Hands the event to SentEvents, as send() does. */
    public void search() {
        send();
    }

    public void setPermission(String permission) {
        fields.put("permission", permission);
    }

    /** build() under the name the paid "my" page uses: the second getKind() of the chain sends. */
    public Sending getKind() {
        return new Sending();
    }

    public final class Sending {
        public void getKind() {
            send();
        }
    }
}
