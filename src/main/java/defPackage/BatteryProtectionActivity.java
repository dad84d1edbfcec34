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
import core.common.ui.click.ClickUtilsKt;
import core.common.ui.window.ActivityStyle;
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
    public static final class Companion {
        public Companion() {

        }
        /**
         * The extra keys must match readIntentAndReport. A context that is not an Activity needs a
         * new-task flag for startActivity, and none is added here.
         */
        public final void start(Context context, String fromSource, String flag){
            Intent intent = new Intent(context, BatteryProtectionActivity.class);
            intent.putExtra("flag", flag);
            intent.putExtra("from_source", fromSource);
            context.startActivity(intent);
        }
    }
    public static final Companion Companion = new Companion();
    public BatterySnapshot snapshot;
    public String fromSource="VipHomePage";
    public String flag="Savepower";
    public ChargeState chargeState=ChargeState.DISCHARGE;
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
    public void onBindingCreated(BatteryProtectionBinding binding, Bundle savedInstanceState) {
        ActivityStyle.applyWindowStyle(this);
        ActivityStyle.applyBarStyle(this);
        setupViews();
        bindClicks();
        // Runs after the views are set up. It only reads extras and reports.
        readIntentAndReport();
    }

    @Override
    public void onDestroy() {
        // The shared ListActivity list is filled by toggleChargeDiary, so it is emptied when this
        // page goes away.
        ListActivity.Companion.getList().clear();
        super.onDestroy();
    }

    public final void setupViews(){
        // 立即渲染一次
        snapshot = PowerMonitor.Companion.getLatestSnapshot();
        // Expands the current month's diary straight away, before any user toggle.
        toggleChargeDiary(TimeUtils.getMonthStart(System.currentTimeMillis()),true);
        updateSnapshot(snapshot);
        // Draws once from the cached snapshot, so the page is filled before the first listener
        // callback.
        updateLevel(snapshot== null ? 0 : snapshot.getLevel());
        PowerMonitor.Companion.addListener(it -> {
            // Assign the field before rendering for the same reason: the recharge view reads
            // snapshot for voltage, current, power and time to full.
            snapshot = it;
            updateSnapshot(it);
            updateLevel(snapshot== null ? 0 : snapshot.getLevel());
        });
    }

    public final void bindClicks(){
        requireBinding().closeView.setOnClickListener(it ->finish());
        requireBinding().tvViewMore.setOnClickListener(view -> {
            ListActivity.Companion.open(BatteryProtectionActivity.this);
        });
        bindChargeDiaryListener();

        //点击问号
        ImageView ivChargeDiaryQuery = requireBinding().ivChargeDiaryQuery;
        ClickUtilsKt.autoClick$default(ivChargeDiaryQuery, 0L, it -> {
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
            // With focusable true and outside touches enabled, a tap outside closes the popup.
            popupWindow.setOutsideTouchable(true);
            // Returning false lets the popup handle every touch itself, so nothing is swallowed
            // here.
            popupWindow.setTouchInterceptor((view, motionEvent) -> false);

            // Offsets are in pixels from the anchor's bottom-left corner. -120 moves the popup
            // left so it stays near the question-mark icon.
            int xOffset = -120;
            int yOffset = 10;
            popupWindow.showAsDropDown(it, xOffset, yOffset);
            return Unit.INSTANCE;
        }, 1, null);

    }

    /**
     * 读取启动参数并上报入口展示
     */
    public final void readIntentAndReport(){

        // An extra replaces the field default only when it is present. A missing extra keeps
        // "VipHomePage" or "Savepower".
        String from = getIntent().getStringExtra("from_source");
        if (from != null) fromSource = from;

        String stringExtra = getIntent().getStringExtra("flag");
        if (stringExtra != null) flag = stringExtra;

        // The report is sent after both extras are read, so it carries the values the page is
        // actually using.
        SearchArgs req = new SearchArgs();
        req.setSortOrder("FunctionEntranceShow");
        req.setFlag(flag);
        req.setSource(fromSource);
        req.getKind().send();
    }

    public final void updateSnapshot(BatterySnapshot it){
        BatteryStatus status = it == null ? null : it.getStatus();
        // A null snapshot has no status, so it takes the discharge branch, and updateLevel is then
        // given 0.
        if (status == BatteryStatus.BATTERY_STATUS_CHARGING){
            // While charging, electricityLevel is not recomputed, so showRechargeState's "已充满"
            // check uses the level from the last discharging snapshot.
            chargeState = ChargeState.RECHARGE;
            // Charging bands: 0..80 fast, 81..95 the middle card, 96..100 full. A level outside
            // 0..100 leaves the three step rows as they were.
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
            // A null snapshot or a level outside 0..100 matches no band and keeps the previous
            // electricityLevel.
            Integer level = it == null ? null : it.getLevel();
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


    /**
     * The same int drives both the text and the progress bar, so a null snapshot shows 0 in both.
     */
    public final void updateLevel(int level){
        requireBinding().item1ValueText.setText(String.valueOf(level));
        requireBinding().progressBar.setProgress(level);
    }

    public final void showRechargeState(){
        requireBinding().clCharging.setVisibility(View.VISIBLE);
        requireBinding().ivChargeDiaryQuery.setVisibility(View.VISIBLE);
        requireBinding().titleText.setText(getString(R.string.cm_main_battery_protection_protect_charge_text));
        // Only a discharge at exactly 100 sets ELECTRICITY_FULL.
        if (electricityLevel==ElectricityLevel.ELECTRICITY_FULL){
            requireBinding().subtitleText.setText("已充满");
        }else {
            // A null snapshot formats a duration of 0.
            requireBinding().subtitleText.setText(getString(R.string.cm_main_battery_protection_full_charge_time,TimeUtils.formatDuration(snapshot == null ? 0L : snapshot.getFullChargeTime())));
        }
        requireBinding().chargeIcon.setBackgroundResource(R.drawable.cm_main_ic_begin_charge);
        requireBinding().chargeBack.setBackgroundResource(R.drawable.cm_main_begin_charge_back);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.cm_main_begin_charge_progress_bar);
        requireBinding().progressBar.setIndeterminateDrawable(drawable);
        // The same drawable serves both indeterminate and determinate modes, so the look does not
        // depend on the bar's mode.
        requireBinding().progressBar.setProgressDrawable(drawable);

        requireBinding().hintText.setText(getString(R.string.cm_main_battery_protection_battery_life_hint_text));

        //电池电压
        requireBinding().valueText.setText(TimeUtils.formatFloat((snapshot==null ? 0 : snapshot.getVoltage()) / 1000f) +"V");
        requireBinding().saveText.setText(getString(R.string.cm_main_battery_protection_voltage_recharge_text));
        //充电电流
        int chargeCurrent = Math.abs(snapshot == null ? 0 : snapshot.getChargeCurrent());
        requireBinding().item2NumText.setText((TimeUtils.formatFloat(chargeCurrent/1000000f))+"A");
        requireBinding().rechargeText.setText(getString(R.string.cm_main_battery_protection_electricity_recharge_text));
        //充电功率
        requireBinding().wattText.setText(TimeUtils.formatFloat((snapshot == null ? (Number) 0 : (Number) snapshot.getPower()).floatValue())+"W");
        requireBinding().item3NameText.setText(getString(R.string.cm_main_battery_protection_power_recharge_text));
    }
    public final void showDischargeState(){

        requireBinding().clCharging.setVisibility(View.GONE);
        requireBinding().ivChargeDiaryQuery.setVisibility(View.GONE);

        String title = getString(R.string.cm_main_battery_protection_sufficient_charge_text);
        String subtitle = getString(R.string.cm_main_battery_protection_protecting_charge_text);
        int imageRes = R.drawable.cm_main_ic_sufficient_charge;
        int backgroundRes = R.drawable.cm_main_sufficient_charge_back;
        int progressBarRes = R.drawable.cm_main_sufficient_charge_progress_bar;

        // The defaults above equal the adequate values, so each case only changes what differs.
        // ELECTRICITY_FULL is shown like adequate.
        switch (electricityLevel){
            case ELECTRICITYADEQATE:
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
        requireBinding().chargeIcon.setBackgroundResource(imageRes);
        requireBinding().chargeBack.setBackgroundResource(backgroundRes);
        Drawable drawable = ContextCompat.getDrawable(this, progressBarRes);
        requireBinding().progressBar.setIndeterminateDrawable(drawable);
        requireBinding().progressBar.setProgressDrawable(drawable);
        requireBinding().titleText.setText(title);
        requireBinding().subtitleText.setText(subtitle);

        requireBinding().hintText.setText(getString(R.string.cm_main_battery_protection_charge_diary_hint_text));
        // When not charging, the three items show save count, save time and optimise count instead
        // of voltage, current and power.
        requireBinding().valueText.setText(String.valueOf(ValdeZaNavigator.Companion.getInstance().getSaveCount()));
        requireBinding().saveText.setText(getString(R.string.cm_main_battery_protection_save_battery_text));
        requireBinding().item2NumText.setText(String.valueOf(ValdeZaNavigator.Companion.getInstance().getSaveTime()));
        requireBinding().rechargeText.setText(getString(R.string.cm_main_battery_protection_recharge_text));
        //优化次数
        requireBinding().wattText.setText(String.valueOf(BatteryMonitor.Companion.getInstance().getCount()));
        requireBinding().item3NameText.setText(getString(R.string.cm_main_battery_protection_discharged_optimize_text));
    }

    //充电中(电量0~80%)
    public final void showFastCharge(){
        // Clear the container first, so each snapshot update replaces the bar instead of adding
        // another one.
        requireBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        requireBinding().fastChargingProgress.addView(progressBar);
        requireBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        requireBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        // Trickle and cyclic steps are gray here because charging is still in the fast stage.
        requireBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        requireBinding().trickleChargingProgress.addView(progressBar1);
        requireBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_gray);
        requireBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        requireBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        requireBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        requireBinding().cyclicChargingProgress.addView(progressBar2);
        requireBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_gray);
        requireBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        requireBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        requireBinding().dottedLine1.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
        requireBinding().dottedLine2.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
    }

    //充电中(充电>80%小于等于95%)
    public final void showChargeCard(){

        // The fast step uses the complete drawable, and the trickle step gets the animated one.
        requireBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        requireBinding().fastChargingProgress.addView(progressBar);
        requireBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        requireBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        requireBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        requireBinding().trickleChargingProgress.addView(progressBar1);
        requireBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_green);
        requireBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        requireBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_no_start));
        requireBinding().cyclicChargingProgress.addView(progressBar2);
        requireBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_gray);
        requireBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_999999));
        requireBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_gray);

        requireBinding().dottedLine1.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
        requireBinding().dottedLine2.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_gray);
    }

    //充满电
    public final void showFullCharge(){
        // All three steps are green. Cyclic charging now has the animated bar, and both dotted
        // lines are green.
        requireBinding().fastChargingProgress.removeAllViews();
        ProgressBar progressBar =new ProgressBar(this);
        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        requireBinding().fastChargingProgress.addView(progressBar);
        requireBinding().fastChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_fast_charging_green);
        requireBinding().fastChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().fastChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        requireBinding().trickleChargingProgress.removeAllViews();
        ProgressBar progressBar1 =new ProgressBar(this);
        progressBar1.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress_complete));
        requireBinding().trickleChargingProgress.addView(progressBar1);
        requireBinding().trickleChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_trickle_charging_green);
        requireBinding().trickleChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().trickleChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        requireBinding().cyclicChargingProgress.removeAllViews();
        ProgressBar progressBar2 =new ProgressBar(this);
        progressBar2.setIndeterminateDrawable(getResources().getDrawable(R.drawable.cm_pelvatia_charging_progress));
        requireBinding().cyclicChargingProgress.addView(progressBar2);
        requireBinding().cyclicChargingImage.setImageResource(R.drawable.cm_pelvatia_ic_cyclic_charging_green);
        requireBinding().cyclicChargingText.setTextColor(getResources().getColor(R.color.cm_main_color_00AD9E));
        requireBinding().cyclicChargingPoint.setBackgroundResource(R.drawable.cm_pelvatia_charging_point_green);

        requireBinding().dottedLine1.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
        requireBinding().dottedLine2.setBackgroundResource(R.drawable.cm_pelvatia_charging_dotted_line_green);
    }
    public final void bindChargeDiaryListener() {
        // The card reports which period to show and whether to expand it. Both are passed straight
        // to toggleChargeDiary.
        requireBinding().chargeDiaryCard.setChargeDiaryOnClick((type, open) -> {
            toggleChargeDiary(type, open);
            return Unit.INSTANCE;
        });
    }

    /**
     * 当前展开某个月的充电日记
     */
    public final void toggleChargeDiary(int type,boolean open){

        // Collapsing only hides the card. The shared list keeps what the last expansion loaded.
        if (!open) {
            // 收起
            requireBinding().clChargeDiary.setVisibility(View.GONE);
            return;
        }

        long thisMonthTarbitrarilyTime = TimeUtils.getMonthTime(type);
        //展开
        PowerMonitor.Companion.loadSessions(thisMonthTarbitrarilyTime, 24 * 60 * 60 * 1000 + thisMonthTarbitrarilyTime,new Callback<List<? extends ChargeTimer>>() {

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onSessionsLoaded(List<? extends ChargeTimer> data) {
                // An empty result hides the diary card and leaves the ListActivity list unchanged.
                if (data.size() < 1) {
                    requireBinding().clChargeDiary.setVisibility(View.GONE);
                } else {
                    requireBinding().clChargeDiary.setVisibility(View.VISIBLE);
                    // The diary card shows only the first entry of this list, while ListActivity
                    // receives all of it. get(0) below needs the list to keep at least one entry.
                    List<? extends ChargeTimer> list = CollectionsKt.फाफजाबल(data);

                    ListActivity.Companion.getList().clear();
                    ListActivity.Companion.getList().addAll(list);

                    // "View more" appears only with two or more sessions, since a single session
                    // is already shown in full on the card.
                    if (list.size() >= 2) {
                        requireBinding().tvViewMore.setVisibility(View.VISIBLE);
                    } else {
                        requireBinding().tvViewMore.setVisibility(View.GONE);
                    }

                    ChargeTimer headerInfo = list.get(0);
                    //结束时间
                    requireBinding().item1NumText.setText(TimeUtils.formatDate(headerInfo.getEndMillis()));
                    //充电时长
                    requireBinding().chargeTimeText.setText(TimeUtils.formatDuration(headerInfo.getEndMillis() - headerInfo.getStartMillis()));
                    //充电多少
                    requireBinding().chargeCountText.setText("从" + headerInfo.getStartLevel() + "%充电至" + headerInfo.getEndLevel() + "%");
                }
            }
        });
    }
}
