/*
 * Shows a battery detail screen that switches between a charging layout and a not-charging layout,
 * and lists the charge sessions recorded for one day. bindView runs setupViews, then bindClicks,
 * then readIntentAndReport. setupViews draws the latest PowerMonitor snapshot at once and
 * registers a listener that redraws on each new snapshot. Every redraw goes through
 * updateSnapshot, which sets the shared chargeState and electricityLevel fields and then calls
 * updateChargeView to pick the layout. toggleChargeDiary fills ListActivity's shared item list,
 * and onDestroy empties that list and removes the listener.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import java.util.List;

import trade.battery.matrices.batteryprotection.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import net.ads.request.params.bundle.SearchArgs;
import app.battery.tracking.time.TimeUtils;
import app.battery.tracking.ui.BatteryProtectionBinding;
import app.sdk.battery.BatteryMonitor;
import app.sdk.battery.ValdeZaNavigator;
import androidx.core.content.ContextCompat;
import app.clean.group.ViewClickKt;
import app.common.core.activity.ActivitySetup;
import app.log.BatteryListener;
import app.log.BatterySnapshot;
import app.log.BatteryStatus;
import app.log.ChargeTimer;
import app.log.PowerMonitor;
import app.log.callback.Callback;
import app.splash.base.BindingActivity;

/**
 * 电池详情页
 */
public final class BatteryProtectionActivity extends BindingActivity<BatteryProtectionBinding> {
    /**
     * Launch helper. It writes the "flag" and "from_source" extras that readIntentAndReport reads
     * back once the screen is bound.
     */
    public static final class Companion {
        public Companion() {

        }
        public final void start(Context context, String fromSource, String flag){
            Intent intent = new Intent(context, BatteryProtectionActivity.class);
            intent.putExtra("flag", flag);
            intent.putExtra("from_source", fromSource);
            context.startActivity(intent);
        }
    }
    public static final Companion Companion = new Companion();
    /**
     * Most recent snapshot, which may be null when PowerMonitor has none yet. showRechargeState
     * reads the full charge time, voltage, current and power from it, and falls back to 0 when it
     * is null.
     */
    public BatterySnapshot snapshot;
    /** Kept so onDestroy can take it off the engine again. */
    public BatteryListener batteryListener;
    /**
     * Defaults used for the entrance report when the launching intent carries no such extra.
     */
    public String fromSource="VipHomePage";
    public String flag="Savepower";
    /**
     * Set again on every updateSnapshot call: RECHARGE only for a charging status, DISCHARGE
     * otherwise, including a null snapshot.
     */
    public ChargeState chargeState=ChargeState.DISCHARGE;
    /**
     * Changed only in updateSnapshot's not-charging branch. While charging it keeps whatever value
     * the last not-charging snapshot left, and a null snapshot leaves it unchanged.
     */
    public ElectricityLevel electricityLevel=ElectricityLevel.ELECTRICITYADEQATE;
    public enum ElectricityLevel {
        ELECTRICITYADEQATE,//电量充足
        ELECTRICITYDEFICIENCY,//电量不足
        ELECTRICITYVERYLOW,//电量过低
        ELECTRICITY_FULL//电量满
    }
    public enum ChargeState {
        DISCHARGE,RECHARGE;
    }

