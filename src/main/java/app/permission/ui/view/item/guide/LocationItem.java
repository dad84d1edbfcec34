/*
 * Location item shared by the fine and coarse location names; ActionItem supplies the action and
 * description, and this class supplies only the title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class LocationItem extends ActionItem {

    public LocationItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_location);
    }
}
