/*
 * SMS item shared by the send, receive and read SMS names; ActionItem supplies everything except
 * the title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class SmsItem extends ActionItem {

    public SmsItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_sms);
    }
}
