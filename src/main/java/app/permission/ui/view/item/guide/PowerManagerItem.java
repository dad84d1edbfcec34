/*
 * Guide item for the power-manager key, with its name fixed by the no-argument constructor.
 * getClickAction reads the registered rule on each call, and both the title and the description
 * branch on its result, so all three follow whichever rule is currently registered.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.battery.permission.BatteryWhitelistGuide;
import app.battery.permission.JumpTarget;
import app.battery.permission.PermissionHelper;
import app.battery.permission.PermissionRule;
import app.permission.ui.guide.model.ClickAction;
import app.permission.ui.guide.model.Permission;
import app.permission.ui.guide.model.PermissionManager;

import app.base.net.SdkFacade;

public final class PowerManagerItem extends Permission {

    public PowerManagerItem() {
        super(PermissionHelper.POWER_MANAGER_KEY);
    }

    @Override
    public final CharSequence getTitle() {
        if (getClickAction() == ClickAction.SCROLL_CLICK_APP) {
            return SdkFacade.getAppName();
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_allow);
        }
    }

    @Override
    public final CharSequence getResetTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_reset_guide_title);
    }

    @Override
    public final ClickAction getClickAction() {
        // Only a BatteryWhitelistGuide rule whose jump target is TO_WINDOW_MANAGER makes the user
        // scroll to the app entry. A null rule, another rule type or any other target falls back
        // to a plain tap.
        PermissionRule rule = PermissionManager.getRule(PermissionHelper.POWER_MANAGER_KEY);
        if (rule instanceof BatteryWhitelistGuide) {
            JumpTarget target = ((BatteryWhitelistGuide) rule).getJumpTarget();
            if (target == JumpTarget.TO_WINDOW_MANAGER) {
                return ClickAction.SCROLL_CLICK_APP;
            }
        }
        return ClickAction.CLICK;
    }

    @Override
    public final String getManagerName() {
        return SdkFacade.getContext().getString(R.string.permission_ui_power_manager);
    }

    @Override
    public final CharSequence getDescription() {
        // In the scroll case the description names the app, matching the title. Otherwise it asks
        // the user to tap the button labelled with the allow string.
        if (getClickAction() == ClickAction.SCROLL_CLICK_APP) {
            return SdkFacade.getContext().getString(R.string.permission_ui_slide_open_permission, SdkFacade.getAppName());
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_click_button_open, getTitle());
        }
    }
}
