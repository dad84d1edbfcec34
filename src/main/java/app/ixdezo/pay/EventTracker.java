package app.ixdezo.pay;

import java.util.Map;

/**
 * Alipay's payment answer: its resultStatus (9000 paid, 6001 cancelled, anything else failed).
 */
public final class EventTracker {
    private final String resultStatus;

    public EventTracker(Map<String, String> rawResult) {
        String status = rawResult == null ? null : rawResult.get("resultStatus");
        resultStatus = status == null ? "" : status;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