    @Override
    public BatteryProtectionBinding createBinding(LayoutInflater inflater) {
        BatteryProtectionBinding inflate = BatteryProtectionBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void bindView(BatteryProtectionBinding binding, Bundle savedInstanceState) {
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        // Draws the screen and registers the listener before the click handlers exist. The intent
        // is read last, so fromSource and flag only affect the report and never the rendering.
        setupViews();
        bindClicks();
        readIntentAndReport();
    }

    @Override
    public void onDestroy() {
        // Empties the shared list that toggleChargeDiary filled, and removes the listener added in
        // setupViews so later snapshots no longer write into this activity's views.
        ListActivity.Companion.getItems().clear();
        PowerMonitor.Companion.removeListener(batteryListener);
        super.onDestroy();
    }

    public final void setupViews(){
        // 立即渲染一次
        snapshot = PowerMonitor.Companion.getLatestSnapshot();
        // Opens the diary for today's day of the month, so today's sessions load without a tap.
        toggleChargeDiary(TimeUtils.getDayOfMonth(System.currentTimeMillis()),true);
        updateSnapshot(snapshot);
        // A null snapshot shows level 0, and updateSnapshot then takes its not-charging branch.
        updateLevel(snapshot== null ? 0 : snapshot.getLevel());
        // The listener is stored in the field within the same expression, so onDestroy removes
        // exactly the instance that was added. Each update repeats the first render: the stored
        // snapshot, the layout, then the level text and bar.
        PowerMonitor.Companion.addListener(batteryListener = it -> {
            snapshot = it;
            updateSnapshot(it);
            updateLevel(snapshot== null ? 0 : snapshot.getLevel());
        });
    }

    public final void bindClicks(){
        getBinding().backImage.setOnClickListener(it ->finish());
        getBinding().viewMoreText.setOnClickListener(view -> {
            ListActivity.Companion.start(BatteryProtectionActivity.this);
        });
        bindChargeDiaryListener();

        //点击问号
        ImageView ivChargeDiaryQuery = getBinding().chargeQueryImage;
        // The lambda returns Unit.INSTANCE because the throttle callback is a Kotlin function
        // type. A new popup is inflated on every click.
        ViewClickKt.clickThrottle(ivChargeDiaryQuery, 0L, it -> {
            // 创建PopupWindow
            View popupView = LayoutInflater.from(this).inflate(R.layout.cm_main_popout_view, null);
            PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true  // focusable
            );

            // 设置点击外部可关闭
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Returning false lets each touch reach the popup's normal handling, so a touch
            // outside it still dismisses it.
            popupWindow.setTouchInterceptor((view, motionEvent) -> false);

            int xOffset = -120;
            int yOffset = 10;
            // Offsets are pixels from the anchor's bottom-left corner: 120 to the left and 10
            // down.
            popupWindow.showAsDropDown(it, xOffset, yOffset);
            return Unit.INSTANCE;
        }, 1, null);

    }

    /**
     * 读取启动参数并上报入口展示
     */
    public final void readIntentAndReport(){

        String from = getIntent().getStringExtra("from_source");
        // A missing extra leaves the field default in place. A present value, even an empty one,
        // replaces it.
        if (from != null) fromSource = from;

        String stringExtra = getIntent().getStringExtra("flag");
        if (stringExtra != null) flag = stringExtra;

        // Reports an entrance view tagged "FunctionEntranceShow" with the resolved flag and
        // source. It runs once per bind.
        SearchArgs req = new SearchArgs();
        req.setSortOrder("FunctionEntranceShow");
        req.setFlag(flag);
        req.setFromSource(fromSource);
        req.build().send();
    }

    /**
     * Sorts the snapshot into a layout state. While charging, the level chooses the stage strip:
     * 0–80 gives fast, 81–95 the middle stage, and 96–100 full. A level of 88 therefore calls
     * showChargeCard. A level outside 0–100 calls none of them, so the previous strip stays.
     */
    public final void updateSnapshot(BatterySnapshot it){
        BatteryStatus status = it == null ? null : it.getStatus();
        // The status is non-null only when the snapshot is, so it.getLevel() inside this branch
        // cannot hit a null snapshot.
        if (status == BatteryStatus.BATTERY_STATUS_CHARGING){
            chargeState = ChargeState.RECHARGE;
            int level = it.getLevel();
            if ((0 <= level )&& (level <= 80)){
                showFastCharge();
            }else if ((81 <= level )&& (level <= 95)){
                showChargeCard();
            }else if ((96 <= level )&& (level <= 100)){
                showFullCharge();
            }
        }else {
            chargeState=ChargeState.DISCHARGE;
            Integer level = it == null ? null : it.getLevel();
            // Not charging: 0–24 is very low, 25–79 is short, 80–99 is enough (until excludes
            // 100), and exactly 100 is full. For example, 80 gives ELECTRICITYADEQATE and 100
            // gives ELECTRICITY_FULL. A null level keeps the previous value.
            if (level != null && new IntRange(0, 24).contains(level)) {
                electricityLevel = ElectricityLevel.ELECTRICITYVERYLOW;
            } else if (level != null && new IntRange(25, 79).contains(level)) {
                electricityLevel = ElectricityLevel.ELECTRICITYDEFICIENCY;
            } else if (level != null && RangesKt.until(80, 100).contains(level)) {
                electricityLevel = ElectricityLevel.ELECTRICITYADEQATE;
            }else if (level != null && level==100){
                electricityLevel = ElectricityLevel.ELECTRICITY_FULL;
            }
        }
        // Redraws after every snapshot, so the layout always matches the state just computed.
        updateChargeView();

    }


