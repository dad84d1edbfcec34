/*
 * Drives a one-tap phone-number login built on JVerificationInterface and a separate account SDK,
 * through a singleton with static state. startLogin checks the activity, emulator, paid and report
 * gates, initialises the verify SDK when needed, and then reaches startLoginAuth, which styles the
 * auth page through configureUi before calling loginAuth. onAuthResult passes a returned token to
 * checkAccountToken, which runs a token login step whose outcome Call$4 tracks. login configures
 * and starts the account SDK with loginConfig and the helper callbacks, while checkLogin either
 * answers from a stored account or runs another login step. The static flags inProgress and
 * enabledFlag, set through their setters, feed isLoggedIn and isEnabledFlag.
 */
package app.equity.rights.account.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import trade.battery.matrices.ixdezo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app2.observe.core.api.AttributionObservable;

import app.common.base.track.event.ClickEvent;
import app.common.base.track.event.ScreenEvent;
import app.common.base.track.guard.LoginGuard;
import app.common.base.web.AgreementLinks;
import app.DeviceInfo;
import app.ixdezo.pay.PayPrefs;
import app.account.logging.ReportSender;
import app.config.display.DisplayUtil;
import app.equity.rights.theme.dialog.DialogHelper;

import app.base.net.SdkFacade;
import authsdk.base.common.device.EmulatorDetector;
import app.data.store.sql.LoginSdk;
import app.account.login.core.step.ErrorCallback;
import app.account.login.core.step.LoginConfig;
import app.account.login.core.step.LoginStep;
import app.account.model.AccountRecord;
import app.account.sync.AccountRepository;
import authsdk.login.core.setup.SdkVersion;

import app.config.flags.FeatureFlags;

