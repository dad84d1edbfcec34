package app.main.core.feature.web;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Display settings for the app's H5 pages. */
public final class DisplayConfig {
    private DisplayConfig() {
    }

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
    }
}
