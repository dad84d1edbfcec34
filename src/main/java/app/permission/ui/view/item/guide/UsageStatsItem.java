/*
 * Guide item for usage access, keyed android:get_usage_stats. The user scrolls to this app's entry
 * (SCROLL_CLICK_APP), so the description names the app rather than the item title, as
 * NotificationListenItem does.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class UsageStatsItem extends PermissionItem {

    public UsageStatsItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_usage);
    }

    @Override
    public final ClickAction getClickAction() {
        return ClickAction.SCROLL_CLICK_APP;
    }

    @Override
    public final CharSequence getDescription() {
        return SdkFacade.getContext().getString(R.string.permission_ui_slide_open_permission, SdkFacade.getAppName());
    }
}
