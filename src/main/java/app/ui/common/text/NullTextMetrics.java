/*
 * Implements TextMetrics with fixed results: every width, height and kerning value is 0, and no
 * character counts as whitespace or has a glyph. No drawable is ever found.
 */
package app.ui.common.text;

import android.graphics.drawable.Drawable;

public class NullTextMetrics implements TextMetrics {

    @Override
    public int getLineHeight() {
        return 0;
    }

    @Override
    public int measureText(CharSequence text) {
        return 0;
    }

    @Override
    public boolean isWhitespace(char ch) {
        return false;
    }

    @Override
    public boolean hasGlyph(int codepoint) {
        return false;
    }

    @Override
    public int getCharWidth(char ch) {
        return 0;
    }

    @Override
    public int getWidth(int codepoint) {
        return 0;
    }

    @Override
    public int getKerning(int codepoint, int nextCodepoint) {
        return 0;
    }

    /**
     * Always returns null, so callers must handle a missing drawable.
     */
    @Override
    public Drawable getDrawable(CharSequence drawableId) {
        return null;
    }
}
