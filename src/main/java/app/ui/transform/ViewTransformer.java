/*
 * Single callback that adjusts a view from a fractional value.
 */
package app.ui.transform;

import android.view.View;

public interface ViewTransformer {
    public void transform(View v, float fraction);
}