    public final void updateChargeView(){
        // RECHARGE is the last case, so it needs no break.
        switch (chargeState){
            case DISCHARGE:{
                showDischargeState();
                break;
            }
            case RECHARGE:{
                showRechargeState();
            }
        }
    }


    public final void updateLevel(int level){
        // The raw integer level feeds both the text and the bar. No percent sign is added here.
        getBinding().electricityText.setText(String.valueOf(level));
        getBinding().batteryProgress.setProgress(level);
    }

    public final void showRechargeState(){
        getBinding().chargingLayout.setVisibility(View.VISIBLE);
        getBinding().chargeQueryImage.setVisibility(View.VISIBLE);
        getBinding().electricityResultText.setText(getString(R.string.cm_main_battery_protection_protect_charge_text));
        // Because charging never updates electricityLevel, "已充满" shows here only if the last
        // not-charging snapshot was at 100%. Otherwise the hint shows the formatted full-charge
        // time.
        if (electricityLevel==ElectricityLevel.ELECTRICITY_FULL){
            getBinding().electricityHintText.setText("已充满");
        }else {
            getBinding().electricityHintText.setText(getString(R.string.cm_main_battery_protection_full_charge_time,TimeUtils.formatDuration(snapshot == null ? 0L : snapshot.getFullChargeTime())));
        }
        getBinding().chargeIcon.setBackgroundResource(R.drawable.cm_main_ic_begin_charge);
        getBinding().batteryLayout.setBackgroundResource(R.drawable.cm_main_begin_charge_back);
        // The same drawable instance is used as both the indeterminate and the progress drawable,
        // as in showDischargeState.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.cm_main_begin_charge_progress_bar);
        getBinding().batteryProgress.setIndeterminateDrawable(drawable);
        getBinding().batteryProgress.setProgressDrawable(drawable);

        getBinding().chargeDiaryHint.setText(getString(R.string.cm_main_battery_protection_battery_life_hint_text));

        //电池电压
        getBinding().item1NumText.setText(TimeUtils.formatOneDecimal((snapshot==null ? 0 : snapshot.getVoltage()) / 1000f) +"V");
        getBinding().item1NameText.setText(getString(R.string.cm_main_battery_protection_voltage_recharge_text));
        //充电电流
        int chargeCurrent = Math.abs(snapshot == null ? 0 : snapshot.getChargeCurrent());
        getBinding().item2NumText.setText((TimeUtils.formatOneDecimal(chargeCurrent/1000000f))+"A");
        getBinding().item2NameText.setText(getString(R.string.cm_main_battery_protection_electricity_recharge_text));
        //充电功率
        getBinding().item3NumText.setText(TimeUtils.formatOneDecimal((snapshot == null ? (Number) 0 : (Number) snapshot.getPower()).floatValue())+"W");
        getBinding().item3NameText.setText(getString(R.string.cm_main_battery_protection_power_recharge_text));
    }
    /**
     * Hides the charging strip and help icon, then picks the title, subtitle and drawables from
     * electricityLevel. The initial values repeat the "enough" case and only satisfy definite
     * assignment, because the switch covers every constant and the field is never null.
     */
    public final void showDischargeState(){

        getBinding().chargingLayout.setVisibility(View.GONE);
        getBinding().chargeQueryImage.setVisibility(View.GONE);

        String title = getString(R.string.cm_main_battery_protection_sufficient_charge_text);
        String subtitle = getString(R.string.cm_main_battery_protection_protecting_charge_text);
        int imageRes = R.drawable.cm_main_ic_sufficient_charge;
        int backgroundRes = R.drawable.cm_main_sufficient_charge_back;
        int progressBarRes = R.drawable.cm_main_sufficient_charge_progress_bar;

        switch (electricityLevel){
            case ELECTRICITYADEQATE:
            // A full battery while not charging looks the same as "enough".
            case ELECTRICITY_FULL:{
                title = getString(R.string.cm_main_battery_protection_sufficient_charge_text);
                subtitle = getString(R.string.cm_main_battery_protection_protecting_charge_text);
                imageRes = R.drawable.cm_main_ic_sufficient_charge;
                backgroundRes = R.drawable.cm_main_sufficient_charge_back;
                progressBarRes = R.drawable.cm_main_sufficient_charge_progress_bar;
                break;
            }
            case ELECTRICITYDEFICIENCY:{
                title = getString(R.string.cm_main_battery_protection_deficiency_charge_text);
                subtitle = getString(R.string.cm_main_battery_protection_timely_charging_text);
                imageRes = R.drawable.cm_main_ic_deficiency_charge;
                backgroundRes = R.drawable.cm_main_deficiency_charge_back;
                progressBarRes = R.drawable.cm_main_deficiency_charge_progress_bar;
                break;
            }
            case ELECTRICITYVERYLOW:{
                title = getString(R.string.cm_main_battery_protection_very_low_charge_text);
                subtitle = getString(R.string.cm_main_battery_protection_immediately_charge_text);
                imageRes = R.drawable.cm_main_ic_over_flow_charge;
                backgroundRes = R.drawable.cm_main_very_low_charge_back;
                progressBarRes = R.drawable.cm_main_over_flow_charge_progress_bar;
                break;
            }
        }
        getBinding().chargeIcon.setBackgroundResource(imageRes);
        getBinding().batteryLayout.setBackgroundResource(backgroundRes);
        Drawable drawable = ContextCompat.getDrawable(this, progressBarRes);
        getBinding().batteryProgress.setIndeterminateDrawable(drawable);
        getBinding().batteryProgress.setProgressDrawable(drawable);
        getBinding().electricityResultText.setText(title);
        getBinding().electricityHintText.setText(subtitle);

        getBinding().chargeDiaryHint.setText(getString(R.string.cm_main_battery_protection_charge_diary_hint_text));
        // Items 1 and 2 show counts from the object resolved through ValdeZaNavigator.LOCATOR.
        // Item 3 shows BatteryMonitor's getLevel value.
        getBinding().item1NumText.setText(String.valueOf(ValdeZaNavigator.LOCATOR.resolve().getSaveCount()));
        getBinding().item1NameText.setText(getString(R.string.cm_main_battery_protection_save_battery_text));
        getBinding().item2NumText.setText(String.valueOf(ValdeZaNavigator.LOCATOR.resolve().getChargeSaveCount()));
        getBinding().item2NameText.setText(getString(R.string.cm_main_battery_protection_recharge_text));
        //优化次数
        getBinding().item3NumText.setText(String.valueOf(BatteryMonitor.INSTANCE.get().getLevel()));
        getBinding().item3NameText.setText(getString(R.string.cm_main_battery_protection_discharged_optimize_text));
    }

