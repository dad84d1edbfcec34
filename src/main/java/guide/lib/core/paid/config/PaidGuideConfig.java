package guide.lib.core.paid.config;

import app.zenrolor.core.AdHelper;

/** The paywall's look and texts (remote config, with these defaults). */
public final class PaidGuideConfig {
    public static final PaidGuideConfig INSTANCE = new PaidGuideConfig();

    private PaidGuideConfig() {
    }

    /** "1" is the dark style; "2" to "5" pick another banner on the light style. */
    public String getBannerStyle() {
        return AdHelper.INSTANCE.getString("paid_banner_style", "1");
    }

    /** In dp. */
    public int getTipTextSize() {
        return AdHelper.INSTANCE.getInt("paid_tip_text_size", 12);
    }

    public String getTipText() {
        return AdHelper.INSTANCE.getString("paid_tip_text", "开通即表示同意");
    }

    public String getButtonText() {
        return AdHelper.INSTANCE.getString("paid_button_text", "立即开通");
    }

    public boolean isAgreementVisible() {
        return AdHelper.INSTANCE.getInt("paid_agreement_visible", 1) == 1;
    }

    /** Whether the agreement box starts ticked; unticked, paying asks for agreement first. */
    public boolean isAgreementChecked() {
        return AdHelper.INSTANCE.getInt("paid_agreement_checked", 0) == 1;
    }
}
