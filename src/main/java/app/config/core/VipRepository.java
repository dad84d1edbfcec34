/*
 * Wraps the VIP purchase server for the app. Each request method collects the app id, the user id
 * (an empty string when there is none) and a millisecond timestamp, and signs them with the device
 * sign key through sign. It then hands a parameter filler and a response mapper to
 * AttributionObservable.requestSync, aimed at the host from getVipHost. The parse methods turn
 * server JSON into goods groups, order pages, rights, refund records, prepay ids and trial pay
 * dates. Three of them (rights, order pages, prepay ids) check a server signature with the verify
 * key before building a result. goodsGroupCache is static state shared by every caller of
 * getGoodList.
 */
package app.config.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import trade.battery.matrices.ixdezo.api.GoodsExtra;
import trade.battery.matrices.ixdezo.api.TryCyclePayDate;
import trade.battery.matrices.ixdezo.api.VipGoods;
import trade.battery.matrices.ixdezo.api.VipGoodsGroup;
import trade.battery.matrices.ixdezo.api.VipOrder;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.DeviceInfo;
import app.ixdezo.pay.PayPrefs;
import app.codec.stream.AttributionObservable;
import app.common.common.pay.stream.DeepCleanAction;
import app.codec.stream.ListHolder;
import app.SessionStore;

import app.base.net.SdkFacade;
import app.sdk.battery.ClientInfoProvider;

public final class VipRepository {
    /**
     * Shared instance of the repository; parseOrderPage reaches parseVipOrders through it rather
     * than through this.
     */
    public static final VipRepository INSTANCE = new VipRepository();
    /**
     * Static and replaceable through setGoodsGroupCache. getGoodList returns it as it stands
     * whenever it holds at least one group. A null assigned here makes getGoodList fail on
     * isEmpty, and that failure is rethrown to its caller.
     */
    public static List<VipGoodsGroup> goodsGroupCache = new ArrayList();

    // Static accessors used by the request callbacks.
    public static final RightsAndInterests access$parseRightsAndInterests(VipRepository repository, Object result) {
        return repository.parseRightsAndInterests(result);
    }

    public static final String access$getEquityName(VipRepository repository) {
        return repository.getEquityName();
    }

    public static final String access$parsePrepayId(VipRepository repository, Object result) {
        return repository.parsePrepayId(result);
    }

    public static final RefundRecord access$parseRefundResult(VipRepository repository, Object result) {
        return repository.parseRefundResult(result);
    }

    public static final TryCyclePayDate access$parseTryCyclePayDate(VipRepository repository, Object result) {
        return repository.parseTryCyclePayDate(result);
    }

    public static final ListHolder<VipOrder> access$parseOrderPage(VipRepository repository, Object result) {
        return repository.parseOrderPage(result);
    }

    public static final List<VipGoodsGroup> access$parseGoodsGroups(VipRepository repository, Object result) {
        return repository.parseGoodsGroups(result);
    }

