/*
 * Fills a list of battery rows, picking a layout for each item from the number its getType
 * returns. getItemViewType reports that number, or 5 for a null item. createItemViewHolder
 * inflates the matching view binding. bindItem casts the item and the binding back by the same
 * number and writes text, icons and progress into the views. The pairs of numbers and layouts in
 * both switches must stay in step, or the casts in bindItem throw ClassCastException.
 */
package ui.batteryinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.log.BatteryHealth;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.clean.group.ViewClickKt;

import java.text.DecimalFormat;

import trade.battery.matrices.batterymonitor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.batterymonitor.databinding.AppUsageMoreItemBinding;
import app.batterymonitor.databinding.DetailsNormalItemBinding;
import app.batterymonitor.databinding.DetailsNormalTitleBinding;
import app.batterymonitor.databinding.LookMoreBinding;
import app.batterymonitor.databinding.BatteryDetailsItemBinding;
import app.batterymonitor.databinding.EmptyBatteryDetailsBinding;

import app.adapter.list.BaseListAdapter;
import app.adapter.list.BindingViewHolder;
import model.BatteryInfo;
import model.BatteryDetailsTopInfo;
import model.BatteryDetailsInfo;

import app.util.common.TimeFormat;

public final class BatteryInfoAdapter extends BaseListAdapter<BatteryInfo, BindingViewHolder<ViewBinding>> {
    /**
     * Used only to look up string resources while binding rows.
     */
    public final Context context;
    /**
     * Invoked each time the throttled button in a type 2 row is clicked.
     */
    public final Function0<Unit> onLookMore;

    public BatteryInfoAdapter(Context mContext, Function0<Unit> onLookMore) {

        super(mContext);
        this.context = mContext;

        this.onLookMore = onLookMore;
    }

