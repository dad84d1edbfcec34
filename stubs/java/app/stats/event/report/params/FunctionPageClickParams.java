/*
 * Stand-in for the analytics SDK's function-page click event: set its fields, then build().send()
 * hands them to analytics.stub.SentEvents.
 */
package app.stats.event.report.params;

import analytics.stub.SentEvents;

public final class FunctionPageClickParams extends SentEvents.Builder {
    public void setFlag(String flag) {
        fields.put("flag", flag);
    }

    public void setEvent(String event) {
        fields.put("name", event);
    }

    public void setPosition(String position) {
        fields.put("position", position);
    }

    public void setFrom(String from) {
        fields.put("from_source", from);
    }

    public FunctionPageClickParams build() {
        return this;
    }
}
