/*
 * Shows a seven-day bar chart of charge counters and a detail row for one day. bindView sets up
 * the chart and starts two loads: charge counters, which are kept in the shared
 * UsageManager.instances list, and screen-active durations keyed by day start time. updateContent
 * switches between the empty and content views, binds today's row and charts at most seven
 * counters. Selecting a bar rebinds the row from that entry's ChargeCounter. screenTimes arrives
 * asynchronously, so a row bound before it lands keeps its previous screen-time text.
 */
package app.battery.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.battery.analysis.binding.Battery7DaysBinding
import app.battery.chart2.BatteryChartHelper
import app.ui.core.util.chart.ChartDateUtil
import app.log.ChargeCounter
import app.log.PowerMonitor
import app.log.callback.Callback
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import defPackage.UsageManager
import app.splash.base.BindingFragment
import app.splash.base.SizeUnit
import app.splash.base.UnitResult

class ChargeChartFragment : BindingFragment<Battery7DaysBinding>(), SizeUnit, OnChartValueSelectedListener {

    /**
     * Maps a day's start time to its screen-active duration; it stays null until queryScreenTimes
     * answers, and until then bindRow leaves the screen-time label alone.
     */
    private var screenTimes: Map<Long, Long>? = null

    companion object Factory {

        fun newInstance(): ChargeChartFragment {
            return ChargeChartFragment().apply {
                // The fragment always starts with an empty argument Bundle.
                arguments = Bundle()
            }
        }
    }

    override fun getLoadResult(): UnitResult = UnitResult.DEFAULT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Battery7DaysBinding =
        Battery7DaysBinding.inflate(inflater)

    override fun bindView(binding: Battery7DaysBinding, savedInstanceState: Bundle?) {
        BatteryChartHelper.setupBarChart(binding.barChart, requireContext())
        binding.barChart.setOnChartValueSelectedListener(this)
        loadCounters()
        loadScreenTimes()
    }

    /**
     * A non-empty shared list is reused without a new query. Only an empty one triggers the
     * seven-day query, whose result replaces the list contents before updateContent runs.
     */
    private fun loadCounters() {
        if (UsageManager.instances.size > 0) {
            updateContent()
        } else {
            val start = System.currentTimeMillis() - UsageManager.SEVEN_DAYS_MILLIS
            PowerMonitor.queryCounters(start, System.currentTimeMillis(), object : Callback<List<ChargeCounter>> {
                override fun onResult(data: List<ChargeCounter>) {
                    UsageManager.instances.clear()
                    UsageManager.instances.addAll(data)
                    updateContent()
                }
            })
        }
    }

    private fun loadScreenTimes() {
        val start = System.currentTimeMillis() - UsageManager.SEVEN_DAYS_MILLIS
        PowerMonitor.queryScreenTimes(start, System.currentTimeMillis(), object : Callback<Map<Long, Long>> {
            override fun onResult(map: Map<Long, Long>) {
                screenTimes = map
                // Every key that falls on today rewrites the label, so if several match, the last
                // one iterated wins.
                screenTimes?.forEach {
                    if (ChartDateUtil.isSameDay(it.key)) {
                        requireBinding().tvScreenTime.text = "屏幕活跃时间 ${ChartDateUtil.formatDuration(it.value)}"
                    }
                }
            }
        })
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry or an entry without data is ignored, and the shown row stays unchanged.
        if (e?.data != null) {
            // Any non-null entry data other than a ChargeCounter throws ClassCastException here.
            val counter = e.data as ChargeCounter
            val binding = requireBinding()
            bindRow(binding, counter)
        }
    }

    override fun onNothingSelected() {
    }

    private fun updateContent() {
        if (UsageManager.instances.isEmpty()) {
            requireBinding().tvEmpty.visibility = View.VISIBLE
            requireBinding().group.visibility = View.GONE
        } else {
            requireBinding().group.visibility = View.VISIBLE
            // tvEmpty is first made visible and then hidden once any counter has positive
            // sourceEnergy. If all counters have zero, tvEmpty and group are both visible.
            requireBinding().tvEmpty.visibility = View.VISIBLE
            for (counter in UsageManager.instances) {
                if (counter.sourceEnergy > 0L) {
                    requireBinding().tvEmpty.visibility = View.GONE
                }
            }
            bindTodayRow()
        }
        // Only the first seven counters are charted; for example, nine counters give indices 0 to
        // 6. The chart is also updated when the list is empty.
        if (UsageManager.instances.size > 7) {
            BatteryChartHelper.updateBarChart(requireContext(), requireBinding(), UsageManager.instances.subList(0, 7))
        } else {
            BatteryChartHelper.updateBarChart(requireContext(), requireBinding(), UsageManager.instances)
        }

    }

    private fun bindTodayRow() {
        // Every counter whose startTime falls on today is bound in turn, so the last such counter
        // in list order is the one left displayed.
        for (counter in UsageManager.instances) {
            if (ChartDateUtil.isSameDay(counter.startTime)) {
                bindRow(requireBinding(), counter)
            }
        }
    }

    private fun bindRow(binding: Battery7DaysBinding, counter: ChargeCounter) {
        screenTimes?.forEach {
            // This needs an exact key match with startTime, not just the same day. Without it the
            // screen-time text keeps whatever was set before.
            if (it.key == counter.startTime) {
                requireBinding().tvScreenTime.text = "屏幕活跃时间 ${ChartDateUtil.formatDuration(it.value)}"
            }
        }
        binding.tvDateToday.text = ChartDateUtil.formatDate(counter.startTime, "MM月dd号")
        binding.tvChargeCount.text = counter.count.toString()
        binding.tvBatteryUse.text = "当日耗电总量 ${counter.sourceEnergy}mAh"
        binding.tvChargeCapacity.text = counter.targetEnergy.toString()
    }

}
