/*
 * Answers font measurement queries for text layout: line height, text and character widths,
 * whitespace and glyph checks, pair kerning, and drawables looked up by id.
 */
package app.ui.common.text;

import android.graphics.drawable.Drawable;

public interface TextMetrics {
    public int getLineHeight();

    public int measureText(CharSequence text);

    public boolean isWhitespace(char ch);

    public boolean hasGlyph(int codepoint);

    public int getCharWidth(char ch);

    /**
     * Takes a full Unicode codepoint, whereas getCharWidth takes a single UTF-16 char.
     */
    public int getWidth(int codepoint);

    public int getKerning(int codepoint, int nextCodepoint);

    public Drawable getDrawable(CharSequence drawableId);
}
