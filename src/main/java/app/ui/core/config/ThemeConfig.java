package app.ui.core.config;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.bradafen.fjsjercts.R;

/**
 * Theme colours shared by screens. Reached through Companion.getInstance(), as from Kotlin.
 */
public final class ThemeConfig {
    public static final Companion Companion = new Companion();
    private static final ThemeConfig INSTANCE = new ThemeConfig();

    private ThemeConfig() {
    }

    /** Colour of clickable links in text, such as the agreement links. */
    public int getLinkColor(Context context) {
        return ContextCompat.getColor(context, R.color.privacy_link);
    }

    public static final class Companion {
        private Companion() {
        }

        public ThemeConfig getInstance() {
            return INSTANCE;
        }
    }
}
