/*
 * Forwards each event bundle to the shared SenderFactory sender under a fixed numeric id.
 */
package app.security.status;

import android.os.Bundle;

import app.constants.SenderFactory;

public final class AnalyticsSink implements EventSink {
    @Override
    public void send(Bundle bundle) {
        SenderFactory.getInstance().send(67247477, bundle);
    }
}
