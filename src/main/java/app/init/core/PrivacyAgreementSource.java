/*
 * Declares a single check for whether the privacy agreement has been accepted, given a Context.
 */
package app.init.core;

import android.content.Context;

public interface PrivacyAgreementSource {
    boolean isPrivacyAgreementAgreed(Context context);
}
