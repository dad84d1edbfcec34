/*
 * Configures and fills battery history charts: a line chart of battery level over hour slots and a
 * bar chart of one value per day. Each setup method fills a shared list that its update method
 * depends on. setupLineChart fills hours and setupBarChart fills days, so each setup call must
 * come before the matching update call. Each update method builds one entry per slot of its list,
 * then either creates a styled data set or, on later calls, swaps the values of data set 0 in
 * place. Because hours and days live in this singleton, every chart drawn through it shares them.
 */
package app.battery.chart2

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.ui.battery.analysis.binding.Battery7DaysBinding
import app.ui.core.util.chart.ChartDateUtil
import app.log.ChargeCounter
import app.log.entries.BatteryLog
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import trade.battery.matrices.batteryanalysis.R

/**
 * Battery图工具类
 */
object BatteryChartHelper {
    /**
     * Hour slots 0 through 24 after fillHours; a slot's index becomes the x value of its line
     * entry and its value is matched against each log's hour of day.
     */
    var hours: MutableList<Int> = ArrayList()
    /**
     * Day values from ChartDateUtil.getDays; a slot's index becomes the bar's x value, its value
     * is matched against each record's day of month, and the same list feeds the x-axis labels.
     */
    var days: MutableList<Int> = ArrayList()
    /**
     * Returns the left axis minimum as the fill baseline, ignoring the data set and provider, so
     * any area fill reaches the axis bottom, which setupLineChart sets to 0.
     */
    private fun fillLinePosition(
        lineChart: LineChart,
        dataSet: ILineDataSet,
        dataProvider: LineDataProvider): Float {
        return lineChart.axisLeft.axisMinimum
    }

    fun fillHours() {
        hours.clear()
        // The range is inclusive, which gives 25 slots whose last index, 24, equals the x-axis
        // maximum set in setupLineChart.
        for (i in 0..24) {
            hours.add(i)
        }
    }

