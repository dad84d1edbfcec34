/*
 * Runs the splash sequence for a SplashActivity. onBindingCreated starts the progress at once if
 * PrivacyService reports the agreement as given; otherwise it shows a DialogHelper dialog whose
 * callbacks either agree and proceed or revoke and finish. startProgress animates the progress bar
 * from 0 to 100 and subscribes stateListener to NetworkStatusProvider. Both feed applyAttribution
 * through the shared finished flag and attributionState. An attribution value that arrives early
 * ends the animation. Reaching 100 saves and publishes the value (NATURAL if none came), then
 * calls complete, which reports it, runs onComplete and finishes the activity.
 */
package app.ui.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.init.core.AttributionInfo;
import app.init.core.AttributionObservable;
import app.core.security.util.StringDecoder;
import app.init.plugin.TimestampProvider;
import app.ui.main.service.analytics.HostArgs;
import app.net.status.cache.monitor.NetworkStatusProvider;

import app.splash.base.DialogHelper;
import app.splash.base.PrivacyService;
import app.splash.ui.SplashActivity;
import app.splash.ui.binding.SplashBinding;

/**
 * Drives the splash progress bar and the privacy dialog; once the progress is done the
 * attribution state is saved and {@code onComplete} runs.
 */
public class ProgressActivity implements LifecycleObserver {

    /**
     * Builds a ProgressActivity for a SplashActivity and its completion callback, rejecting null
     * for either argument.
     */
    public static final class Factory implements LifecycleObserver.Factory {

        public Factory() {}

        @Override
        public LifecycleObserver create(final SplashActivity activity, final Function0<Unit> onComplete) {
            Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(onComplete, StringDecoder.decode(""));
            final ProgressActivity activity_ = new ProgressActivity(activity, onComplete);
            return activity_;
        }

        /**
         * This overload exists for the static initializer, which passes null as the marker.
         */
        public Factory(final DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Factory FACTORY;

    static {
        StringDecoder.decode("");
        FACTORY = new Factory(null);
    }

    public final SplashActivity activity;

    public final Function0<Unit> onComplete;

    /**
     * Resolves the application context once, on the first context() call, and reuses it for every
     * NetworkStatusProvider and PrivacyService call.
     */
    public final Lazy<Context> contextLazy = LazyKt.lazy(new Function0<Context>() {
        @Override
        public Context invoke() {
            final Context ret = activity.getApplicationContext();
            return ret;
        }
    });

    /**
     * Created on the first dialogHelper() call, which only happens in onBindingCreated's
     * not-yet-agreed branch. The first callback agrees and proceeds; the second revokes and
     * finishes.
     */
    public final Lazy<DialogHelper> dialogHelperLazy = LazyKt.lazy(new Function0<DialogHelper>() {
        @Override
        public DialogHelper invoke() {
            return DialogHelper.DialogHelperFactory.INSTANCE.get().create(
                    activity,
                    new ProgressActivity$3$1_(ProgressActivity.this),
                    new ProgressActivity$3$1(ProgressActivity.this)
            );
        }
    });

    /**
     * Set to true by updateProgress when the animated value reaches 100 and never reset.
     * applyAttribution reads it to choose between completing and ending the animation early.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Holds the latest value from stateListener. It is null until the first callback, and
     * applyAttribution treats null as NATURAL.
     */
    public final AtomicReference<AttributionInfo> attributionState = new AtomicReference<>();

    public SplashBinding binding;

    public ValueAnimator animator;

    /**
     * Registered in startProgress. It is removed in onDestroy and in applyAttribution's null
     * branch. Each callback stores the value before re-running applyAttribution, so that call sees
     * it.
     */
    public final Function1<AttributionInfo, Unit> stateListener = new Function1<AttributionInfo, Unit>() {
        @Override
        public Unit invoke(final AttributionInfo state) {
            Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));
            attributionState.set(state);
            applyAttribution(StringDecoder.decode(""));
            return Unit.INSTANCE;
        }
    };

