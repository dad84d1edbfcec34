/*
 * Phone-state item whose title is chosen on every call: the call-phone label when
 * PhoneUtils.isCallPhone() is true, otherwise the read-phone label. ActionItem supplies the action
 * and description.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.battery.permission.PhoneUtils;

import app.base.net.SdkFacade;

public final class PhoneStateItem extends ActionItem {

    public PhoneStateItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        if (PhoneUtils.isCallPhone()) {
            return SdkFacade.getContext().getString(R.string.permission_ui_call_phone);
        } else {
            return SdkFacade.getContext().getString(R.string.permission_ui_read_phone);
        }
    }
}
