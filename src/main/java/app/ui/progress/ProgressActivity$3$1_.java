/*
 * Handles the privacy dialog's accept path. It sends an event with the same title as the decline
 * callback but a different description, then records the agreement. It calls
 * AttributionSdk.INSTANCE.get() and then starts the owner's progress through its static access
 * helper.
 */
package app.ui.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.attribution.core.AttributionSdk;
import app.core.security.util.StringDecoder;
import net.ads.request.params.bundle.AdRequestParams;

import app.splash.base.PrivacyService;

// First callback of the privacy dialog: logs the event, notifies PrivacyService and starts the progress.
public final class ProgressActivity$3$1_ extends Lambda implements Function0 {

    public final ProgressActivity progress;

    public ProgressActivity$3$1_(final ProgressActivity progress) {
        super(0);
        this.progress = progress;
    }

    @Override
    public Object invoke() {
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        final AdRequestParams event = new AdRequestParams();
        event.setTitle(StringDecoder.decode("EhMdAgQRAAAXCBcJMAo="));
        event.setDescription(StringDecoder.decode("AwYGEQA="));
        event.get().send();
        // The agreement is stored before proceeding. On a later start, onBindingCreated then finds
        // it and skips the dialog.
        PrivacyService.PROVIDER.get().agree(ProgressActivity.access$getContext(progress));
        // The returned value is discarded. The call sits before access$proceed, so it runs before
        // the progress animation and the network listener start.
        AttributionSdk.INSTANCE.get();
        ProgressActivity.access$proceed(progress);
    }
}
