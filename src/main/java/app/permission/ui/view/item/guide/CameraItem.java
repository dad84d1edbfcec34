/*
 * Camera permission item; ActionItem supplies the turn-page action and description, and this class
 * supplies only the camera title string.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class CameraItem extends ActionItem {

    public CameraItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_camera);
    }
}
