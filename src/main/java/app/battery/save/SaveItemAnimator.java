package app.battery.save;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the save-battery list: a finished item fades out over the same 300 ms the
 * screen waits before it removes the next one.
 */
public final class SaveItemAnimator extends DefaultItemAnimator {
    public SaveItemAnimator() {
        setRemoveDuration(300L);
    }
}
