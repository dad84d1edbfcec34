/*
 * Guide item for private-file access, tapped directly. Its description is a styled string in which
 * the title and one character on each side of it are coloured.
 */
package app.permission.ui.view.item.guide;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tbu.lib.permission.ui.R;

import app.permission.ui.guide.model.ClickAction;
import app.permission.ui.guide.model.Permission;

import app.base.net.SdkFacade;

public final class PrivateFileItem extends Permission {

    public PrivateFileItem(String name) {
        super(name);
    }

    @Override
    public final CharSequence getTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_private_file);
    }

    @Override
    public final CharSequence getResetTitle() {
        return SdkFacade.getContext().getString(R.string.permission_ui_reset_guide_title);
    }

    @Override
    public final ClickAction getClickAction() {
        return ClickAction.CLICK;
    }

    @Override
    public final CharSequence getDescription() {
        String info = SdkFacade.getContext().getString(R.string.permission_ui_private_file_tips, getTitle());
        // Requires the title to appear in the formatted text with at least one character before
        // and after it. For example, a 4-character title at index 5 colours the span 4 to 10. A
        // missing title gives a start of -2, and setSpan then throws.
        SpannableStringBuilder style = new SpannableStringBuilder(info);
        // colour the title and one character on each side of it
        style.setSpan(new ForegroundColorSpan(SdkFacade.getContext().getResources().getColor(R.color.permission_ui_2C66DA)),
                info.indexOf(getTitle().toString()) - 1,
                info.indexOf(getTitle().toString()) + getTitle().length() + 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return style;
    }
}
