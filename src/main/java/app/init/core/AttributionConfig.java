package app.init.core;

import android.content.Context;

public interface AttributionConfig {
    /**
     * No shown Defaults class supplies this, so every implementer must answer it.
     */
    boolean isPrivacyAgreementAgreed(Context context);
}