    //充电中(电量0~80%)
    public final void showFastCharge(){
        // Each stage container is emptied before a new ProgressBar is added, so repeated snapshot
        // updates never stack bars. Here the fast stage gets the active drawable, the trickle and
        // cyclic stages are grey and not started, and both connecting lines are grey.
        getBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        getBinding().fastChargingProgress.addView(progressBar);
        getBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        getBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        getBinding().trickleChargingProgress.addView(progressBar1);
        getBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_gray);
        getBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        getBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        getBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        getBinding().cyclicChargingProgress.addView(progressBar2);
        getBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_gray);
        getBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        getBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        getBinding().dottedLineLeft.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
        getBinding().dottedLineRight.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
    }

    //充电中(充电>80%小于等于95%)
    public final void showChargeCard(){

        // The fast stage is marked complete, the trickle stage is active and green, and the cyclic
        // stage is still grey. Only the left connecting line turns green.
        getBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        getBinding().fastChargingProgress.addView(progressBar);
        getBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        getBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        getBinding().trickleChargingProgress.addView(progressBar1);
        getBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_green);
        getBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        getBinding().cyclicChargingProgress.addView(progressBar2);
        getBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_gray);
        getBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        getBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        getBinding().dottedLineLeft.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
        getBinding().dottedLineRight.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
    }

    //充满电
    public final void showFullCharge(){
        // The fast and trickle stages are complete, the cyclic stage gets the active drawable, and
        // both connecting lines are green.
        getBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        getBinding().fastChargingProgress.addView(progressBar);
        getBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        getBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        getBinding().trickleChargingProgress.addView(progressBar1);
        getBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_green);
        getBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        getBinding().cyclicChargingProgress.addView(progressBar2);
        getBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_green);
        getBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        getBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        getBinding().dottedLineLeft.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
        getBinding().dottedLineRight.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
    }
    public final void bindChargeDiaryListener() {
        // The diary card passes the selected day and an open/closed flag straight to
        // toggleChargeDiary. Returning Unit satisfies the Kotlin function type.
        getBinding().chargeDiaryCard.setChargeDiaryOnClick((type, open) -> {
            toggleChargeDiary(type, open);
            return Unit.INSTANCE;
        });
    }

    /**
     * 当前展开某个月的充电日记
     */
    public final void toggleChargeDiary(int type,boolean open){

        // Collapsing only hides the layout. No sessions are loaded and the shared list keeps its
        // old contents.
        if (!open) {
            // 收起
            getBinding().chargeDiaryLayout.setVisibility(View.GONE);
            return;
        }

        // The window starts at the millisecond value TimeUtils returns for that day and ends
        // 86,400,000 ms (24*60*60*1000) later. The product fits in an int before being added to
        // the long.
        long thisMonthTarbitrarilyTime = TimeUtils.getMillisOfDay(type);
        //展开
        PowerMonitor.Companion.loadSessions(thisMonthTarbitrarilyTime, 24 * 60 * 60 * 1000 + thisMonthTarbitrarilyTime,new Callback<List<? extends ChargeTimer>>() {

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onResult(List<? extends ChargeTimer> data) {
                // An empty result hides the diary and leaves ListActivity's list as it was.
                if (data.size() < 1) {
                    getBinding().chargeDiaryLayout.setVisibility(View.GONE);
                } else {
                    getBinding().chargeDiaryLayout.setVisibility(View.VISIBLE);
                    // A reversed copy is used, so index 0 below is the last element of data.
                    List<? extends ChargeTimer> list = CollectionsKt.reversed(data);

                    // Replaces rather than appends, so ListActivity sees only the sessions of the
                    // day just loaded.
                    ListActivity.Companion.getItems().clear();
                    ListActivity.Companion.getItems().addAll(list);

                    // "View more" appears only when at least two sessions exist, because one
                    // session already fits in the header.
                    if (list.size() >= 2) {
                        getBinding().viewMoreText.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().viewMoreText.setVisibility(View.GONE);
                    }

                    // The header shows the end time, the duration (end minus start in
                    // milliseconds) and the level range. A session from 20% to 85% reads
                    // "从20%充电至85%".
                    ChargeTimer headerInfo = list.get(0);
                    //结束时间
                    getBinding().dateText.setText(TimeUtils.formatDateTime(headerInfo.getEndMillis()));
                    //充电时长
                    getBinding().chargeTimeText.setText(TimeUtils.formatDuration(headerInfo.getEndMillis() - headerInfo.getStartMillis()));
                    //充电多少
                    getBinding().chargeCountText.setText("从" + headerInfo.getStartLevel() + "%充电至" + headerInfo.getEndLevel() + "%");
                }
            }
        });
    }
}
