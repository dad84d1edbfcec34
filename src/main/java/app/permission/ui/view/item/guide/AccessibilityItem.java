/*
 * Guide item for the accessibility-service setting. The user taps the entry directly (CLICK), and
 * the description puts this item's title into the shared tap-to-open string. The reset title comes
 * from PermissionItem.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class AccessibilityItem extends PermissionItem {

    public AccessibilityItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_accessibility);
    }

    @Override
    public final ClickAction getClickAction() {
        return ClickAction.CLICK;
    }

    @Override
    public final CharSequence getDescription() {
        return SdkFacade.getContext().getString(R.string.permission_ui_click_open_permission, getTitle());
    }
}
