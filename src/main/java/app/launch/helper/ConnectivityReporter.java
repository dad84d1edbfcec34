package app.launch.helper;

import android.os.Bundle;

/** Reports a new push token. */
public final class ConnectivityReporter {
    private static final ConnectivityReporter INSTANCE = new ConnectivityReporter();

    public static ConnectivityReporter getInstance() { return INSTANCE; }

    public void report(String token) {
        Bundle data = new Bundle();
        data.putString("token", token);
        TelemetryManager.getInstance().send(67244405, data);
    }
}
