/*
 * Guide item for showing notifications. The user scrolls to the permission switch and taps it
 * (SCROLL_CLICK_PERMISSION), and the description puts this item's own title into the slide-to-open
 * string.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class NotificationItem extends PermissionItem {

    public NotificationItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_notification);
    }

    @Override
    public final ClickAction getClickAction() {
        return ClickAction.SCROLL_CLICK_PERMISSION;
    }

    @Override
    public final CharSequence getDescription() {
        return SdkFacade.getContext().getString(R.string.permission_ui_slide_open_permission, getTitle());
    }
}
