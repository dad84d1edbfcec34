/*
 * Exposes the current process name from ProcessUtils as a static call.
 */
package app.cache.io.util;

import common.util.process.core.ProcessUtils;

public class Call {

    public static String getProcessName() {
        return ProcessUtils.getCurrentProcessName();
    }

}
