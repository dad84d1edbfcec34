/*
 * Extends the splash screen and hands its lifecycle to a LifecycleObserver that is built on first
 * use. Each lifecycle override runs the superclass step first and then forwards the same call to
 * the presenter. bindView attaches the splash views before passing the binding on. The presenter
 * receives a callback that opens the next screen through CleanActivityLauncher.
 */
package defPackage;

import android.os.Bundle;

import app.base.common.splash.SplashViewBinder;
import app.clean.group.CleanActivityLauncher;
import app.ui.progress.LifecycleObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.splash.ui.SplashActivity;
import app.splash.ui.binding.SplashBinding;

public final class PresenterActivity extends SplashActivity {

    /**
     * Built on the first getPresenter call through the factory singleton. The callback returns
     * Unit because the factory takes a Kotlin function, and it passes null as the launcher's
     * second argument.
     */
    public final Lazy presenter = LazyKt.lazy(() -> {
        LifecycleObserver.Factory factory = LifecycleObserver.Factory.Companion.INSTANCE.get();
        return factory.create(
                PresenterActivity.this,
                () -> {
                    CleanActivityLauncher.launch(PresenterActivity.this, null);
                    return Unit.INSTANCE;
                });
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    public final LifecycleObserver getPresenter() {
        return (LifecycleObserver) presenter.getValue();
    }

    @Override
    public void bindView(SplashBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The views are attached before the presenter learns the binding exists, so they are
        // already wired when onBindingCreated runs.
        SplashViewBinder.Companion.attach(this, binding);
        getPresenter().onBindingCreated(binding, savedInstanceState);
    }
}
