/*
 * Shows a user's profile page: a received-order total with a grid of per-type counts, a trend line
 * chart, a masked phone number and navigation entries. initRequest asks the view model for
 * statistics over mRange days. The LiveData observers in initObserve then render the grid and the
 * chart. Choosing a radio button changes mRange and fetches again. A "finishLogin" event reloads
 * everything.
 */
package com.dy120.module.home.page

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dy120.module.common.base.BaseFragment
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeFragmentMyBinding
import com.dy120.module.home.page.adapter.MyStatisticsMenuAdapter
import com.dy120.module.home.vm.MyVm
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyFragment : BaseFragment<HomeFragmentMyBinding, MyVm>() {
    override val mViewModel by viewModel<MyVm>()
    private val mStatisticsAdapter by lazy {
        MyStatisticsMenuAdapter()
    }
    /**
     * Day range sent with each statistics request. It starts at 7 and the radio group changes it
     * to 30 or 90, so a reload after login keeps the latest choice.
     */
    private var mRange = 7
    override fun afterCreate(savedInstanceState: Bundle?) {
    }

    override fun initObserve() {
        super.initObserve()
        // A finished login triggers a reload of both the statistics and the masked phone number.
        LiveEventBus.get<Boolean>("finishLogin").observe(this){
            initRequest()
        }
        mViewModel.statisticsData.observe(this){
            mBinding.tvReceiveCount.text = it.servTotal.toString()
            it.inquiryDocServTypeStatisticVo?.let {
                // One or two items get one column each, four items form a 2x2 grid, and any other
                // size uses 3 columns. For example, 5 items fill a row of 3 and then a row of 2,
                // and an empty list also gets 3.
                val spanCount = when(it.size){
                    1->it.size
                    2->it.size
                    4->2
                    else -> 3
                }
                // The layout manager is rebuilt on every emission because the span count depends
                // on the size of the list.
                val layoutManager = GridLayoutManager(requireContext(),spanCount)
                mBinding.rvReceiveCount.layoutManager = layoutManager
                mBinding.rvReceiveCount.adapter = mStatisticsAdapter
                mStatisticsAdapter.submitList(it)
            }
        }
        mViewModel.chatData.observe(this){
            // Chart styling is applied again before every new data set is assigned.
            initChat()
            setChartData(it)
        }
    }

    private fun initChat(){
        mBinding.chart.setExtraOffsets(0f, 0f, 0f, 0f)
        mBinding.chart.setBackgroundColor(Color.WHITE)
        mBinding.chart.description.isEnabled = false

        // scaling can now only be done on x- and y-axis separately
        mBinding.chart.setPinchZoom(false)
        // With touch disabled, the chart only displays data.
        mBinding.chart.setTouchEnabled(false)
        mBinding.chart.setDragEnabled(false)
        mBinding.chart.setScaleEnabled(true)
        mBinding.chart.setDrawGridBackground(false)
        mBinding.chart.setMaxHighlightDistance(300f)

        val x = mBinding.chart.xAxis
        x.isEnabled = false

        val y = mBinding.chart.axisLeft
        y.isEnabled = false

        mBinding.chart.axisRight.isEnabled = false
        mBinding.chart.legend.isEnabled = false
        mBinding.chart.invalidate()
    }
    private fun setChartData(values:List<Entry>){
        val set1: LineDataSet?
        set1 = LineDataSet(values, "DataSet 1")

        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.cubicIntensity = 0.2f
        set1.setDrawFilled(true)
        set1.setDrawCircles(false)
        set1.lineWidth = 2f
        set1.setDrawValues(false)
        // The fill extends down to the left axis minimum, so the area under the curve is shaded
        // even though that axis is hidden.
        set1.fillFormatter = IFillFormatter { _,_ -> mBinding.chart.axisLeft.axisMinimum }
        set1.fillDrawable = ContextCompat.getDrawable(requireContext(),R.drawable.home_chart_fill)

        val data = LineData(set1)
        data.setValueTextSize(9f)
        data.setDrawValues(false)
        // set data
        mBinding.chart.data = data
    }

    override fun initRequest() {
        mViewModel.getDocReceiveOrderStatistics(mRange)
        LoginHelper.getMobile()?.let {
            // Indices 3 through 6 (four characters) are replaced, so an 11-digit number keeps its
            // first 3 and last 4 digits. A string shorter than 7 characters makes replaceRange
            // throw.
            mBinding.tvPhone.text = it.replaceRange(3..6,"****")
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.llOrder.setOnClickListener {
            RouteNav.navMyOrderList()
        }
        mBinding.ivSetting.setOnClickListener {
            navigate(SettingActivity::class.java)
        }
        mBinding.rgCount.setOnCheckedChangeListener { group, checkedId ->
            mRange = when(checkedId){
                R.id.rb30->30
                R.id.rb90->90
                else -> 7
            }
            mViewModel.getDocReceiveOrderStatistics(mRange)
        }
        mBinding.llAppeal.setOnClickListener {
            navigate(MyAppraiseActivity::class.java)
        }
        mBinding.llInfo.setOnClickListener {
            navigate(MyProfileActivity::class.java)
        }
        mBinding.llHelper.setOnClickListener {
            // The organ code and token from LoginHelper are inserted into the query string as is,
            // without URL encoding.
            val url = String.format(
                "https://helpcenter.example/helpcenter/home?appCode=%s&channelCode=%s&organCode=%s&token=%s",
                "YOUR_APP_CODE", "DOCTOR_ANDROID", LoginHelper.getOrganCode(), LoginHelper.getToken()
            )
            RouteNav.navWeb(url)
        }
    }
}
