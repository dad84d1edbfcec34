/*
 * Base for most guide items, supplying the shared reset-guide title. Subclasses provide the title,
 * click action and description.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.Permission;

import app.base.net.SdkFacade;

public abstract class PermissionItem extends Permission {

    public PermissionItem(String name) {
        super(name);
    }

    @Override
    public CharSequence getResetTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_reset_guide_title);
    }
}
