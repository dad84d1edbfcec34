/*
 * Shows a web page, whose URL arrives as the "url" intent extra, in a web view under a top bar
 * with a close button. start builds that intent. bindView sets up the bar, the web settings, a
 * loading overlay tied to page start and finish, and popup-window handling, then loads the URL.
 * Each popup window gets a throwaway WebView, kept in popupWebViews, whose navigation is
 * redirected into the main view. onDestroy tears down the main view first, then every popup view.
 */
package defPackage

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.splash.base.BindingActivity
import app.common.core.activity.ActivitySetup
import app.web.databinding.WebActivityBinding
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.qmuiteam.qmui.widget.webview.QMUIWebView
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient
import lib.ui.core.core.ViewClickListener
import trade.battery.matrices.base.R

class WebActivity : BindingActivity<WebActivityBinding>() {
  /**
   * Holds every WebView made for a popup-window request so onDestroy can destroy them; entries are
   * only ever added here and are cleared in onDestroy.
   */
  private val popupWebViews = mutableListOf<WebView>()

  /**
   * Back steps through the main web view's history first; the activity closes only when there is
   * no earlier page.
   */
  override fun onBackPressed() {
    val webView = getBinding().webView
    if (webView.canGoBack()) {
      webView.goBack()
    } else {
      super.onBackPressed()
    }
  }

  override fun onDestroy() {
    val webView: QMUIWebView = getBinding().webView
    val parent = webView.parent
    (parent as ViewGroup).removeView(webView)
    webView.stopLoading()
    webView.settings.javaScriptEnabled = false
    webView.clearHistory()
    webView.clearView()
    webView.removeAllViews()
    webView.destroy()
    // Popup views were never added to any layout, so they are only destroyed and then dropped from
    // the list.
    popupWebViews.forEach { it.destroy() }
    popupWebViews.clear()
    super.onDestroy()
  }

  @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
  override fun bindView(binding: WebActivityBinding, savedInstanceState: Bundle?) {
    ActivitySetup.prepare(this)
    ActivitySetup.apply(this)
    binding.topBar.apply {
      setTitle(AppUtils.getAppName()).apply {
        setTextColor(ContextCompat.getColor(this@WebActivity, R.color.cm_base_black))
        setTextSize(19f)
      }
      setTitleGravity(Gravity.CENTER_VERTICAL)
      addLeftBackImageButton().apply {
        setImageResource(R.drawable.cm_base_ic_close_black)
        setOnClickListener(object : ViewClickListener() {
          override fun onViewClick(view: View) {
            finish()
          }
        })
      }
    }
    binding.webView.apply {
      val webSetting = settings
      webSetting.javaScriptEnabled = true
      webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH)
      webSetting.setGeolocationEnabled(false)
      webSetting.setSupportZoom(false)
      webSetting.loadWithOverviewMode = true
      webSetting.builtInZoomControls = true
      webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
      webSetting.useWideViewPort = true
      // Together with javaScriptCanOpenWindowsAutomatically, this makes window-opening requests
      // reach onCreateWindow below instead of loading in the same view.
      webSetting.setSupportMultipleWindows(true)
      webSetting.supportMultipleWindows()
      webSetting.allowFileAccess = false
      webSetting.pluginState = WebSettings.PluginState.ON
      webSetting.javaScriptCanOpenWindowsAutomatically = true
      webSetting.allowContentAccess = true
      webSetting.textZoom = 100
      webSetting.cacheMode = WebSettings.LOAD_DEFAULT
      webSetting.databaseEnabled = true
      webSetting.domStorageEnabled = true
      webSetting.setAppCacheEnabled(true)
      // The condition is true only on API 18 and above.
      if (Build.VERSION.SDK_INT > 17) {
        webSetting.mediaPlaybackRequiresUserGesture = true
      }
      // The mixedContentMode setting is applied only from API 21 onward.
      if (Build.VERSION.SDK_INT >= 21) {
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
      }
      webViewClient = object : QMUIWebViewClient(true, true) {
        override fun onPageFinished(view: WebView, url: String) {
          super.onPageFinished(view, url)
          // onPageStarted shows the loading overlay and this hides it 600 ms after the page
          // finishes; a redirect starts a new page and shows the overlay again.
          binding.emptyView.postDelayed({
            binding.emptyView.hide()
          }, 600)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          binding.emptyView.show(true, getString(R.string.cm_base_loading), null, null, null)
        }
      }
      webChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
          view: WebView,
          isDialog: Boolean,
          isUserGesture: Boolean,
          resultMsg: Message
        ): Boolean {
          // The new window's target URL is loaded in the main web view
          val webView2 = WebView(view.context)
          // Tracked here so the popup view is destroyed with the activity.
          popupWebViews.add(webView2)
          webView2.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
              view: WebView,
              request: WebResourceRequest
            ): Boolean {
              // The popup's first navigation is loaded in the main view instead, and returning
              // true stops the popup from loading it, so the popup never shows content.
              binding.webView.loadUrl(request.url.toString())
              return true
            }
          }
          // Putting the popup into the transport and sending the message tells the web view which
          // view hosts the new window; returning true reports that a window was created.
          val transport = resultMsg.obj as WebView.WebViewTransport
          transport.webView = webView2
          resultMsg.sendToTarget()
          return true
        }
      }
    }
    // If the extra is missing or empty, nothing is loaded, onPageStarted never runs, and no
    // loading overlay appears.
    intent.extras?.getString("url")?.takeIf { it.isNotEmpty() }?.let {
      binding.webView.loadUrl(it)
    }
  }

  override fun createBinding(inflater: LayoutInflater): WebActivityBinding {
    return WebActivityBinding.inflate(inflater)
  }

  companion object {
    /**
     * Opens this screen with the given URL; an empty string leads to a blank page because bindView
     * skips empty values.
     */
    fun start(context: Context, url: String) {
      val intent = Intent(context, WebActivity::class.java)
      // The "url" key must match the one read in bindView.
      intent.putExtra("url", url)
      context.startActivity(intent)
    }
  }
}
