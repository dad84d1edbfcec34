/*
 * Guide item registered under the system-manager key. Its click action and description both read
 * PermissionHelper's global jump target instead of a rule tied to this item's name.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.battery.permission.JumpTarget;
import app.battery.permission.PermissionHelper;
import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class SystemManagerItem extends PermissionItem {

    public SystemManagerItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_guide_float);
    }

    @Override
    public final ClickAction getClickAction() {
        // TO_SETTING turns to a settings page and taps the permission, and TO_PERMISSION_INFO
        // scrolls to the permission switch. Any other target, including null, scrolls to this
        // app's entry.
        JumpTarget target = PermissionHelper.getJumpTarget();
        if (target == JumpTarget.TO_SETTING) {
            return ClickAction.TURN_PAGE_CLICK_PERMISSION;
        } else if (target == JumpTarget.TO_PERMISSION_INFO) {
            return ClickAction.SCROLL_CLICK_PERMISSION;
        } else {
            return ClickAction.SCROLL_CLICK_APP;
        }
    }

    @Override
    public final String getManagerName() {
        return SdkFacade.getContext().getString(R.string.permission_ui_system_manager);
    }

    @Override
    public final CharSequence getDescription() {
        // Mirrors the three branches of getClickAction and reads the target again. The two methods
        // must be changed together, or the text will not match the action.
        JumpTarget target = PermissionHelper.getJumpTarget();
        if (target == JumpTarget.TO_SETTING) {
            return SdkFacade.getContext().getString(R.string.permission_ui_open_permission, getManagerName(), getTitle());
        } else if (target == JumpTarget.TO_PERMISSION_INFO) {
            return SdkFacade.getContext().getString(R.string.permission_ui_slide_open_permission, getTitle());
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_slide_open_permission, SdkFacade.getAppName());
        }
    }
}
