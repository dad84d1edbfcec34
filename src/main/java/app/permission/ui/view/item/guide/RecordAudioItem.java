/*
 * Microphone item; ActionItem supplies the turn-page action and description, and this class
 * supplies only the record-audio title.
 */
package app.permission.ui.view.item.guide;

import com.tbu.lib.permission.ui.R;

import app.base.net.SdkFacade;

public final class RecordAudioItem extends ActionItem {

    public RecordAudioItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_record_audio);
    }
}
