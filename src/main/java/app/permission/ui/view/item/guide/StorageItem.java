/*
 * Storage item shared by the write, read and all-files-access names, each looking up its own rule
 * by name. getClickAction chooses between tapping a button and turning to a permission page. The
 * title and description branch on that result, which is worked out again on every call.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.battery.permission.JumpTarget;
import app.battery.permission.PermissionHelper;
import app.battery.permission.PermissionInfoRule;
import app.battery.permission.PermissionRule;
import app.permission.ui.guide.model.ClickAction;

import app.base.net.SdkFacade;

public final class StorageItem extends PermissionItem {

    public StorageItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        if (getClickAction() == ClickAction.TURN_PAGE_CLICK_PERMISSION) {
            return SdkFacade.getContext().getString(R.string.permission_ui_external_storage);
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_storage_allow);
        }
    }

    @Override
    public final ClickAction getClickAction() {
        // Only a PermissionInfoRule whose target is TO_PERMISSION_INFO gives CLICK. A null rule,
        // another rule type or another target gives TURN_PAGE_CLICK_PERMISSION.
        PermissionRule rule = PermissionHelper.getRule(name);
        if (rule instanceof PermissionInfoRule) {
            PermissionInfoRule infoRule = (PermissionInfoRule) rule;
            if (infoRule.getJumpTarget() == JumpTarget.TO_PERMISSION_INFO) {
                return ClickAction.CLICK;
            }
        }
        return ClickAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public final String getManagerName() {
        return SdkFacade.getContext().getString(R.string.permission_ui_system_manager);
    }

    @Override
    public final CharSequence getDescription() {
        // The page case names the system manager and the external-storage title. The click case
        // asks the user to tap the storage-allow button.
        if (getClickAction() == ClickAction.TURN_PAGE_CLICK_PERMISSION) {
            return SdkFacade.getContext().getString(R.string.permission_ui_open_permission, getManagerName(), getTitle());
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_click_button_open, getTitle());
        }
    }
}
