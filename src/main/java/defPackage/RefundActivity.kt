/*
 * Hosts a refund web page in a WebView and bridges it to native order and refund logic. bindView
 * first builds a JSBuilder with page clients, then attaches it to the WebView, loads the refund
 * URL and subscribes to the view model. Named actions from the page reach handleJsAction, which
 * mostly posts the work to the UI thread, while the view model's LiveData results are pushed back
 * to the page as custom actions. Loaded orders are cached in orderList so that a submitted refund
 * can be matched by orderId. The WebView and Chrome clients share the isLoading flag to decide
 * when to hide the progress layout.
 */
package defPackage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.HandlerThread
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.init.binding.IapH5Binding
import app.auth.session.TokenRefresher
import app.h5.viewmodel.IapH5ViewModel
import app.main.core.feature.web.DisplayConfig
import app.main.core.feature.worker.BaseWorker
import app.sdk.battery.ClientInfoProvider
import app.util.common.ToastUtils
import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.CallbackContext
import com.chaos.library.PluginResult
import com.google.gson.Gson
import java.net.URL
import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject
import app.base.net.SdkFacade
import trade.battery.matrices.ixdezo.api.VipOrder
import app.splash.base.BindingActivity

class RefundActivity : BindingActivity<IapH5Binding>() {

    // The "refund.url" setting points the page at another server (a local one).
    private var refundUrl: String = System.getProperty("refund.url", "https://refund.${ClientInfoProvider.INSTANCE.get().getBaseHost(SdkFacade.getContext())}/")
    /**
     * These names are matched by handleJsAction's when. The first three are sent to the page, and
     * the remaining five are received from it.
     */
    private val orderListAction = "action_to_js_order_list"
    private val appNameAction = "action_to_js_app_name"
    private val refundStateAction = "action_to_js_refund_state"
    private val initSuccessAction = "init_success_task"
    private val jsSubmitAction = "js_submit"
    private val onBackAction = "on_back"
    private val copyAction = "copywrite"
    private val loadMoreAction = "on_loadmore"
    /**
     * Holds the last URL seen by shouldOverrideUrlLoading, or refundUrl when that URL was null.
     */
    private var currentUrl: String? = null
    private var hasError: Boolean = false
    /**
     * Set when a page starts and cleared the first time progress reaches 100, so the progress
     * layout is hidden once per load even if progress is reported again.
     */
    private var isLoading: Boolean = false
    private var pageStartTime: Long = 0
    /**
     * Stays null until the first order list arrives, and submitRefund searches it; a refund for an
     * order not yet loaded therefore sends no request.
     */
    private var orderList: MutableList<VipOrder>? = null
    private var jsBuilder: JSBuilder? = null
    /**
     * Started in initWebView and stopped with quitSafely in onDestroy, which lets already queued
     * messages finish before the thread ends.
     */
    private var downloadThread: HandlerThread? = null


    // The activity-scoped ViewModel that by viewModels() gives (the Kotlin extension is not
    // visible in this build).
    val viewModel: IapH5ViewModel by lazy { ViewModelProvider(this)[IapH5ViewModel::class.java] }

    override fun createBinding(inflater: LayoutInflater): IapH5Binding {
        return IapH5Binding.inflate(inflater)
    }

    override fun bindView(binding: IapH5Binding, savedInstanceState: Bundle?) {
        // Order matters here: initWebView creates jsBuilder, and every jsBuilder?. call in
        // initView is skipped while it is null.
        initWebView()
        initView()
    }

