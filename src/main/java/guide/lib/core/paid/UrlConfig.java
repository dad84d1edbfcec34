package guide.lib.core.paid;

import app.zenrolor.core.AdHelper;

/** The paywall's page addresses (remote config, with the app's pages as defaults). */
public final class UrlConfig {
    public static final UrlConfig INSTANCE = new UrlConfig();

    private UrlConfig() {
    }

    /** 会员服务协议: the membership service terms. */
    public String getServiceUrl() {
        return AdHelper.INSTANCE.getString("vip_service_url", "https://pages.battery.invalid/vip_service.html");
    }

    /** 会员协议: the membership and auto-renew agreement page. */
    public String getVipAgreementUrl() {
        return AdHelper.INSTANCE.getString("vip_agreement_url", "https://pages.battery.invalid/vip_agreement.html");
    }
}