    public ProgressActivity(final SplashActivity activity_, final Function0<Unit> onComplete_) {
        Intrinsics.checkNotNullParameter(activity_, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onComplete_, StringDecoder.decode(""));
        this.activity = activity_;
        this.onComplete = onComplete_;
    }

    // Static entry points used by the dialog callbacks ProgressActivity$3$1 and ProgressActivity$3$1_.
    public static final Context access$getContext(final ProgressActivity progress) {
        return progress.context();
    }

    public static final SplashActivity access$getActivity(final ProgressActivity progress) {
        return progress.activity;
    }

    public static final void access$proceed(final ProgressActivity progress) {
        progress.proceed();
    }

    public static final void access$applyAttribution(final ProgressActivity progress, final String reason) {
        progress.applyAttribution(reason);
    }

    public static final AtomicReference access$getAttributionState(final ProgressActivity progress) {
        return progress.attributionState;
    }

    @Override
    public void onDestroy() {
        // Detaching the listener and cancelling the animator stops further applyAttribution calls
        // after destruction. Nulling the field makes a later non-finished call with a stored value
        // throw instead of ending a dead animator.
        NetworkStatusProvider.DEFAULT.get().removeListener(stateListener);
        if (animator != null) {
            animator.cancel();
        }
        this.animator = null;
    }

