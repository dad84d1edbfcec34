/*
 * Handles the privacy dialog's decline path by sending an analytics event, revoking the privacy
 * agreement for the application context, and finishing the splash activity. The progress bar is
 * never started on this path.
 */
package app.ui.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.security.util.StringDecoder;
import net.ads.request.params.bundle.AdRequestParams;

import app.splash.base.PrivacyService;

// Second callback of the privacy dialog: logs the event, notifies PrivacyService and closes the activity.
public final class ProgressActivity$3$1 extends Lambda implements Function0 {

    public final ProgressActivity progress;

    public ProgressActivity$3$1(final ProgressActivity progress) {
        super(0);
        this.progress = progress;
    }

    @Override
    public Object invoke() {
        // Runs the handler for its side effects only; the Unit return just satisfies the Function0
        // contract.
        handle();
        return Unit.INSTANCE;
    }

    public final void handle() {
        final AdRequestParams event = new AdRequestParams();
        event.setTitle(StringDecoder.decode("EhMdAgQRAAAXCBcJMAo="));
        event.setDescription(StringDecoder.decode("EAQSARYX"));
        event.get().send();
        // The static access helpers hand over the owner's lazily built application context and its
        // SplashActivity.
        PrivacyService.PROVIDER.get().revokeAgreement(ProgressActivity.access$getContext(progress));
        ProgressActivity.access$getActivity(progress).finish();
    }
}
