/*
 * Shows a web page inside the app in a web view under a top bar with a close button, or hands the
 * URL to another app. Launcher picks the route; on the in-app route it puts the URL in the intent
 * extras, and bindView configures the web view, then reads that extra and loads it. The web view
 * client shows a loading view while a page loads, and the chrome client sends pages opened as new
 * windows into the same web view. Back steps through web history before closing, and onDestroy
 * detaches and destroys the web view.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import trade.raptor.matrix.ui.R;

import app.settings.core.browser.BrowserConfig;

import app.clean.group.BaseBindingActivity;

import app.common.core.activity.ActivitySetup;
import app.core.security.util.StringDecoder;
import app.web.databinding.WebActivityBinding;

import kotlin.TuplesKt;

import lib.ui.core.core.ViewClickListener;

public final class Tracker
        extends BaseBindingActivity<WebActivityBinding> {
    /**
     * Shared instance that the static start method delegates to.
     */
    public static final Launcher LAUNCHER = new Launcher();
    public static final String EXTRA_URL = StringDecoder.decode("");

    public static final class Launcher {

        public Launcher() {
        }

        // Opens the URL in an external browser when configured so, unless the in-app page is forced.
        public final void open(Context context, String url, boolean forceInternal) {
            // When forceInternal is true the BrowserConfig check is skipped entirely, so the page
            // always opens in this activity.
            if (!forceInternal && BrowserConfig.openExternally()) {
                Intent intent = new Intent(StringDecoder.decode(""));
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                context.startActivity(intent);
                return;
            }

            Intent intent = new Intent(context, Tracker.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context; without it startActivity
            // throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(BundleKt.bundleOf(
                    TuplesKt.to(StringDecoder.decode(""), url)
            ));
            context.startActivity(intent);
        }

        /**
         * Passes false, so BrowserConfig alone decides whether the URL leaves the app.
         */
        public final void open(Context context, String url) {
            open(context, url, false);
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void bindView(WebActivityBinding binding, Bundle savedInstanceState) {
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);

        QMUITopBar topBar = binding.topBar;
        TextView titleTv = topBar.फइ(AppUtils.getAppName());
        titleTv.setTextColor(ContextCompat.getColor(this, R.color.trm_ui_black));
        titleTv.setTextSize(19f);
        topBar.setTitleGravity(16);

        QMUIAlphaImageButton closeImageButton = topBar.ल़बट();
        closeImageButton.setImageResource(R.drawable.trm_ui_ic_close_black);
        // Closes the activity at once, whatever web history there is, unlike the back key.
        closeImageButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });

        QMUIWebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setGeolocationEnabled(false);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setUseWideViewPort(true);
        // Multiple-window support together with JavaScript opening windows automatically makes a
        // page's new-window requests reach onCreateWindow below instead of being dropped.
        webSettings.setSupportMultipleWindows(true);
        webSettings.supportMultipleWindows();
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        // Each setting is applied only on SDK levels that have its method; the mixed-content mode
        // blocks plain-http resources on https pages.
        if (android.os.Build.VERSION.SDK_INT > 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new QMUIWebViewClient(true, true) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The loading view stays up for 600 ms after the page finishes before it is
                // hidden; onPageStarted shows it again for the next page.
                binding.emptyView.postDelayed(() -> hideEmptyView(binding), 600L);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.emptyView.show(true, getString(R.string.trm_ui_loading), null, null, null);
            }

            private void hideEmptyView(WebActivityBinding binding) {
                binding.emptyView.hide();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The throwaway web view is never shown; it only catches the first navigation of
                // the new window. shouldOverrideUrlLoading sends that URL to the main web view and
                // returns true, so the throwaway view never loads it itself.
                WebView newWebView = new WebView(view.getContext());
                // Links opened in a new window are loaded in the main web view instead.
                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        webView.loadUrl(request.getUrl().toString());
                        return true;
                    }
                });
                // The message carries a WebView.WebViewTransport; setting the new view on it and
                // sending the message completes the window request, and returning true tells
                // WebView that a window was created.
                Object obj = resultMsg.obj;
                ((WebView.WebViewTransport) obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });

        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString(EXTRA_URL);
        // With no extras, or a null or empty URL, nothing is loaded and the web view stays blank.
        boolean isEmpty = url == null || url.length() == 0;
        if (!isEmpty) {
            webView.loadUrl(url);
        }
    }

    @Override
    public WebActivityBinding createBinding(LayoutInflater inflater) {
        WebActivityBinding binding = WebActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onBackPressed() {
        QMUIWebView webView = getBinding().webView;
        // Each back press goes one page back in web history; the activity closes only once there
        // is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView webView = getBinding().webView;
        // The web view is removed from its parent before it is stopped and destroyed, and
        // super.onDestroy runs only after all of this cleanup.
        ViewParent parent = webView.getParent();
        ((ViewGroup) parent).removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Static shortcut with the same effect as LAUNCHER.open(context, url), so the page is never
     * forced in-app.
     */
    public static final void start(Context context, String url) {
        LAUNCHER.open(context, url);
    }
}
