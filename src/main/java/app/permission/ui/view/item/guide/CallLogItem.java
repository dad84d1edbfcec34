/*
 * Call-log item shared by the read and write call-log names; ActionItem supplies the action and
 * description, and this class supplies only the title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class CallLogItem extends ActionItem {

    public CallLogItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_call_log);
    }
}