    /**
     * Fetches one page of orders. The same timestamp is both signed and passed to PageQueryAction,
     * so the server can recompute the signature from the values it receives. page and pageSize are
     * sent as given, with no range check.
     */
    public final ListHolder<VipOrder> fetchOrderList(int page, int pageSize) {
        try {
            long timestamp = System.currentTimeMillis();
            String appId = DeviceInfo.INSTANCE.getAppId();
            String userIdLocal = SessionStore.INSTANCE.getUserId();
            String userId = userIdLocal == null ? "" : userIdLocal;
            // toSortedMap orders entries by key. For page 2 and pageSize 20 the signed map is
            // appId, page="2", pageSize="20", timestamp, userId, in that order.
            String signData = sign(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("appId", appId), TuplesKt.to("userId", userId),
                    TuplesKt.to("page", String.valueOf(page)), TuplesKt.to("pageSize", String.valueOf(pageSize)))));
            return AttributionObservable.requestSync(getVipHost() + "stream/v1/orderList", new PageQueryAction(timestamp, signData, appId, userId, page, pageSize), VipOrderWrapperMapper.INSTANCE);
        } catch (Throwable t) {
            // Every failure, checked or not, leaves this method as the original throwable through
            // sneakyThrow, not wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null with no request when nobody is logged in. Otherwise only appId and timestamp
     * are signed. The user id travels in the path, not in the signed map.
     */
    public final RightsAndInterests hasRightAndInterests() {
        try {
            if (SessionStore.INSTANCE.isLogin()) {
                String appId = DeviceInfo.INSTANCE.getAppId();
                final long timestamp = System.currentTimeMillis();
                String userIdLocal = SessionStore.INSTANCE.getUserId();
                String userId = userIdLocal != null ? userIdLocal : "";
                if (AttributionConfig.isDebug()) {
                    Log.d("VipRepo", "userId==" + userId);
                }
                String signData = sign(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to("appId", appId),
                        TuplesKt.to("timestamp", String.valueOf(timestamp)))));
                // An empty user id still yields a request, with the path ending in has/.
                return AttributionObservable.requestSync(getVipHost() + "stream/v3/has/" + userId, new EquityParamsFiller(timestamp, signData, appId), ResultTypeMapper.INSTANCE);
            }
            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "hasRightAndInterests: 未登录不请求权益接口");
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests a refund of vipOrder. The signed map holds only timestamp, appId and userId. The
     * order, contact name, phone, app name, reason code and suggestion are passed to
     * RefundParamsFiller outside the signed map.
     */
    public final RefundRecord refundOrder(VipOrder vipOrder, String userName, String phone, String appName, int reason, String suggest) {
        try {
            long timestamp = System.currentTimeMillis();
            String appId = DeviceInfo.INSTANCE.getAppId();
            String userIdLocal = SessionStore.INSTANCE.getUserId();
            String userId = userIdLocal != null ? userIdLocal : "";
            String signData = sign(MapsKt.toSortedMap(MapsKt.mapOf(TuplesKt.to("timestamp", String.valueOf(timestamp)),
                    TuplesKt.to("appId", appId), TuplesKt.to("userId", userId))));
            return AttributionObservable.requestSync(getVipHost() + "stream/v2/refund/" + userId, new RefundParamsFiller(timestamp, signData, appId, vipOrder, userName, phone, appName, reason, suggest), PayResultMapper.INSTANCE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Serves from goodsGroupCache when it holds any group; otherwise it fetches goods, sending
     * only the app id parameters. A fetched list is returned without being stored in
     * goodsGroupCache here, so the cache only fills through setGoodsGroupCache.
     */
    public final List<VipGoodsGroup> getGoodList() {
        try {
            List<VipGoodsGroup> cacheList = goodsGroupCache;

            if (cacheList.isEmpty()) {
                if (AttributionConfig.isDebug()) {
                    Log.e("VipRepo", "loadGoodList: 无缓存，请求商品");
                }
                return AttributionObservable.requestSync(getVipHost() + "stream/v2/goods", AppIdParamsFiller.INSTANCE, VipGoodsGroupListMapper.INSTANCE);
            }

            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "loadGoodList: 有缓存，不请求商品");
            }
            return cacheList;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests a purchase of goodsId through channelId and returns the string the mapper yields.
     * cycleGoodsId is read only when packageGood is true, so it may be null only when packageGood
     * is false. The && checks below also stop before reaching it in that case.
     */
    public final String buy(String goodsId, String channelId, boolean packageGood, String cycleGoodsId) {
        try {
            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "buy: isCycleGoods = " + packageGood + ", cycleGoodsId = " + cycleGoodsId);
            }
            String appId = DeviceInfo.INSTANCE.getAppId();
            String userIdLocal = SessionStore.INSTANCE.getUserId();
            String userId = userIdLocal != null ? userIdLocal : "";

            // The timestamp is taken inline here, so it is fixed once and then shared by the
            // signature and the filler through the map.
            Pair<String, String>[] pairs = new Pair[]{TuplesKt.to("appId", appId), TuplesKt.to("userId", userId), TuplesKt.to("channelId", channelId), TuplesKt.to("goodsId", goodsId), TuplesKt.to("timestamp", String.valueOf(System.currentTimeMillis()))};
            Map<String, String> map = MapsKt.hashMapOf(pairs);
            // Package goods add a cycleGoodsId key. For goodsId "g1" and cycleGoodsId "c1" the
            // value is "c1"; with cycleGoodsId "" it falls back to "g1".
            if (packageGood) {
                if (cycleGoodsId.length() > 0) {
                    map.put("cycleGoodsId", cycleGoodsId);
                } else {
                    map.put("cycleGoodsId", goodsId);
                }
            }
            // The sorted copy is not used; the unsorted map is signed.
            MapsKt.toSortedMap(map);
            // Device details go into a separate JSON object that is not part of the signed map.
            // Its versionName key is filled from getLocale, not from a version source.
            JSONObject jSONObject = new JSONObject();
            String clientId = DeviceInfo.INSTANCE.getDeviceId();
            if (clientId == null) {
                clientId = "";
            }
            jSONObject.put("clientId", clientId);
            String prefChannelId = DeviceInfo.INSTANCE.getChannel();
            if (prefChannelId == null) {
                prefChannelId = "";
            }

            jSONObject.put("channelId", prefChannelId);
            jSONObject.put("versionCode", DeviceInfo.INSTANCE.getVersionCode());
            jSONObject.put("versionName", DeviceInfo.INSTANCE.getLocale());
            jSONObject.put("model", Build.MODEL);
            jSONObject.put("packageName", DeviceInfo.INSTANCE.getAppPackageName2());

            // Signed after cycleGoodsId is added, so the signature covers that key whenever
            // packageGood is true.
            String signData = sign(map);
            // Path choice traced: channel "43" with packageGood true and an empty cycleGoodsId
            // keeps stream/v2/buy. Channel "43" with a non-empty cycleGoodsId, or any other
            // channel with packageGood true, switches to stream/cycle/buy. packageGood false
            // always keeps stream/v2/buy.
            String path = "stream/v2/buy";
            // Cycle goods paid through channel 43 without a cycle goods id keep the regular endpoint.
            if (Intrinsics.areEqual(channelId, "43") && packageGood && cycleGoodsId.length() == 0) {
                if (AttributionConfig.isDebug()) {
                    Log.e("VipRepo", "buy: 不试用的周期付费商品并且支付是微信支付，域名是普通的 ");
                }
            } else if (packageGood) {
                path = "stream/cycle/buy";
            }
            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "buy: 预请求域名为： " + path + ' ');
            }
            // PaymentParamsFiller receives the signature together with the map it was computed
            // from, plus the device JSON.
            return AttributionObservable.requestSync(getVipHost() + path, new PaymentParamsFiller(appId, signData, userId, channelId, goodsId, jSONObject, map), SignatureStringMapper.INSTANCE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null with no request when getNetworkType reports an empty value. Otherwise it builds
     * ten device fields, signs them, mirrors them into baseInfoJson and posts both with the app id
     * and user id.
     */
    public final TryCyclePayDate checkCyclePayDate() {
        try {
            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "checkCyclePayDate: 调用检测试用到期弹窗接口");
            }
            if (DeviceInfo.INSTANCE.getNetworkType().isEmpty()) {
                if (AttributionConfig.isDebug()) {
                    Log.e("VipRepo", "checkCyclePayDate: 当前网络不通 不请求试用到期弹窗接口");
                }
                return null;
            }

            Context context = SdkFacade.getContext();
            String packageName = context.getPackageName();

            // Exactly ten slots, filled 0 through 9. Adding or removing a field means resizing the
            // array to match, or hashMapOf receives an unfilled slot.
            Pair<String, String>[] pairArr = new Pair[10];
            String value = DeviceInfo.INSTANCE.getDeviceId();
            if (value == null) {
                value = "";
            }
            pairArr[0] = TuplesKt.to("clientId", value);

            value = DeviceInfo.getAppId();
            pairArr[1] = TuplesKt.to("pid", value);

            value = DeviceInfo.INSTANCE.getChannel();
            if (value == null) {
                value = "";
            }
            pairArr[2] = TuplesKt.to("channelId", value);
            // versionCode comes from DeviceInfo, while versionName comes from ClientInfoProvider
            // using the application context.
            pairArr[3] = TuplesKt.to("versionCode", String.valueOf(DeviceInfo.INSTANCE.getVersionCode()));
            pairArr[4] = TuplesKt.to("versionName", ClientInfoProvider.INSTANCE.get().getVersionName(context));
            pairArr[5] = TuplesKt.to("model", Build.MODEL);
            String locale = DeviceInfo.INSTANCE.getLocale();
            if (locale == null) {
                locale = "";
            }
            pairArr[6] = TuplesKt.to("locale", locale);
            pairArr[7] = TuplesKt.to("packageName", packageName);
            // getRawOffset is the standard offset in milliseconds, without daylight saving. A
            // UTC+8 zone sends "28800000", a UTC-5 zone sends "-18000000".
            pairArr[8] = TuplesKt.to("localZone", String.valueOf(TimeZone.getDefault().getRawOffset()));
            pairArr[9] = TuplesKt.to("fakeEip", "");
            Map<String, String> paramMap = MapsKt.hashMapOf(pairArr);
            // The sorted copy is not used; the unsorted map is signed.
            MapsKt.toSortedMap(paramMap);
            String sign = sign(paramMap);
            JSONObject baseInfoJson = new JSONObject();
            // baseInfoJson copies every pair of the signed map, so the server receives exactly the
            // values the signature covers.
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                baseInfoJson.put(entry.getKey(), entry.getValue());
            }
            if (AttributionConfig.isDebug()) {
                Log.e("VipRepo", "checkCyclePayDate 试用周期真正扣费时间接口域名： " + "stream/cycle/paydate" + ' ');
            }

            // The user id goes to BaseInfoAction but is not among the signed pairs.
            String userId = SessionStore.INSTANCE.getUserId();
            return AttributionObservable.requestSync(getVipHost() + "stream/cycle/paydate",
                    new BaseInfoAction(sign, DeviceInfo.getAppId(), userId != null ? userId : "", baseInfoJson),
                    TryCyclePayDateMapper.INSTANCE);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Every request path is appended to this value, so it must end with a slash. A debug build
     * with use_debug_url "true" gets the fixed test host. Otherwise the iap.server system property
     * wins when set. Failing that, the host is the iap-api subdomain of getServerDomain, with a
     * trailing slash.
     */
    public final String getVipHost() {
        String vipHost;
        if (isUseDebugUrl()) {
            vipHost = "https://test-api.example/";
        } else {
            // The "iap.server" setting points the app at another purchase server (a local one).
            vipHost = System.getProperty("iap.server", "https://iap-api." + DeviceInfo.INSTANCE.getServerDomain() + '/');
        }
        if (AttributionConfig.isDebug()) {
            Log.d("VipRepo", "getVipHost:" + vipHost);
        }
        return vipHost;
    }

    /**
     * True only in a debug build whose provider string use_debug_url is exactly "true". "false",
     * empty, null or any other text give false, and release builds never read the setting.
     */
    public final boolean isUseDebugUrl() {
        if (!AttributionConfig.isDebug()) {
            return false;
        }
        boolean useDebugUrl = false;
        String string = SdkFacade.getProvider().getString("use_debug_url");
        if (!TextUtils.isEmpty(string) && Intrinsics.areEqual(string, "true")) {
            return true;
        }
        if (!TextUtils.isEmpty(string) && Intrinsics.areEqual(string, "false")) {
            return false;
        }
        return useDebugUrl;
    }

    /**
     * Input that is not a JSONArray yields an empty mutable list. Elements that are not objects
     * are skipped. The rest are kept, in array order, only when their equityName equals
     * getEquityName. With equity key "vip" and entries named "vip", "pro", "vip", two groups come
     * back.
     */
    public final List<VipGoodsGroup> parseGoodsGroups(Object result) {
        List<VipGoodsGroup> groups = new ArrayList();
        if (AttributionConfig.isDebug()) {
            Log.d("VipRepo", "商品列表数据==" + result);
        }
        if (!(result instanceof JSONArray)) {
            return groups;
        }
        JSONArray jSONArray = (JSONArray) result;
        int length = jSONArray.length();
        for (int index = 0; index < length; index++) {
            JSONObject itemJson = jSONArray.optJSONObject(index);
            if (itemJson != null) {
                // Reads the same element as itemJson, through a second optJSONObject call.
                String equityLocal = jSONArray.optJSONObject(index).optString("equityName");
                if (getEquityName().equals(equityLocal)) {
                    VipGoodsGroup group = parseGoodsGroup(itemJson);
                    groups.add(group);
                }
            }
        }
        if (AttributionConfig.isDebug()) {

            for (VipGoodsGroup group : groups) {
                Log.d("VipRepo", "商品列表数据==" + group.getEquityName());
            }
        }
        return groups;
    }

    /**
     * optString turns a missing equityId or equityName into an empty string. A missing goods array
     * becomes an empty goods list in parseVipGoodsList.
     */
    public final VipGoodsGroup parseGoodsGroup(JSONObject json) {
        String equityId = json.optString("equityId");
        String equityName = json.optString("equityName");
        return new VipGoodsGroup(equityId, equityName, parseVipGoodsList(json.optJSONArray("goods")));
    }

    /**
     * A null array, meaning the goods key was absent, gives Kotlin's empty list, which is
     * read-only. Otherwise elements that are not objects are dropped, and the rest keep their
     * order.
     */
    public final List<VipGoods> parseVipGoodsList(JSONArray goods) {
        if (goods == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<VipGoods> answer = new ArrayList<>();
        int length = goods.length();
        for (int index = 0; index < length; index++) {
            JSONObject json = goods.optJSONObject(index);
            if (json != null) {
                VipGoods item = parseVipGoods(json);
                answer.add(item);
            }
        }
        return answer;
    }

    /**
     * Missing strings become empty strings and missing numbers become 0, through optString and
     * optInt. The server key price fills goodsPrice. flags and images each become a list, possibly
     * empty.
     */
    public final VipGoods parseVipGoods(JSONObject json) {
        GoodsExtra extra = parseGoodsExtra(json.optJSONObject("extra"));
        List<String> flags = parseStringList(json.optJSONArray("flags"));
        List<String> images = parseStringList(json.optJSONArray("images"));
        String equityId = json.optString("equityId");
        String goodsId = json.optString("goodsId");
        String goodsName = json.optString("goodsName");
        String goodsPrice = json.optString("price");
        String oriPrice = json.optString("oriPrice");
        String disPrice = json.optString("disPrice");
        int days = json.optInt("days");
        int isTrial = json.optInt("isTrial");
        String unitSuffix = json.optString("unitSuffix");
        String everyPrice = json.optString("everyPrice");
        String tag = json.optString("tag");
        return new VipGoods(equityId, goodsId, goodsName, goodsPrice, oriPrice, disPrice, days, isTrial, flags, images, extra, unitSuffix, everyPrice, tag);
    }

    /**
     * A null array gives a new empty mutable list. Each element goes through optString, so numbers
     * and booleans arrive as their text form.
     */
    public final List<String> parseStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        int length = array.length();
        for (int index = 0; index < length; index++) {
            String optString = array.optString(index);
            if (optString != null) {
                list.add(optString);
            }
        }
        return list;
    }

    /**
     * isHidden and payMode default to "0" when absent; every other field defaults to an empty
     * string.
     */
    public final GoodsExtra parseGoodsExtra(JSONObject json) {
        String position = json.optString("position");
        String tag = json.optString("tag");
        String bottom = json.optString("bottom");
        String unitPrice = json.optString("unitPrice");
        String underline = json.optString("underline");
        String leftPrice = json.optString("leftPrice");
        String rightPrice = json.optString("rightPrice");
        String newUnitPrice = json.optString("newUnitPrice");
        String unitSuffix = json.optString("unitSuffix");
        String isHidden = json.optString("isHidden", "0");
        String payMode = json.optString("payMode", "0");
        String bindGoodsId = json.optString("bindGoodsId");
        String everyPrice = json.optString("everyPrice");
        String oriPriceDesc = json.optString("oriPriceDesc");
        String minorTitle = json.optString("minorTitle");
        String detainment = json.optString("detainment");

        // The constructor takes newUnitPrice before underline, leftPrice and rightPrice, unlike
        // the order they are read in above. Keep that order when adding fields.
        return new GoodsExtra(position, tag, bottom, unitPrice, newUnitPrice, underline, leftPrice, rightPrice, unitSuffix, isHidden, payMode,
                bindGoodsId, everyPrice, oriPriceDesc, minorTitle, detainment);
    }

    /**
     * The device equity key; parseGoodsGroups keeps only groups whose equityName equals it.
     */
    public final String getEquityName() {
        return DeviceInfo.INSTANCE.getEquityKey();
    }

    /**
     * Rebuilds the signed tuple from the reply as strings, sorts it by key and checks the reply's
     * signature against it with the verify key. Only on success does it store endTime as the last
     * call time and has as the version in PayPrefs, then return both. On failure it returns null
     * and leaves the prefs untouched.
     */
    public final RightsAndInterests parseRightsAndInterests(Object result) {
        if (!(result instanceof JSONObject)) {
            return null;
        }
        RightsAndInterests interests = null;
        JSONObject jSONObject = (JSONObject) result;
        long timestamp = jSONObject.optLong("timestamp");
        String signature = jSONObject.optString("signature");
        int has = jSONObject.optInt("has");
        long endTime = jSONObject.optLong("endTime");
        // Missing fields verify as "0". For timestamp 1000, has 1 and endTime 2000 the sorted map
        // is endTime=2000, has=1, timestamp=1000.
        Pair<String, String>[] pairArr = new Pair[]{TuplesKt.to("timestamp", String.valueOf(timestamp)), TuplesKt.to("has", String.valueOf(has)), TuplesKt.to("endTime", String.valueOf(endTime))};
        if (DeepCleanAction.verify(MapsKt.toSortedMap(MapsKt.mapOf(pairArr)), DeviceInfo.INSTANCE.getVerifyKey(), signature)) {
            PayPrefs.INSTANCE.setLastCallTime(endTime);
            PayPrefs.INSTANCE.setVersion(has);
            interests = new RightsAndInterests(has, endTime);
        }
        return interests;
    }

    /**
     * The signature covers only timestamp and isEnd, the latter as "true" or "false"; the items
     * array is outside it. On success it returns a holder with the end flag and the parsed orders.
     * On failure, or for input that is not an object, it returns null.
     */
    public final ListHolder<VipOrder> parseOrderPage(Object result) {
        ListHolder<VipOrder> page = null;
        if (result instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) result;
            long timestamp = jSONObject.optLong("timestamp");
            boolean isEnd = jSONObject.optBoolean("isEnd");
            String signature = jSONObject.optString("signature");
            Pair<String, String>[] pairArr = new Pair[]{TuplesKt.to("timestamp", String.valueOf(timestamp)), TuplesKt.to("isEnd", String.valueOf(isEnd))};
            if (DeepCleanAction.verify(MapsKt.toSortedMap(MapsKt.mapOf(pairArr)), DeviceInfo.INSTANCE.getVerifyKey(), signature)) {
                page = new ListHolder<>();
                page.setEnd(isEnd);
                page.setItems(VipRepository.INSTANCE.parseVipOrders(jSONObject.optJSONArray("items")));
            }
        }
        return page;
    }

    /**
     * A null array gives Kotlin's empty list. Otherwise only object elements become orders, in
     * array order.
     */
    public final List<VipOrder> parseVipOrders(JSONArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList<VipOrder> answer = new ArrayList<>();
        int length = array.length();
        for (int index = 0; index < length; index++) {
            JSONObject json = array.optJSONObject(index);
            if (json != null) {
                VipOrder item = parseVipOrder(json);
                answer.add(item);
            }
        }
        return answer;
    }

    /**
     * Missing text fields become empty strings, and missing status and time fields become 0.
     */
    public final VipOrder parseVipOrder(JSONObject json) {
        String userId = json.optString("userId");
        String orderId = json.optString("orderId");
        int orderStatus = json.optInt("orderStatus");
        long payTime = json.optLong("payTime");
        long startTime = json.optLong("startTime");
        long endTime = json.optLong("endTime");
        String goodsName = json.optString("goodsName");
        String channelId = json.optString("channelId");
        String price = json.optString("price");
        return new VipOrder(userId, orderId, orderStatus, payTime, startTime, endTime, goodsName, channelId, price);
    }

    /**
     * Input that is not an object gives null. Otherwise all six fields, including timestamp and
     * signature, are copied into TryCyclePayDate, with missing numbers as 0.
     */
    public final TryCyclePayDate parseTryCyclePayDate(Object result) {
        if (!(result instanceof JSONObject)) {
            return null;
        }
        TryCyclePayDate date = null;
        JSONObject jSONObject = (JSONObject) result;
        long deductTime = jSONObject.optLong("deductTime");
        long startDeductTime = jSONObject.optLong("startDeductTime");
        long endDeductTime = jSONObject.optLong("endDeductTime");
        int signStatus = jSONObject.optInt("signStatus");
        long timestamp = jSONObject.optLong("timestamp");
        String signature = jSONObject.optString("signature");
        if (AttributionConfig.isDebug()) {
            Log.e("VipRepo", Intrinsics.stringPlus("subscribeDialog deductTime ->", Long.valueOf(deductTime)));
        }

        date = new TryCyclePayDate(deductTime, startDeductTime, endDeductTime, signStatus, timestamp, signature);
        return date;
    }

    /**
     * Copies orderId, refundResult, timestamp and signature into a RefundRecord. A missing
     * refundResult reads as false, and input that is not an object gives null.
     */
    public final RefundRecord parseRefundResult(Object result) {
        if (result instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) result;
            String orderId = jSONObject.optString("orderId");
            boolean refundResult = jSONObject.optBoolean("refundResult");
            long timestamp = jSONObject.optLong("timestamp");
            String signature = jSONObject.optString("signature");

            return new RefundRecord(orderId, refundResult, timestamp, signature);
        }
        return null;
    }

    /**
     * Returns prepayid only when the signature over timestamp and prepayid, sorted by key,
     * verifies with the verify key. Every other case, including input that is not an object, gives
     * null.
     */
    public final String parsePrepayId(Object result) {
        if (result instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) result;
            long timestamp = jSONObject.optLong("timestamp");
            String signature = jSONObject.optString("signature");
            String prepayid = jSONObject.optString("prepayid");
            Pair<String, String>[] pairArr = new Pair[]{TuplesKt.to("timestamp", String.valueOf(timestamp)), TuplesKt.to("prepayid", prepayid.toString())};
            if (DeepCleanAction.verify(MapsKt.toSortedMap(MapsKt.mapOf(pairArr)), DeviceInfo.INSTANCE.getVerifyKey(), signature)) {
                return prepayid;
            }
        }
        return null;
    }

    /**
     * Signs with the device sign key. Any Exception is swallowed and becomes null, so the request
     * methods carry on with a null signature instead of failing.
     */
    public final String sign(Map<String, String> data) {
        String signEncrpt;
        try {
            signEncrpt = DeepCleanAction.sign(data, DeviceInfo.INSTANCE.getSignKey());
        } catch (Exception e) {
            signEncrpt = null;
        }
        return signEncrpt;
    }

    public static final List<VipGoodsGroup> getGoodsGroupCache() {
        return goodsGroupCache;
    }

    public static final void setGoodsGroupCache(List<VipGoodsGroup> list) {
        goodsGroupCache = list;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at run time and the original
        // throwable is thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(t), which satisfies the compiler's flow checks; the method never returns
        // normally.
        throw (T) thrown;
    }
}