    /***
     * 更新LineChart的值
     * @param chart Chart
     * @param data 数据集
     */
    fun updateLineChart(
        chart: LineChart,
        data: List<BatteryLog>,
        context: Context
    ) {
        val values1: MutableList<Entry> = ArrayList()

        val size = hours.size
        if (size > 0) {
            for (i in 0 until size) {
                // A BarEntry is an Entry, so it fits this list; y starts at 0, so an hour with no
                // log still plots at zero.
                val entry = BarEntry(i.toFloat(), 0f)
                values1.add(entry)
                // Every log is checked against every slot, and a later match overwrites an earlier
                // one. For example, logs at 9:10 with level 80 and at 9:50 with level 75 leave
                // slot 9 at y=75, with the 9:50 log attached for the marker view.
                for (item in data) {
                    if (hours[i] == ChartDateUtil.getHourOfDay(item.timestamp)) {
                        entry.y = item.level.toFloat()
                        entry.data = item
                    }
                }
            }
        }

        //先判断是不是已经有内容了，如果有了就直接更新值，没有就需要新建Linedata
        if (chart.data != null &&
            chart.data.dataSetCount > 0
        ) {
            // Reusing set 0 keeps the styling from the first call, and only the values change.
            // Both notify calls are needed so the data's min/max and the chart's axes recompute
            // before the redraw.
            val dataSet = chart.data.getDataSetByIndex(0) as LineDataSet
            dataSet.setValues(values1)
            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            //设置linedataset属性
            val set1 = LineDataSet(values1, "")
            set1.mode = LineDataSet.Mode.CUBIC_BEZIER
            set1.cubicIntensity = 0.2f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.circleRadius = 1.8f
            set1.circleSize = 4f
            set1.setCircleColor(Color.WHITE)
            set1.highLightColor = Color.WHITE
            set1.fillColor = Color.WHITE
            set1.fillAlpha = 100
            set1.lineWidth = 2f
            set1.color = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_4ADB9D)
            set1.setDrawFilled(false)
            // Area fill is switched off just above, so this formatter only takes effect if
            // setDrawFilled is turned on.
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    fillLinePosition(
                        chart,
                        dataSet,
                        dataProvider
                    )
                }
            // On SDK 18 and above the area fill is a drawable; below that it falls back to a black
            // fill colour, replacing the white set earlier.
            if (Utils.getSDKInt() >= 18) {
                // 填充背景只支持18以上的系统
                set1.fillDrawable = ContextCompat.getDrawable(context, R.drawable.cm_battery_analysis_linechat_bg)
            } else {
                set1.fillColor = Color.BLACK
            }
            val data = LineData(set1)
            data.setValueTextSize(9f)
            //在chart上去掉显示数据
            data.setDrawValues(false)
            //最后把数据丢给chart
            chart.data = data
        }
        // redraw
        chart.invalidate()

    }

    /**
     * 配置BarChart
     * [barChart]
     */
    fun setupBarChart(
        barChart: BarChart,
        context: Context
    ) {
        // The custom renderer is built on the chart's own animator and viewport, and setRadius(20)
        // applies to each bar it draws.
        val rr = RoundedBarRenderer(
            barChart,
            barChart.animator,
            barChart.viewPortHandler
        )
        rr.setRadius(20)
        barChart.renderer = rr
        barChart.setDrawBarShadow(false)
        barChart.setDrawValueAboveBar(true)

        barChart.setTouchEnabled(true)
        barChart.description.isEnabled = false
        barChart.setScaleEnabled(false)
        val l = barChart.legend
        l.isEnabled = false

        barChart.setPinchZoom(false)
        barChart.setDrawGridBackground(false)

        //X轴样式
        val xAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        xAxis.setLabelCount(7, false)
        // The same list object is handed to DayAxisFormatter, so refilling days here changes the
        // labels as well as the slots updateBarChart will use.
        days.clear()
        days.addAll(ChartDateUtil.getDays())
        val formatter =
            DayAxisFormatter(
                days
            )
        xAxis.valueFormatter = formatter
        xAxis.textColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_999999)
        xAxis.axisLineColor =
            ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        //Y轴样式
        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.setLabelCount(6, true)
        leftAxis.setDrawGridLines(false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.axisMinimum = 0f
        // This fixed 0..10000 range matches clamp's ceiling, so no bar goes past the top. With 6
        // forced labels the ticks are 0, 2000, 4000, 6000, 8000 and 10000.
        leftAxis.axisMaximum = 10000f
        val formatter2 =
            PercentValueFormatter()
        leftAxis.valueFormatter = formatter2
        leftAxis.textColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_999999)
        leftAxis.axisLineColor =
            ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)

        val yAxis = barChart.axisRight
        yAxis.isEnabled = false

    }

    /**
     * clamp value to 10000f
     * @param value raw value
     * @return float or 10000f
     */
    fun clamp(value: Long): Float {
        // For example, 12500 becomes 10000f and 3200 becomes 3200f; values at or below 10000,
        // negatives included, pass through as they are.
        return if (value > 10000) 10000f else value.toFloat()
    }
    /**
     * 更新Barthart中的值
     * [context]
     * [binding]
     * [data]
     */
    fun updateBarChart(
        context: Context,
        binding: Battery7DaysBinding,
        data: List<ChargeCounter>
    ) {
        val yVals1: MutableList<BarEntry> = ArrayList()
        val size = days.size
        if (size > 0) {
            for (i in 0 until size) {
                val barEntry = BarEntry(i.toFloat(), 0f)
                yVals1.add(barEntry)
                for (item in data) {
                    // Matching uses only the day of month, and the last matching record wins. For
                    // example, with days 1..7, a record starting on the 3rd puts its clamped
                    // sourceEnergy at x=2.
                    if (days[i] == ChartDateUtil.getDayOfMonth(item.startTime)) {
                        barEntry.y = clamp(item.sourceEnergy)
                        barEntry.data = item
                    }
                }

            }
        }
        if (binding.barChart.data != null
            && binding.barChart.data.dataSetCount > 0
        ) {
            // The cast relies on data set 0 being the BarDataSet this method created on an earlier
            // call.
            val barDataSet = binding.barChart.data.getDataSetByIndex(0) as BarDataSet
            barDataSet.values = yVals1
            binding.barChart.data.notifyDataChanged()
            binding.barChart.notifyDataSetChanged()
            binding.barChart.invalidate()
        } else {
            val barDataSet = BarDataSet(yVals1, "")
            barDataSet.setDrawValues(false)
            barDataSet.highLightColor =
                ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
            barDataSet.color =
                ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
            val dataSets: MutableList<IBarDataSet> = ArrayList()
            dataSets.add(barDataSet) // add the data sets

            //用最近算出的值的数组来展示数据
            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // Bars sit at integer x positions, and each one spans 0.3 of the gap between
            // neighbours.
            data.barWidth = 0.3f
            data.setDrawValues(false)
            binding.barChart.data = data
            // redraw
            binding.barChart.invalidate()
        }

    }
    /**
     * 配置LineChart
     * [chart]
     */
    fun setupLineChart(
        chart: LineChart,
        context: Context
    ) {

        // This call gives updateLineChart its 25 slots. If an update runs before it, hours is
        // empty and the chart receives a data set with no entries.
        fillHours()
        chart.description.isEnabled = false

        chart.setBackgroundColor(Color.WHITE)
        val mv =
            BatteryMarkerView(
                context,
                R.layout.cm_battery_analysis_battery_marker_view
            )

        // set the marker to the chart
        mv.chartView = chart
        // Dragging, scaling and pinch zoom are turned off below while touch stays on, so a tap
        // within the 100 highlight distance selects an entry and shows this marker.
        chart.marker = mv
        chart.setTouchEnabled(true)

        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setMaxHighlightDistance(100f)
        val xAxis = chart.xAxis
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setLabelCount(12)
        // Fixing the x range to 0..24 lines each hour slot index up with the grid, even when the
        // data is empty.
        xAxis.axisMaximum = 24f
        xAxis.axisMinimum = 0f

        xAxis.setDrawLabels(false)
        xAxis.enableGridDashedLine(4f, 4f, 0f)
        xAxis.gridColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        xAxis.axisLineColor =
            ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        xAxis.textColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_999999)

        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = true
        leftAxis.setLabelCount(6, false)
        leftAxis.setDrawGridLines(true)

        leftAxis.gridColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        leftAxis.enableGridDashedLine(4f, 4f, 0f)
        leftAxis.axisLineColor =
            ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        leftAxis.textColor = ContextCompat.getColor(context, R.color.cm_battery_analysis_color_999999)
        // Battery level is plotted on a fixed 0..100 scale, and the formatter below prints the
        // labels as integers.
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawZeroLine(true)
        leftAxis.zeroLineWidth = 1f

        leftAxis.zeroLineColor =
            ContextCompat.getColor(context, R.color.cm_battery_analysis_color_08CE79)
        leftAxis.valueFormatter = IntegerValueFormatter()
        //Y轴样式
        val rightAxis = chart.axisRight
        rightAxis.isEnabled = false
        val legend = chart.legend
        legend.isEnabled = false
    }
}
