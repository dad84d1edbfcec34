package app.h5.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import trade.battery.matrices.ixdezo.R;
import trade.battery.matrices.ixdezo.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.util3.TickCountdownTimer;
import module.common.core.permission.dialog.ContentDialog;
import app.config.flags.FeatureFlags;
import guide.lib.core.paid.UrlConfig;

/**
 * 购买协议弹窗
 * 
 * 功能说明：
 * 1. 显示购买试用说明和自动续费协议
 * 2. 提供倒计时确认功能
 * 3. 支持WebView显示协议详情
 */
public final class PurchaseAgreementDialog extends ContentDialog {
    
    public final VipGoods vipGoods;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onClose;
    
    // UI组件引用
    public TextView tvAgree;
    public ImageView ivFinish;
    public TextView tvPurchaseTitle;
    public TextView tvOriPrice;
    public WebView webView;
    public TickCountdownTimer countDownTimer;

    /**
     * 构造函数
     * 
     * @param mContext 上下文
     * @param vipGoods VIP商品信息
     * @param onConfirm 确认回调
     * @param onClose 关闭回调
     */
    public PurchaseAgreementDialog(Context mContext, 
                                  VipGoods vipGoods,
                                  Function0<Unit> onConfirm,
                                  Function0<Unit> onClose) {
        super(mContext, createView(mContext), -1, -1, 0, 0.0f, 0, 112, null);
        this.vipGoods = vipGoods;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }
    
    /**
     * 创建弹窗视图
     */
    private static View createView(Context mContext) {
        // 创建父布局
        FrameLayout parentLayout = new FrameLayout(mContext);
        
        // 加载视图
        return LayoutInflater.from(mContext)
                .inflate(R.layout.cm_ixdezo_dialog_purchase_agreement, parentLayout);
    }

    @Override
    public void dismiss() {
        // 取消倒计时
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 绑定视图组件
        initializeViews();
        
        // 设置标题文本
        updateTitleText();
        
        // 设置点击事件
        setupClickListeners();
        
        // 设置倒计时
        setupCountdown();
        
        // 初始化WebView
        setupWebView();
    }
    
    /**
     * 初始化视图组件
     */
    private void initializeViews() {
        webView = findViewById(R.id.webview);
        tvAgree = findViewById(R.id.tv_agree);
        ivFinish = findViewById(R.id.iv_finish);
        tvPurchaseTitle = findViewById(R.id.tv_purchase_title);
        tvOriPrice = findViewById(R.id.tv_ori_price);
    }
    
    /**
     * 更新标题文本
     */
    private void updateTitleText() {
        if (vipGoods.getDays() - 1 == 0) {
            if (tvPurchaseTitle != null) {
                tvPurchaseTitle.setText(vipGoods.getPrice() + "元试用" + 1 + "天");
            }
        } else {
            if (tvPurchaseTitle != null) {
                tvPurchaseTitle.setText(vipGoods.getPrice() + "元试用" + (vipGoods.getDays() - 1) + "天");
            }
        }
        
        if (tvOriPrice != null) {
            tvOriPrice.setText("试用到期后自动续费每年会员" + vipGoods.getOriPrice() + "元");
        }
    }
    
    /**
     * 设置点击事件监听器
     */
    private void setupClickListeners() {
        if (tvAgree != null) {
            tvAgree.setOnClickListener(v -> {
                onConfirm.invoke();
                dismiss();
            });
        }
        
        if (ivFinish != null) {
            ivFinish.setOnClickListener(v -> {
                if (FeatureFlags.INSTANCE.isCloseOnAgree()) {
                    onClose.invoke();
                } else {
                    onConfirm.invoke();
                }
                dismiss();
            });
        }
    }
    
    /**
     * 设置倒计时功能
     */
    private void setupCountdown() {
        if (FeatureFlags.INSTANCE.isCountdownEnabled()) {
            startCountdown();
        } else {
            if (tvAgree != null) {
                tvAgree.setText("同意并继续");
            }
        }
    }
    
    /**
     * 启动倒计时
     */
    public final void startCountdown() {
        // 创建倒计时动作
        final class TickAction extends Lambda<Unit> implements Function1<Long, Unit> {
            TickAction() {
                super(1);
            }

            public void updateText(long second) {
                if (tvAgree != null) {
                    tvAgree.setText("同意并继续 " + second + "s");
                }
            }

            @Override
            public Unit invoke(Long second) {
                updateText(second);
                return Unit.INSTANCE;
            }
        }

        final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
            FinishAction() {
                super(0);
            }

            // 倒计时结束时若弹窗仍在显示，自动点击“同意”
            private void dismissAfterClick() {
                try {
                    if (isShowing()) {
                        if (tvAgree != null) {
                            tvAgree.performClick();
                        }
                    }
                } catch (Throwable e) {
                    // 失败时忽略
                }
            }

            @Override
            public Unit invoke() {
                dismissAfterClick();
                return Unit.INSTANCE;
            }
        }

        countDownTimer = new TickCountdownTimer(6000L, 1000L, new TickAction(), new FinishAction());
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
    
    /**
     * 设置WebView
     */
    public final void setupWebView() {
        configureWebSettings();
        configureWebViewClient();
        configureWebChromeClient();
        loadAgreementUrl();
    }
    
    /**
     * 配置WebView设置
     */
    public final void configureWebSettings() {
        WebSettings setting = (webView == null ? null : webView.getSettings());
        WebSettings webSettings = setting;
        Intrinsics.checkNotNull(webSettings);
        
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setGeolocationEnabled(false);
        
        // 缩放设置
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        
        // 多窗口支持
        webSettings.setSupportMultipleWindows(true);
        webSettings.supportMultipleWindows();
        
        // 文件访问
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowContentAccess(true);
        
        // 其他设置
        webSettings.setTextZoom(100);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        
        if (Build.VERSION.SDK_INT > 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
    
    /**
     * 配置WebView客户端
     */
    private void configureWebViewClient() {
        if (webView != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 非http(s)链接交给外部应用打开
                    if (!StringsKt.startsWith(url, "http:", false)
                            && !StringsKt.startsWith(url, "https:", false)) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            Log.e("DialogAutoAgreement", " Exception is ==== >>> " + e);
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    
    /**
     * 配置WebChrome客户端
     */
    private void configureWebChromeClient() {
        if (webView != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(
                        WebView webView,
                        ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // 返回true表示已处理，不打开文件选择
                    return true;
                }
            });
        }
    }
    
    /**
     * 加载协议URL
     */
    private void loadAgreementUrl() {
        if (webView != null) {
            String agreementUrl = UrlConfig.INSTANCE.getVipAgreementUrl();
            webView.loadUrl(agreementUrl);
        }
    }
}
