package app.ui.progress;

import android.app.Application;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.init.core.ApplicationLifecycleListener;
import app.init.core.AttributionInfo;
import app.core.security.util.StringDecoder;
import framework.sdk.core.registry.AppContext;

public final class StartTimeModule implements ApplicationLifecycleListener {

    public static final Helper helper;
    public static final ReadWriteProperty<Object, Long> startTimeDelegate;

    static {
        StringDecoder.decode("");
        helper = new Helper(null);
        startTimeDelegate = Delegates.INSTANCE.notNull();
    }

    public static final ReadWriteProperty getStartTimeDelegate() {
        return startTimeDelegate;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean z) {
        ApplicationLifecycleListener.ApplicationLifecycleListenerDefaults.onAttributionComplete(this, application, attributionInfo, z);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        helper.onStart(SystemClock.elapsedRealtime());
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        return ServiceRegistrantFactory.INSTANCE;
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {

    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {

    }

    public static final class Helper {
        public static final KProperty<Object>[] $$delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Helper.class),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Reflection.mutableProperty1(reference);
            properties[0] = reference;
            $$delegatedProperties = properties;
        }

        public Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }

        public final long getStartTime() {
            return ((Number) StartTimeModule.getStartTimeDelegate().getValue(this, $$delegatedProperties[0])).longValue();
        }

        public final void onStart(long j) {
            StartTimeModule.getStartTimeDelegate().setValue(this, $$delegatedProperties[0], j);
        }

    }
}
