/*
 * Guide item for background running, keyed by PermissionHelper.BACKGROUND_KEY. It has the same
 * turn-page action and system-manager label as ActionItem, but it extends PermissionItem directly
 * so its description can use the background tip string instead.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class BackgroundRunItem extends PermissionItem {

    public BackgroundRunItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_location);
    }

    @Override
    public final ClickAction getClickAction() {
        return ClickAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public final String getManagerName() {
        return SdkFacade.getContext().getString(R.string.permission_ui_system_manager);
    }

    @Override
    public final CharSequence getDescription() {
        // The format arguments are the manager name, then the title, in the same order that
        // ActionItem's description uses.
        return SdkFacade.getContext().getString(R.string.permission_ui_background_tips, getManagerName(), getTitle());
    }
}
