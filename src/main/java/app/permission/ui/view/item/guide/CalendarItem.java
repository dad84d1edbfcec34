/*
 * Calendar item used for both read and write calendar names; ActionItem supplies the action and
 * description, and this class supplies only the title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class CalendarItem extends ActionItem {

    public CalendarItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_calender);
    }
}
