/*
 * Shared base for runtime-permission items that send the user to another page to tap the
 * permission. Subclasses only supply getTitle. The description combines the system-manager label
 * with that title in the open-permission string, and the click action is always
 * TURN_PAGE_CLICK_PERMISSION.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public abstract class ActionItem extends PermissionItem {

    public ActionItem(String name) {
        super(name);
    }

    @Override
    public ClickAction getClickAction() {
        return ClickAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public String getManagerName() {
        return SdkFacade.getContext().getString(R.string.permission_ui_system_manager);
    }

    @Override
    public CharSequence getDescription() {
        return SdkFacade.getContext().getString(R.string.permission_ui_open_permission, getManagerName(), getTitle());
    }
}
