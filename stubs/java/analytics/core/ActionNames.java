/* Stand-in for the analytics/app-list SDK's action names: the system's package broadcasts. */
package analytics.core;

import android.content.Intent;

public final class ActionNames {
    public static final String PACKAGE_ADDED = Intent.ACTION_PACKAGE_ADDED;
    public static final String PACKAGE_REPLACED = Intent.ACTION_PACKAGE_REPLACED;
    public static final String PACKAGE_REMOVED = Intent.ACTION_PACKAGE_REMOVED;
}
