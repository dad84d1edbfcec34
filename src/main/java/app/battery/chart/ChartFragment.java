/*
 * Shows a battery chart page. bindView configures the line chart, then starts two asynchronous
 * PowerMonitor queries. The level-log query fills the chart and toggles an empty-state label. The
 * active-time query writes a formatted duration into a text view. Both callbacks reach views
 * through requireBinding and requireContext, so they assume the fragment still has its binding and
 * context when results arrive.
 */
package app.battery.chart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;

import defPackage.UsageManager;

import java.util.Iterator;
import java.util.List;

import app.ui.battery.analysis.binding.Battery24HoursBinding;

import app.log.PowerMonitor;
import app.log.callback.Callback;
import app.log.entries.BatteryLog;

import app.battery.chart2.BatteryChartHelper;
import app.ui.core.util.chart.ChartDateUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.splash.base.BindingFragment;
import app.splash.base.SizeUnit;
import app.splash.base.UnitResult;

public final class ChartFragment extends BindingFragment<Battery24HoursBinding> implements SizeUnit {

    public static final ChartFragment.Companion Companion = new Companion(null);

    public final void loadHourlyData() {
        // The window runs from the start of today to one day past the current time, so every log
        // stamped today up to now falls inside it.
        PowerMonitor.INSTANCE.queryLogs(
                ChartDateUtil.INSTANCE.getTodayStart(),
                System.currentTimeMillis() + UsageManager.Companion.getONE_DAY_MILLIS(),
                (Callback) new Callback<List<? extends BatteryLog>>() {
                    @Override
                    public void onResult(List<? extends BatteryLog> data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        View view = ChartFragment.this.requireBinding().tvEmpty;
                        Intrinsics.checkNotNullExpressionValue(view, "requireBinding().tvEmpty");
                        // The empty label is shown first and hidden only when an entry with a
                        // positive level turns up. For levels [0, 0, 35] it is hidden at the third
                        // entry; for an empty list or all-zero levels it stays visible.
                        view.setVisibility(View.VISIBLE);
                        ChartFragment fragment = ChartFragment.this;
                        Iterator<? extends BatteryLog> iterator = data.iterator();

                        // The outer loop body runs once: the inner loop drains the iterator and
                        // the code below it returns.
                        while(true) {
                            while(iterator.hasNext()) {
                                BatteryLog item = iterator.next();
                                if (item.getLevel() > 0) {
                                    View emptyView = ChartFragment.this.requireBinding().tvEmpty;
                                    Intrinsics.checkNotNullExpressionValue(emptyView, "requireBinding().tvEmpty");
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                            // The chart is made visible and given the full list even when no level
                            // is positive, so it can appear alongside the empty label.
                            fragment = ChartFragment.this;
                            View chartView = fragment.requireBinding().lineChart;
                            Intrinsics.checkNotNullExpressionValue(chartView, "requireBinding().linechart");
                            chartView.setVisibility(View.VISIBLE);
                            BatteryChartHelper helper = BatteryChartHelper.INSTANCE;
                            LineChart chart = fragment.requireBinding().lineChart;
                            Intrinsics.checkNotNullExpressionValue(chart, "requireBinding().linechart");
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            helper.updateLineChart(chart, (List<BatteryLog>) data, context);
                            return;
                        }
                    }
                });
    }

    @Override
    public Battery24HoursBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates from the inflater alone, so the container is not used as a parent here.
        Battery24HoursBinding inflate = Battery24HoursBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(Battery24HoursBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        BatteryChartHelper helper = BatteryChartHelper.INSTANCE;
        LineChart chart = ((Battery24HoursBinding)this.requireBinding()).lineChart;
        Intrinsics.checkNotNullExpressionValue(chart, "requireBinding().linechart");
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Setup runs before either query is issued, so chart configuration comes before any update
        // the callbacks make.
        helper.setupLineChart(chart, context);
        this.loadHourlyData();
        this.loadActiveTime();
    }

    @Override
    public UnitResult getLoadResult() {
        // Returns the shared UnitResult.INSTANCE regardless of what has been loaded.
        return UnitResult.INSTANCE;
    }

    /**
     * 加载屏幕活跃时间
     */
    public final void loadActiveTime() {
        // Unlike the chart window, this one spans ONE_DAY_MILLIS ending now rather than starting
        // at today's start.
        PowerMonitor.INSTANCE.queryActiveTime(System.currentTimeMillis() - UsageManager.Companion.getONE_DAY_MILLIS(), System.currentTimeMillis(), new Callback<Long>() {
            public void onDurationLoaded(long total) {
                ChartFragment.this.requireBinding().tvScreenTime.setText(Intrinsics.stringPlus("屏幕活跃时间 ", ChartDateUtil.INSTANCE.formatTime(total)));
            }

            @Override
            public void onResult(Long total) {
                // Unboxes the Long before formatting; the text is a fixed label followed by
                // ChartDateUtil.formatTime of the total.
                onDurationLoaded(((Number) total).longValue());
            }
        });

    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Attaches an empty Bundle, so getArguments is non-null for fragments made here.
         */
        public final ChartFragment newInstance() {
            Bundle bundle=new Bundle();
            ChartFragment fragment=new ChartFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
