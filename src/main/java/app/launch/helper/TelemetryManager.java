package app.launch.helper;

import android.os.Bundle;

import app.constants.SenderFactory;

/** Push telemetry (shown, clicked, token), sent through the analytics sender. */
public final class TelemetryManager {
    private static final TelemetryManager INSTANCE = new TelemetryManager();

    public static TelemetryManager getInstance() { return INSTANCE; }

    public void send(int id, Bundle data) { SenderFactory.get("push").send(id, data); }

    public void track(int id, Bundle data) { send(id, data); }
}
