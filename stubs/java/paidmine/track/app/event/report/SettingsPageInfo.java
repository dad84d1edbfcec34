/*
 * Stand-in for the analytics SDK's settings-page event: set its source, then the chain
 * getKind().getKind() (build, then send) hands it to analytics.stub.SentEvents.
 */
package paidmine.track.app.event.report;

import analytics.stub.SentEvents;

public final class SettingsPageInfo extends SentEvents.Builder {
    public void setSource(String source) {
        fields.put("source", source);
    }

    public Sending getKind() {
        return new Sending();
    }

    public final class Sending {
        public void getKind() {
            send();
        }
    }
}
