/*
 * Destination for event bundles; DeviceStatusChecker sends check results through it.
 */
package app.security.status;

import android.os.Bundle;

public interface EventSink {
    void send(Bundle bundle);
}