    @Override
    public void onBindingCreated(final SplashBinding binding_, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding_, StringDecoder.decode(""));
        this.binding = binding_;
        final HostArgs event = new HostArgs();
        event.setSortOrder(StringDecoder.decode(""));
        // Elapsed milliseconds from the recorded start time to now, truncated to int. For example,
        // a clock at 12,500 and a start at 10,000 give 2,500.
        event.setTimeout((int) (SystemClock.elapsedRealtime() - StartTimeModule.helper.getStartTime()));
        event.get().send();
        final Context context = this.context();
        if (PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(context)) {
            this.proceed();
        } else {
            // Returns early if the dialog is already showing, so a repeated binding callback
            // neither re-registers the listener nor shows the dialog twice.
            if (this.dialogHelper().isShowing()) {
                return;
            }
            // Passed as the show listener, so the onDialogDismiss event is sent each time the
            // dialog appears.
            this.dialogHelper().setOnShowListener(ProgressActivity::onDialogDismiss);
            this.dialogHelper().show();
        }
    }

    public final Context context() {
        final Object value = this.contextLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return (Context) value;
    }

    public final DialogHelper dialogHelper() {
        return (DialogHelper) this.dialogHelperLazy.getValue();
    }

    public static final void onDialogDismiss(final DialogInterface dialog) {
        final HostArgs event = new HostArgs();
        event.setSortOrder(StringDecoder.decode(""));
        event.get().send();
    }

    public final void proceed() {
        startProgress();
    }

    public final void startProgress() {
        final SplashBinding binding = this.binding;
        if (binding == null) {
            // The binding must be set by onBindingCreated first. Otherwise this intrinsic always
            // throws, which makes the following throw unreachable.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        final QMUIProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(""));
        progressBar.setVisibility(View.VISIBLE);
        // Counts 0 to 100 to match the bar's maximum of 100. The duration from TimestampProvider
        // is in milliseconds, so 3,000 moves the bar about one step every 30 ms.
        final ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        this.animator = animator;
        animator.setDuration(TimestampProvider.INSTANCE.get().getTimestamp());
        progressBar.setMaxValue(100);
        progressBar.setType(2);
        animator.addUpdateListener(v -> updateProgress(progressBar, this, v));
        animator.start();
        // Subscribing after start means any attribution value reaching the listener finds a
        // non-null animator to end.
        NetworkStatusProvider.DEFAULT.get().addListener(this.context(), this.stateListener);
    }

    /**
     * Called on every animation frame. Whether the animation runs out naturally or is cut short by
     * end(), the final value of 100 marks it finished and hands control to applyAttribution.
     */
    public static final void updateProgress(final QMUIProgressBar progressBar, final ProgressActivity progress, final ValueAnimator v) {
        Intrinsics.checkNotNullParameter(progressBar, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progress, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
        final Object animatedValue = v.getAnimatedValue();
        if (animatedValue == null) {
            // Guards against the animator reporting no value before the int cast unboxes it.
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            final int progressValue = (int) animatedValue;
            progressBar.setProgress(progressValue);
            if (progressValue >= 100) {
                progress.finished.compareAndSet(false, true);
                progress.applyAttribution(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Called from two places: the animator at 100 and the listener on each new value. For example,
     * if UNNATURAL arrives at 40%, the flag is still false, so end() jumps to 100; updateProgress
     * then sets the flag and re-enters here, and the value is saved, published and completed. If
     * 100 is reached with nothing stored, NATURAL is saved and the listener is dropped.
     */
    public final void applyAttribution(final String reason) {
        final boolean finished = this.finished.get();
        if (finished) {
            final AttributionInfo result = this.attributionState.get();
            if (result == null) {
                NetworkStatusProvider.DEFAULT.get().removeListener(this.stateListener);
                NetworkStatusProvider.DEFAULT.get().saveStatus(context(), AttributionInfo.NATURAL);
                AttributionObservable.INSTANCE.publish(AttributionInfo.NATURAL);
                this.complete();
            } else {
                // Values other than the two listed cases fall through with no action, leaving the
                // activity open.
                switch (result) {
                    case NATURAL: {
                        NetworkStatusProvider.DEFAULT.get().saveStatus(context(), AttributionInfo.NATURAL);
                        AttributionObservable.INSTANCE.publish(AttributionInfo.NATURAL);
                        this.complete();
                        break;
                    }
                    case UNNATURAL: {
                        NetworkStatusProvider.DEFAULT.get().saveStatus(context(), AttributionInfo.UNNATURAL);
                        AttributionObservable.INSTANCE.publish(AttributionInfo.UNNATURAL);
                        this.complete();
                        break;
                    }
                }
            }
        } else {
            final AttributionInfo result = this.attributionState.get();
            if (result != null) {
                switch (result) {
                    case NATURAL:
                    case UNNATURAL: {
                        if (this.animator == null) {
                            // The animator is null before startProgress and after onDestroy. A
                            // stored value at either point throws rather than being dropped
                            // silently.
                            throw new IllegalArgumentException(StringDecoder.decode("").toString());
                        } else {
                            // end() sets the final value of 100 on the running animator, which
                            // triggers updateProgress synchronously and completes through the
                            // finished branch.
                            this.animator.end();
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the status back from NetworkStatusProvider instead of taking a parameter, so
     * saveStatus must run first. A null read throws before reporting, onComplete or finish.
     */
    public final void complete() {
        final AttributionInfo state = NetworkStatusProvider.DEFAULT.get().readStatus(context());
        if (state == null) {
            throw new IllegalStateException(StringDecoder.decode("").toString());
        }

        NetworkStatusProvider.DEFAULT.get().reportEvent(this.context(), state);
        this.onComplete.invoke();
        this.activity.finish();
    }

    /**
     * The remaining lifecycle callbacks delegate to LifecycleDispatch; this class adds behavior
     * only in onBindingCreated and onDestroy.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LifecycleObserver.LifecycleDispatch.onCreate(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        LifecycleObserver.LifecycleDispatch.onStart(this);
    }

    @Override
    public void onResume() {
        LifecycleObserver.LifecycleDispatch.onResume(this);
    }

    @Override
    public void onPause() {
        LifecycleObserver.LifecycleDispatch.onPause(this);
    }

    @Override
    public void onStop() {
        LifecycleObserver.LifecycleDispatch.onStop(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        LifecycleObserver.LifecycleDispatch.onSaveInstanceState(this, outState);
    }
}