    private fun initWebView() {
        downloadThread = HandlerThread("download").apply { start() }
        val gson = Gson()
        jsBuilder = JSBuilder()
        val client = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress layout is hidden here and also in onProgressChanged, so whichever
                // callback comes first hides it.
                binding.progressLayout.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoading = true
                hasError = false
                pageStartTime = System.currentTimeMillis()
                binding.progressLayout.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                hasError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                hasError = true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                hasError = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning super's result leaves the navigation itself to the WebView; only the
                // URL is recorded.
                currentUrl = url ?: refundUrl
                return super.shouldOverrideUrlLoading(view, url)
            }

        }
        val chromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // For example, if progress 100 is reported twice, the first call hides the layout
                // and the second is skipped because isLoading is already false.
                if (newProgress >= 100 && isLoading) {
                    isLoading = false
                    binding.progressLayout.visibility = View.GONE
                }
            }
        }
        jsBuilder?.setWebViewClient(client)
        jsBuilder?.setWebViewChrome(chromeClient)
    }

    fun initView() {
        setupJsBuilder()
        DisplayConfig.configure(binding.webView)
        binding.webView.loadUrl(refundUrl)
        // This is sent right after loadUrl, possibly before the page can receive it; initSuccess
        // sends it again once the page reports init_success_task.
        sendAppName()
        observeViewModel()

    }

    fun observeViewModel() {
        // The activity is the lifecycle owner, so updates are delivered only while it is started
        // and stop after it is destroyed.
        viewModel.orderListLiveData.observe(this) {
            updateOrderList(it)
        }
        viewModel.refundLiveData.observe(this) {
            onRefundState(it)
        }
    }

    /**
     * With no WebView history, the screen closes only when the current URL path is exactly "/".
     * Any other path, or a URL that can't be parsed (including a null one), consumes the press
     * without closing.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Leave the screen only when the web page is at its root path
            try {
                val urlWeb = URL(binding.webView.url)
                val path = urlWeb.path
                if (arrayOf("/").contains(path)) {
                    super.onBackPressed()
                    return
                }
                return
            } catch (e: Exception) {
                return
            }
        }
    }

    override fun onDestroy() {
        downloadThread?.quitSafely()
        downloadThread = null
        super.onDestroy()
    }

    /**
     * Every action, known or not, gets an OK plugin result and the fixed return string at once,
     * before the posted UI-thread work runs. For submit and copy, args!! throws inside the posted
     * block when the page sends no arguments.
     */
    fun handleJsAction(action: String?, args: JSONObject?, ctx: CallbackContext?): String {
        when (action) {
            initSuccessAction -> runOnUiThread {
                initSuccess()
            }
            jsSubmitAction -> runOnUiThread {
                submitRefund(args!!)
            }
            onBackAction -> runOnUiThread {
                handleBack()
            }
            loadMoreAction -> {
                // Asks the view model for the next page of orders, on the calling thread rather
                // than through runOnUiThread.
                viewModel.getOrderList(viewModel.pageNum + 1)
            }
            copyAction -> {
                runOnUiThread {
                    copyOrderId(args!!)
                }
            }
        }
        ctx?.sendPluginResult(PluginResult(PluginResult.Status.OK, "callback result"))
        return "sync result js use promise read"
    }

    private fun copyOrderId(args: JSONObject) {
        // getJSONObject throws when "params" is absent. A missing orderId is copied as optString's
        // empty default.
        val params = args.getJSONObject("params")
        copyToClipboard(this, params.optString("orderId"))
    }

    private fun handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            // Unlike onBackPressed, this closes the screen whatever path the page is on.
            finish()
        }
    }

    private fun initSuccess() {
        // Loading page 1 makes the next order list replace the cache instead of appending to
        // it.
        viewModel.getOrderList(1)
        sendAppName()
    }

    /**
     * These receive the page's reply to each custom action; the replies are discarded.
     */
    internal fun onOrderListResult(result: String?) {}
    internal fun onAppNameResult(result: String?) {}
    internal fun onRefundStateResult(result: String?) {}

    fun sendAppName() {
        // The app name comes from the resource id that ClientInfoProvider returns for this context
        // and is sent under the key app_name.
        jsBuilder?.callJsCustomAction(
            appNameAction, JSONObject().put(
                "app_name", resources.getString(
                    ClientInfoProvider.INSTANCE.get().getAppNameResId(this)
                )
            )
        ) {
            onAppNameResult(it)
        }
    }


    // The first page replaces the cached orders; later pages are appended
    private fun updateOrderList(list: List<VipOrder>) {
        // For example, with 10 cached orders, a page-2 list of 10 grows the cache to 20, while a
        // page-1 list replaces it. An empty cache is always replaced.
        if (orderList.isNullOrEmpty() || viewModel.pageNum == 1) {
            orderList = list.toMutableList()
        } else {
            orderList?.addAll(list)
        }
        // Only the newly received page is sent, not the whole cache. It is sent as a JSON string
        // nested inside the orderList field.
        val listStr = Gson().toJson(list)
        jsBuilder?.callJsCustomAction(orderListAction, JSONObject().put("orderList", listStr)) {
            onOrderListResult(it)
        }
    }

    private fun submitRefund(args: JSONObject) {
        val params = args.getJSONObject("params")
        val orderId = params.optString("orderId")
        val userName = params.optString("userName")
        val phone = params.optString("phone")
        // A missing reason is read as 0 by optInt.
        val typeInt = params.optInt("reason")
        val productName = params.optString("productName")
        val suggest = params.optString("suggest")
        // The match uses the cached orders only; with no match the method returns silently and
        // nothing is reported to the page.
        val order = orderList?.find {
            it.orderId == orderId
        }
        if (order != null) viewModel.refundOrder(order, userName, phone, productName, typeInt, suggest)
    }

    private fun onRefundState(state: Boolean) {
        if (state) {
            // A successful refund triggers a token refresh before the result is sent to the page.
            TokenRefresher.instance.refresh(true)
        }
        jsBuilder?.callJsCustomAction(
            refundStateAction,
            JSONObject().put("refund", state.toString())
        ) { onRefundStateResult(it) }
    }

    fun copyToClipboard(context: Context, str: String?) {
        // When BaseWorker.isBlocked reports true for this context, the method returns without
        // touching the clipboard or showing the toast.
        if (BaseWorker.isBlocked(context)) {
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("id", str))
        ToastUtils.show(context, "复制成功", android.widget.Toast.LENGTH_SHORT)
    }

    fun setupJsBuilder() {
        // Registers AlexChaosPlugin under the name "Alex" and routes every custom action from the
        // page to handleJsAction; buider() completes the chain.
        jsBuilder?.setWebView(binding.webView)
            ?.setActivity(this)
            ?.registerChaosPlugIn("Alex", AlexChaosPlugin::class.java)
            ?.addCustomActionListener { action, data, ctx ->
                handleJsAction(action, data, ctx)
            }?.buider()
    }
}
