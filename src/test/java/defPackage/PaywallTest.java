package defPackage;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import analytics.stub.SentEvents;
import app.clean.group.vip.expiry.NoticeDialog;
import app.clean.group.vip.expiry.VipExpiryNotifier;
import app.codec.stream.DataException;
import app.config.core.VipRepository;
import app.h5.viewmodel.LuckyUserDialog;
import app.ixdezo.pay.PayPrefs;
import app.vip.VipManager;
import iap.server.PurchaseServer;
import trade.battery.matrices.ixdezo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The paywall against the stand-in purchase server: goods are listed, buying stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private PurchaseServer server;

    @Before
    public void startServer() throws Exception {
        server = PurchaseServer.start();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        server.setGoods(new JSONArray().put(new JSONObject().put("equityId", "e1").put("equityName", app)
                .put("goods", new JSONArray()
                        .put(goods("g1", "年度会员", "98", new JSONObject().put("payMode", "1")))
                        .put(goods("g2", "月度会员", "18", new JSONObject().put("detainment", "1")))
                        .put(goods("g3", "隐藏", "1", new JSONObject().put("isHidden", "1"))))));
        VipRepository.setGoodsGroupCache(new java.util.ArrayList<>());
        PayPrefs.INSTANCE.clear(); // the prefs store outlives a test
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void paywallListsServerGoodsAndBuyingStaysUnpaid() throws Exception {
        ActivityController<IxdeZoActivity> c = Robolectric.buildActivity(IxdeZoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IxdeZoActivity.class)).setup();
        IxdeZoActivity paywall = c.get();
        RecyclerView goods = paywall.findViewById(R.id.rv_goods);
        await(() -> goods.getAdapter().getItemCount() == 2);

        // The agreement box starts unticked: paying asks for agreement first, then buys.
        paywall.findViewById(R.id.tv_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        await(() -> SentEvents.all().stream().anyMatch(e -> "pay_failed".equals(e.get("eventName"))));
        assertTrue(server.paths().contains("/stream/cycle/buy"));
        assertFalse(VipManager.isVip());

        // Leaving offers the retain goods; the user stays unpaid.
        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LuckyUserDialog);
        assertFalse(paywall.isFinishing());
    }

    /** The rights check answers unpaid; only test code can set paid, and then the paywall lets go. */
    @Test
    public void rightsStayUnpaidUntilATestSetsPaid() throws Exception {
        assertNull(VipRepository.INSTANCE.hasRightAndInterests());
        // The server's prepay answer carries no valid signature, so the purchase is refused.
        assertThrows(DataException.class, () -> VipRepository.INSTANCE.buy("g2", "52", false, ""));
        assertFalse(VipManager.isVip());

        PayPrefs.INSTANCE.setVersion(1);
        PayPrefs.INSTANCE.setLastCallTime(System.currentTimeMillis() + 86_400_000L);
        assertTrue(VipManager.isVip());
        IxdeZoActivity paywall = Robolectric.buildActivity(IxdeZoActivity.class).setup().get();
        paywall.findViewById(R.id.iv_close).performClick();
        assertTrue(paywall.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).getResultCode());
    }

    /**
     * A trial's charge notice shows only within the expiry window (24 hours by default) before the
     * charge: the main screen of a paid user asks the server for the pay date, the end of the trial order.
     */
    @Test
    public void chargeNoticeShowsOnlyShortlyBeforeTheCharge() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        VipExpiryNotifier notifier = new VipExpiryNotifier();
        notifier.checkAndShow(page, System.currentTimeMillis() + 48 * 3_600_000L, "98");
        assertNull(ShadowDialog.getLatestDialog());

        // On Wi-Fi (Robolectric's default connection has no type name), paid (set from test code),
        // with a trial order that ends within the hour.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(page.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        PayPrefs.INSTANCE.setVersion(1);
        PayPrefs.INSTANCE.setLastCallTime(System.currentTimeMillis() + 86_400_000L);
        long now = System.currentTimeMillis();
        server.addOrder(new JSONObject().put("orderId", "o1").put("goodsName", "年度会员").put("price", "98")
                .put("startTime", now - 3 * 86_400_000L).put("endTime", now + 3_600_000L));
        Robolectric.buildActivity(BottomTabConfig.class).setup();
        await(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("将为您开通98元VIP会员，如要取消可联系客服。", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
    }

    private static JSONObject goods(String id, String name, String price, JSONObject extra) throws Exception {
        return new JSONObject().put("equityId", "e1").put("goodsId", id).put("goodsName", name).put("price", price)
                .put("oriPrice", "198").put("days", 365).put("extra", extra);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
