/*
 * Guide item for notification-listener access, keyed enabled_notification_listeners. The user
 * scrolls to this app's entry in a list (SCROLL_CLICK_APP), so the description names the app
 * through SdkFacade.getAppName() instead of using the item title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class NotificationListenItem extends PermissionItem {

    public NotificationListenItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_notification_listen);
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