public final class Call
{
    /**
     * Shared instance, and the static callbacks onInitResult and onAuthResult route their work
     * back through it.
     */
    public static final Call INSTANCE = new Call();
    /**
     * Only setInProgress sets this; while it is true, isLoggedIn returns true without looking at
     * any expiry.
     */
    public static boolean inProgress;
    /**
     * Settings object that login installs as the account SDK's converter; the SDK reads these
     * getters, and this class never calls them itself.
     */
    public static final LoginConfig loginConfig = new LoginConfig() {
        @Override
        public String getAppId() {
            return DeviceInfo.INSTANCE.getAppPackageName();
        }

        @Override
        public String getClientId() {
            String clientID= SdkFacade.getClientId();
            // Throws NullPointerException if SdkFacade returns a null client id, so null is never
            // handed to the SDK from here.
            Intrinsics.checkNotNullExpressionValue(clientID, "getClientId()");
            return clientID;
        }

        @Override
        public String getAccountUrl() {
            // The base URL changes with DeviceInfo's locale value and always ends in /v2/.
            return "https://account." + DeviceInfo.INSTANCE.getLocale() + "/v2/";
        }

        @Override
        public String getAppSecret() {
            // Reports the SDK version code as a string, and any exception from SdkFacade yields
            // null instead of breaking the config.
            try {
                return String.valueOf(SdkFacade.getVersionCode());
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public String getPackageName() {
            // Returns the same client id as getClientId, but here an exception is swallowed and
            // null comes back.
            try {
                return SdkFacade.getClientId();
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public int[] getSupportedVersions() {
            return new int[]{9, 11, 8};
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public int getTimeoutSeconds() {
            return 1;
        }

        @Override
        public String getSource() {
            return null;
        }
    };

    /**
     * SdkVersion.getVersion runs outside the try, so its exceptions propagate. Every setter runs
     * before start(), so the SDK starts with the converter, error listener and both callbacks
     * already in place. Any exception from configuring or starting is silently dropped, and
     * callers cannot tell whether the SDK started.
     */
    public final void login() {
        SdkVersion.getVersion(SdkFacade.getContext(), DeviceInfo.INSTANCE.getChannel());
        try {
            LoginSdk.SdkConfig sdkConfig = LoginSdk.getConfig(SdkFacade.getContext());
            sdkConfig.setConverter(loginConfig);
            sdkConfig.setListener(listener);
            sdkConfig.setEnabled(true);
            sdkConfig.setLoginCallback(new Call$7());
            sdkConfig.setStepCallback(new Call$6());
            sdkConfig.start();
        } catch (Exception e) {
        }

    }

    /**
     * Error hook that login gives to the account SDK; apart from rejecting a null context or
     * message it does nothing.
     */
    public static final ErrorCallback listener = new ErrorCallback() {
        @SuppressLint("WrongConstant")
        @Override
        public void onFailure(Context context, int i, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "msg");
        }
    };

    /**
     * Returns quietly for a null, finishing or destroyed activity. Otherwise it tracks
     * initialization_success, styles the page and opens it; configureUi must run first because
     * loginAuth shows the page with whatever UI config is installed. The result comes back to
     * onAuthResult with the same activity, page events go to Call$3, and exceptions are swallowed.
     */
    public final void startLoginAuth(final Activity activity) {

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        try {

            {
                app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
                obj.setOrigin("initialization_success");
                obj.setHeadline("jpushlogin");
                obj.getInstance().run();
            }

            configureUi(activity);

            JVerificationInterface.loginAuth(SdkFacade.getContext(),true ,
                    (code, content, operator) -> onAuthResult(activity, code, content, operator),
                    new Call$3());

        } catch (Exception e) {
        }

    }

    /**
     * Only setEnabledFlag sets this; when it is true, isEnabledFlag returns true regardless of the
     * stored expiry or version.
     */
    public static boolean enabledFlag;

    public final void setEnabledFlag(boolean z) {
        enabledFlag = z;
    }

    public final void setInProgress(boolean below) {
        inProgress = below;
    }

    /**
     * An expires of 0 means the stored PayPrefs expiry is used instead. Either way the answer
     * comes from isExpired's ten-year test, so an expiry a month ahead gives false and one fifteen
     * years ahead gives true.
     */
    public final boolean isLoggedIn(long expires)
    {
        if (inProgress) {
            return true;
        }
        return (expires != 0) ? this.isExpired(expires) : this.isExpired(PayPrefs.INSTANCE.getExpiry());
    }


    /**
     * Ten years in milliseconds: 10 × 365 × 24 × 3600 × 1000 = 315,360,000,000; the 10L literal
     * keeps the product in long arithmetic instead of overflowing int.
     */
    private static final long EXPIRES = 10L * 365 * 24 * 3600 * 1000;

    // An expiry more than ten years ahead counts as permanent.
    public final boolean isExpired(long tokenExpires) {
        // Measured from the current clock, so an expiry already in the past gives a negative
        // difference and false.
        return (tokenExpires - System.currentTimeMillis()) > EXPIRES;
    }


    /**
     * A null or empty token, or a dead activity, ends the call with nothing tracked. Otherwise it
     * tracks token_return_success and runs login step type 8 with the token under the "token" key,
     * and Call$4 handles the outcome. Exceptions, including those from step creation, are
     * swallowed.
     */
    public final void checkAccountToken(final Activity activity ,String token) {

        try {

            boolean isEmpty = token == null || token.length() == 0;

            if (isEmpty || activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            {
                app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
                obj.setOrigin("token_return_success");
                obj.setHeadline("jpushlogin");
                obj.getInstance().run();
            }

            LoginStep step = LoginStep.Factory.createStepFromContext(activity , 8);

            Bundle bundle = new Bundle();
            bundle.putString("token",token);

            step.executeWithBundle(bundle , new Call$4());

        } catch (Exception exception) {
        }
    }

    /**
     * Builds the auth page's look: a dialog sized by DialogHelper, a spinning loading dot, and
     * styled number, slogan, login button and privacy rows. It adds a hint toast and a top-right
     * close button, installs the config globally for the next loginAuth, and tracks the
     * mobile_number_login screen.
     */
    public final void configureUi(Activity activity) {

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        builder.setDialogTheme(DialogHelper.INSTANCE.getDialogWidth(SdkFacade.getContext(), AttributionObservable.getInstance()),
                345, 0, 0, true);

        ImageView start = new ImageView(activity);
        start.setImageResource(R.drawable.umcsdk_load_dot_white);
        // WRAP_CONTENT in both directions, and rule 13 centres the dot in its parent.
        RelativeLayout.LayoutParams startParams = new RelativeLayout.LayoutParams(-2, -2);
        startParams.addRule(13);
        start.setLayoutParams(startParams);
        // Spins the dot one full turn around its own centre, using pivots at 0.5 of its size,
        // every 1000 ms, and the -1 repeat count makes it repeat forever.
        Animation animation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        animation.setRepeatCount(-1);
        animation.setDuration(1000);

        // Hint toast handed to enableHintToast below, which the SDK shows while the privacy box is
        // unchecked.
        Toast toast = new app.equity.rights.CustomToast(SdkFacade.getContext());
        toast.setDuration(0);

        TextView textView = new TextView(SdkFacade.getContext());
        textView.setBackgroundResource(R.drawable.cm_ixdezo_toast_black_corner_200);
        textView.setTextColor(-1);
        textView.setTextSize(15.0f);
        textView.setPadding(30, 20, 30, 20);
        textView.setText("请阅读并同意协议");
        toast.setView(textView);
        toast.setGravity(17, 0, 0);

        builder.setAuthBGImgPath("cm_ixdezo_login_pop_bg_corner_22").
                setNavColor(FeatureFlags.getColor(SdkFacade.getContext(), R.color.cm_ixdezo_white))
                .setLoadingView(start, animation).setLogoHidden(true).setNumberColor(-3289155).setNumberTextBold(true).setNumberSize(28).setNumFieldOffsetY(37).setSloganTextColor(-4013374).setSloganTextSize(14).setSloganOffsetY(190).setLogBtnImgPath("cm_paidguide_33879f0_corner_22_selecter").setLogBtnHeight(50).setLogBtnTextBold(true).setLogBtnTextSize(16).setLogBtnTextColor(-1).setLogBtnOffsetY(121).setPrivacyCheckboxSize(26).setCheckedImgPath("cm_ixdezo_one_step_checked").setUncheckedImgPath("cm_ixdezo_one_step_unchecked").setPrivacyWithBookTitleMark(true).setPrivacyTopOffsetY(238).setPrivacyOffsetX(36).setPrivacyTextSize(11).enableHintToast(true, toast).setPrivacyTextCenterGravity(true).setPrivacyText("已阅读并同意", " ", "和", "并授权获取手机号").setAppPrivacyOne("《用户协议》", AgreementLinks.Companion.getInstance().getTitle(SdkFacade.getContext())).setAppPrivacyTwo("《隐私政策》", AgreementLinks.Companion.getInstance().getSubtitle(SdkFacade.getContext())).setAppPrivacyColor(FeatureFlags.getColor(SdkFacade.getContext(), R.color.cm_ixdezo_color_afafaf), FeatureFlags.getColor(SdkFacade.getContext(), R.color.cm_ixdezo_color_4c5cff));

        ImageView closeButton = new ImageView(activity);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
        // Sets 10 dp margins from the top and right edges; rules 11 and 10 with -1 align the
        // button to the parent's right and top.
        closeParams.setMargins(0, DisplayUtil.dp(10), DisplayUtil.dp(10), 0);
        closeParams.addRule(11, -1);
        closeParams.addRule(10, -1);

        closeButton.setLayoutParams(closeParams);
        closeButton.setImageResource(R.drawable.cm_ixdezo_btn_close);
        // The true flag makes a tap close the auth page, and onCloseView only tracks the click.
        builder.addCustomView(closeButton, true, Call::onCloseView);

        JVerifyUIConfig config = builder.build();

        JVerifyUIConfig uiConfig = config;
        // The same config is passed for both arguments, so a single layout serves both cases the
        // SDK distinguishes.
        JVerificationInterface.setCustomUIWithConfig(config, uiConfig);

        ScreenEvent obj = new ScreenEvent();
        obj.setScreen("mobile_number_login");
        obj.getInstance().run();
    }

    /**
     * True only when AccountRepository holds a stored account; a missing context, an exception or
     * an AssertionError all give false.
     */
    public final boolean isRiskFree() {
        boolean z = false;
        try {
            if (SdkFacade.getContext() == null)
                return false;
            if (AccountRepository.queryFirst(SdkFacade.getContext()) != null) {
                z = true;
            }
        } catch (Exception exception2) {
        } catch (AssertionError assertionError) {
        }
        return z;
    }

    /**
     * Without the flag, the stored expiry must still lie in the future and the stored version must
     * equal 1; an expiry equal to now already counts as lapsed.
     */
    public final boolean isEnabledFlag() {
        if (enabledFlag) {
            return true;
        }
        long l = PayPrefs.INSTANCE.getExpiry();
        if (System.currentTimeMillis() >= l)
            return false;
        return (PayPrefs.INSTANCE.getVersion() == 1);
    }

    /**
     * Returns the first stored account's accountKey, or null when there is no context, no account,
     * or an exception. When no account is stored it also clears the repository, so this read has a
     * side effect.
     */
    public final String  getDialogTheme() {
        String str = null;
        if (SdkFacade.getContext() == null) return null;
        try {
            AccountRecord account = AccountRepository.queryFirst(SdkFacade.getContext());
            if (account == null)
            {
                AccountRepository.clear(SdkFacade.getContext(), null);
            } else
                str = account.accountKey;
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * When LoginGuard says to skip, the method returns without ever calling callback. A stored
     * non-empty key answers true and then fires LoginNotifier; otherwise login step 11 runs and
     * Call$2 forwards its result. A null key makes length() throw, and the catch turns that, like
     * any other failure, into false. callback may be null.
     */
    public final void checkLogin(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (LoginGuard.INSTANCE.shouldSkip(context)) {
            return;
        }
        try {
            AccountRecord account = AccountRepository.queryFirst(context);
            if (account != null) {
                String key = account.accountKey;
                // A stored account with a key counts as already logged in.
                if (key.length() > 0) {
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                    LoginNotifier.getInstance().run();
                    return;
                }
            }
            LoginStep.Factory.createStepFromContext(context, 11).execute(new Call$2(callback));
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
    }

    /**
     * Each gate must pass in turn: a live activity, not an emulator, not paid, and ReportSender
     * allowing login; any failed gate returns silently. If the verify SDK is already initialised
     * the auth page opens directly, otherwise init runs first and onInitResult carries on.
     */
    public final void startLogin(Activity activity)
    {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
        {
            boolean old_is_emu = EmulatorDetector.isEmulator();
            if(!old_is_emu)
            {
                boolean is_paid = PayPrefs.INSTANCE.isPaid();
                if(!is_paid)
                {
                    boolean is_allow = ReportSender.INSTANCE.isLoginAllowed();
                    if (is_allow)
                    {
                        if (!JVerificationInterface.isInitSuccess()) {

                            JVerificationInterface.init(SdkFacade.getContext(),
                                    (code, content) -> onInitResult(activity, code, content));

                        } else {
                            startLoginAuth(activity);
                        }
                    }
                }
            }
        }
    }

    // 8000: the one-tap SDK finished initializing.
    public static final void onInitResult(Activity activity ,int  code, String content)
    {
        if(8000 == code)
        {
            INSTANCE.startLoginAuth(activity);
        }
        else
        {
            // Any other init code only tracks initialization_failed; nothing retries and the auth
            // page is never opened.
            app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
            obj.setOrigin("initialization_failed");
            obj.setHeadline("jpushlogin");
            obj.getInstance().run();
        }
    }

    // 6000: a login token was returned in s.
    public static final void onAuthResult(Activity activity , int i ,String s, String operator)
    {
        // Every code other than 6000 only tracks token_return_failed; 2016 and 6002 add their own
        // tagline, and any other code adds none.
        if(i != 6000)
        {
            if (i == 2016)
            {
                app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
                obj.setOrigin("token_return_failed");
                obj.setHeadline("jpushlogin");
                obj.setTagline("当前网络环境不支持认证");
                obj.getInstance().run();
            }
            else if(i == 6002)
            {
                app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
                obj.setOrigin("token_return_failed");
                obj.setHeadline("jpushlogin");
                obj.setTagline("取消一键登录");
                obj.getInstance().run();
            }
            else
            {
                app.common.base.track.event.Call obj = new app.common.base.track.event.Call();
                obj.setOrigin("token_return_failed");
                obj.setHeadline("jpushlogin");
                obj.getInstance().run();
            }
        }
        else
        {
            // s carries the token on this path, and checkAccountToken still drops it if it is
            // empty.
            INSTANCE.checkAccountToken(activity ,s);
        }
    }

    /**
     * Installed in configureUi as the close button's click handler; both parameters go unused.
     */
    public static final void onCloseView(Context context, View p1)
    {
        ClickEvent event = new ClickEvent();
        event.setAction("close");
        event.getInstance().run();
    }
}
