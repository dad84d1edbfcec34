package app.battery.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.battery.analysis.binding.Battery7DaysBinding
import app.battery.chart2.BatteryChartHelper
import app.ui.core.util.chart.ChartDateUtil
import com.bl.ChargeSummary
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

    private var screenTimes: Map<Long, Long>? = null

    companion object Factory {

        fun newInstance(): ChargeChartFragment {
            return ChargeChartFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun getLoadResult(): UnitResult = UnitResult.DEFAULT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Battery7DaysBinding =
        Battery7DaysBinding.inflate(inflater)

    override fun onBindView(binding: Battery7DaysBinding, savedInstanceState: Bundle?) {
        BatteryChartHelper.configureChart(binding.barChart, requireContext())
        binding.barChart.setOnChartValueSelectedListener(this)
        // Both loads may finish in either order; bindRow shows screen time only if screenTimes has
        // already arrived.
        loadCounters()
        loadScreenTimes()
    }

    private fun loadCounters() {
        // The shared session records act as a cache, so the counter query runs only when no
        // summaries have been loaded yet.
        if (UsageManager.session.records.size > 0) {
            updateContent()
        } else {
            val start = System.currentTimeMillis() - UsageManager.session.startTime
            PowerMonitor.queryCounters(start, System.currentTimeMillis(), object : Callback<List<ChargeSummary>> {
                override fun onResult(data: List<ChargeSummary>) {
                    // Clear before adding so the query result replaces the cached list instead of
                    // appending duplicates.
                    UsageManager.session.records.clear()
                    UsageManager.session.records.addAll(data)
                    updateContent()
                }
            })
        }
    }

    private fun loadScreenTimes() {
        val start = System.currentTimeMillis() - UsageManager.session.startTime
        PowerMonitor.queryScreenTimes(start, System.currentTimeMillis(), object : Callback<Map<Long, Long>> {
            override fun onResult(map: Map<Long, Long>) {
                screenTimes = map
                // If several keys fall on the current day, the last one iterated sets the label.
                screenTimes?.forEach {
                    if (ChartDateUtil.isSameDay(it.key)) {
                        requireBinding().tvScreenTime.text = "屏幕活跃时间 ${ChartDateUtil.formatDuration(it.value)}"
                    }
                }
            }
        })
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e?.data != null) {
            // Any non-null entry data other than a ChargeSummary throws ClassCastException here.
            val counter = e.data as ChargeSummary
            val binding = requireBinding()
            bindRow(binding, counter)
        }
    }

    /**
     * Clearing the selection leaves the last bound row on screen.
     */
    override fun onNothingSelected() {
    }

    private fun updateContent() {
        if (UsageManager.session.records.isEmpty()) {
            requireBinding().tvEmpty.visibility = View.VISIBLE
            requireBinding().group.visibility = View.GONE
        } else {
            requireBinding().group.visibility = View.VISIBLE
            // The empty label stays visible unless at least one record has usedMah above zero.
            requireBinding().tvEmpty.visibility = View.VISIBLE
            for (counter in UsageManager.session.records) {
                if (counter.usedMah > 0L) {
                    requireBinding().tvEmpty.visibility = View.GONE
                }
            }
            bindTodayRow()
        }
        // The chart takes at most the first seven records, e.g. ten records chart indices 0 to 6.
        if (UsageManager.session.records.size > 7) {
            BatteryChartHelper.fillChart(requireContext(), requireBinding(), UsageManager.session.records.subList(0, 7))
        } else {
            BatteryChartHelper.fillChart(requireContext(), requireBinding(), UsageManager.session.records)
        }

    }

    private fun bindTodayRow() {
        for (counter in UsageManager.session.records) {
            if (ChartDateUtil.isSameDay(counter.time)) {
                bindRow(requireBinding(), counter)
            }
        }
    }

    private fun bindRow(binding: Battery7DaysBinding, counter: ChargeSummary) {
        screenTimes?.forEach {
            // The key must equal the record time exactly; otherwise the screen-time label keeps
            // its previous text.
            if (it.key == counter.time) {
                requireBinding().tvScreenTime.text = "屏幕活跃时间 ${ChartDateUtil.formatDuration(it.value)}"
            }
        }
        binding.tvDate.text = ChartDateUtil.formatDate(counter.time, "MM月dd号")
        binding.tvCount.text = counter.count.toString()
        binding.tvTotal.text = "当日耗电总量 ${counter.usedMah}mAh"
        binding.tvTimes.text = counter.times.toString()
    }

}
