/*
 * Caches the device ID in a static field; an empty result is fetched again on the next call.
 */
package app.core.security.util;

import android.text.TextUtils;

public class ValueCache {

	public static String value = "";

	public static String getValue() {
		if (TextUtils.isEmpty(value)) {
			value = DeviceEnvironment.getDeviceId();
			if (TextUtils.isEmpty(value)) {
				return value;
			}
		}
		return value;
	}
}