    @Override
    public int getItemViewType(int position) {

        BatteryInfo info = getItem(position);


        // A null item gets type 5, which no case in createItemViewHolder matches, so it falls to
        // the empty layout.
        if (info != null) {
            return info.getType();
        }

        return 5;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {


        BatteryInfo info = getItem(position);


        // Null items and types 1 and 5 reach no case here, so their views are left as inflated.
        if (info != null) {
            switch (info.getType()) {
                case 4: {
                    // Types 4, 3 and 2 expect a BatteryDetailsInfo and type 6 a
                    // BatteryDetailsTopInfo; an item of another class with one of these types
                    // throws on the cast.
                    BatteryDetailsInfo batteryDetailsInfo = (BatteryDetailsInfo) info;
                    AppUsageMoreItemBinding detailsViewHolder = (AppUsageMoreItemBinding) holder.getBinding();
                    // Glide's into replaces any earlier request on the same ImageView, so a reused
                    // holder will not show the previous row's icon once this load ends; corners
                    // are rounded with a radius of 24 pixels.
                    Glide.with(detailsViewHolder.appIcon.getContext())
                            .load(batteryDetailsInfo.getAppIcon())
                            .transform(new RoundedCorners(24))
                            .into(detailsViewHolder.appIcon);
                    detailsViewHolder.appName.setText(batteryDetailsInfo.getAppName());
                    // The label string is joined directly to the formatted duration, so any
                    // spacing must live in the resource text.
                    detailsViewHolder.useTime.setText(context.getResources().getString(R.string.cm_battery_monitor_battery_use_time_text) + TimeFormat.formatDuration(batteryDetailsInfo.getUseTime()));
                    Number percent = batteryDetailsInfo.getPercent();
                    // When percent is null, the usage text and the progress bar are cleared, so a
                    // reused holder does not keep the values of the row it last showed.
                    if (percent != null) {
                        float f = percent.floatValue();
                        // The cast truncates rather than rounds: a percent of 37.8 shows as 37 and
                        // sets the progress to 37.
                        detailsViewHolder.batteryUse.setText(context.getResources().getString(R.string.cm_battery_monitor_battery_use_text) + ((int) f) + context.getResources().getString(R.string.cm_battery_monitor_battery_details_percentage));
                        detailsViewHolder.appUseProgress.setProgress((int) f);
                    } else {
                        detailsViewHolder.batteryUse.setText(null);
                        detailsViewHolder.appUseProgress.setProgress(0);
                    }
                    break;
                }
                case 3: {
                    BatteryDetailsInfo batteryDetailsInfo = (BatteryDetailsInfo) info;
                    DetailsNormalItemBinding detailsViewHolder = (DetailsNormalItemBinding) holder.getBinding();
                    Glide.with(detailsViewHolder.appIcon.getContext())
                            .load(batteryDetailsInfo.getAppIcon())
                            .transform(new RoundedCorners(24))
                            .into(detailsViewHolder.appIcon);
                    detailsViewHolder.tvFunctionName.setText(batteryDetailsInfo.getAppName());
                    // This layout shows only name, icon and duration; the percent is not used
                    // here.
                    detailsViewHolder.tvAvailableDuration.setText(TimeFormat.formatDuration(batteryDetailsInfo.getUseTime()));

                    break;
                }
                case 6: {
                    BatteryDetailsTopInfo batteryTopInfo = (BatteryDetailsTopInfo) info;
                    BatteryDetailsItemBinding detailsViewHolder = (BatteryDetailsItemBinding) holder.getBinding();
                    // The same level value feeds both the progress bar and the state text below.
                    detailsViewHolder.batteryProgress.setProgress(batteryTopInfo.getLevelPercent());
                    // The stored temperature is divided by ten as a double, so 305 becomes "30.5"
                    // followed by the degree text.
                    detailsViewHolder.temperature.setText(String.valueOf(batteryTopInfo.getTemperature() / 10.0) + context.getResources().getString(R.string.cm_battery_monitor_celsius_degree_text));
                    detailsViewHolder.capacity.setText(context.getResources().getString(R.string.cm_battery_monitor_battery_capacity_text) + batteryTopInfo.getCurrentCapacity() + context.getResources().getString(R.string.cm_battery_monitor_battery_mah));
                    detailsViewHolder.totalCapacity.setText(context.getResources().getString(R.string.cm_battery_monitor_battery_total_capacity_text) + batteryTopInfo.getTotalCapacity() + context.getResources().getString(R.string.cm_battery_monitor_battery_mah));
                    detailsViewHolder.state.setText(String.valueOf(batteryTopInfo.getLevelPercent()));
                    // A stored voltage of 3856 is shown as "3.9" followed by the voltage text (see
                    // formatVoltage).
                    detailsViewHolder.voltage.setText(formatVoltage(batteryTopInfo.getVoltage()) + context.getResources().getString(R.string.cm_battery_monitor_voltage_text));
                    BatteryHealth health = batteryTopInfo.getHealth();
                    // The null check is needed because the switch in getBatteryHealthText would
                    // throw NullPointerException on a null enum; a null health clears the text.
                    detailsViewHolder.healthy.setText(health == null ? null : "" + getBatteryHealthText(context, health));
                    break;
                }
                case 2: {
                    BatteryDetailsInfo batteryDetailsInfo = (BatteryDetailsInfo) info;
                    LookMoreBinding titleMoreBinding = (LookMoreBinding) holder.getBinding();
                    // mask 1: the debounce interval takes its default value
                    ViewClickKt.clickThrottle(titleMoreBinding.lookMore, 0L, new Function1<View, Unit>() {
                        @Override
                        public Unit invoke(View it) {
                            onLookMore.invoke();
                            return Unit.INSTANCE;
                        }
                    }, 1, null);
                    break;
                }
            }
        }

    }

    /**
     * Maps five named health constants to their strings; every other constant, including any added
     * later, falls to the exception text.
     */
    public final String getBatteryHealthText(Context context, BatteryHealth health) {

        switch (health) {
            case BATTERY_HEALTH_GOOD: {
                return context.getResources().getString(R.string.cm_battery_monitor_battery_good_text);
            }
            case BATTERY_HEALTH_OVERHEAT: {
                return context.getResources().getString(R.string.cm_battery_monitor_battery_toohot_text);
            }
            case BATTERY_HEALTH_DEAD: {
                return context.getResources().getString(R.string.cm_battery_monitor_battery_dead_text);
            }
            case BATTERY_HEALTH_OVER_VOLTAGE: {
                return context.getResources().getString(R.string.cm_battery_monitor_battery_toohigh_text);
            }
            case BATTERY_HEALTH_COLD: {
                return context.getResources().getString(R.string.cm_battery_monitor_battery_low_temperature_text);
            }
            default:
                return context.getResources().getString(R.string.cm_battery_monitor_battery_exception_text);
        }

    }

    public final String formatVoltage(float voltage) {
        // The pattern keeps at most one fraction digit and drops it when it is zero, so 4000 gives
        // "4" and 3856 gives "3.9" (DecimalFormat rounds half-even).
        DecimalFormat df = new DecimalFormat("#.#");
        // Dividing by 1000 moves the value three decimal places, e.g. 3856 to 3.856, before
        // formatting.
        float result = voltage / 1000;
        String output = df.format(result);
        return output;
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 4 is the per-app row with usage text and a progress bar; it is bound in
            // bindItem's case 4.
            case 4: {
                AppUsageMoreItemBinding binding = AppUsageMoreItemBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }
            // Type 3 is the per-app row with only name and duration.
            case 3: {
                DetailsNormalItemBinding binding = DetailsNormalItemBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }
            // Type 2 holds the look-more button wired to onLookMore.
            case 2: {
                LookMoreBinding binding = LookMoreBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }
            // Type 1 inflates a title layout that bindItem never fills, so its content comes from
            // the layout itself.
            case 1: {
                DetailsNormalTitleBinding binding = DetailsNormalTitleBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }
            // Type 6 is the battery summary with level, temperature, capacities, voltage and
            // health.
            case 6: {
                BatteryDetailsItemBinding binding = BatteryDetailsItemBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }
            // Catches type 5, which getItemViewType returns for null items, and any number not
            // listed above.
            default: {

                EmptyBatteryDetailsBinding binding = EmptyBatteryDetailsBinding.inflate(
                        getInflater(),
                        parent,
                        false
                );

                return new BindingViewHolder<>(binding);
            }

        }

    }
}
