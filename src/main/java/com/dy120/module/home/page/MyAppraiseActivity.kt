/*
 * Shows a review summary screen: a four-tab pager of review lists under a rating header.
 * afterCreate pairs each tab title with a MyAppraiseTabFragment carrying a filter key. initRequest
 * asks the view model for star data for the current organ id, and initObserve turns each emitted
 * result into five percentage bars, a total count line, a one-decimal average and a row of five
 * star images.
 */
package com.dy120.module.home.page

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeActivityMyAppraiseBinding
import com.dy120.module.home.vm.MyAppraiseVm
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 我的评价
 */
class MyAppraiseActivity : BaseActivity<HomeActivityMyAppraiseBinding, MyAppraiseVm>() {

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this
     * activity's lifecycle.
     */
    override val mViewModel: MyAppraiseVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("我的评价")
        // Titles and fragments are matched by list position, so the order of the titles must
        // follow the order of the filter keys added below ("all", "top", "middle", "bad").
        val tabList = arrayListOf("全部", "好评", "中评", "差评")
        val fragList: ArrayList<Fragment> = arrayListOf()
        fragList.add(MyAppraiseTabFragment.newInstance("all"))
        fragList.add(MyAppraiseTabFragment.newInstance("top"))
        fragList.add(MyAppraiseTabFragment.newInstance("middle"))
        fragList.add(MyAppraiseTabFragment.newInstance("bad"))
        mBinding.tabLayout.attach(
            mBinding.viewPager,fm = supportFragmentManager, lifecycle = lifecycle,
            tabList,fragList
        )
    }

    override fun initObserve() {
        super.initObserve()
        // Runs on every emission while the activity is active, and rewrites the whole rating
        // header each time.
        mViewModel.star.observe(this) {
            // The bars are set only when there are at least five star buckets. With fewer, the
            // total text, average and stars below are still updated.
            if (!it.starList.isNullOrEmpty() && it.starList!!.size >= 5) {
                // No ratings at all: leave the whole summary untouched
                if ("0" == it.total) return@observe
                // Bucket index 0 feeds progressBar1, index 1 feeds progressBar2, and so on.
                // Multiplying before the integer division keeps small shares from dropping to 0.
                // For example, count 3 of total 7 gives 300 / 7 = 42, truncated rather than
                // rounded.
                mBinding.progressBar1.progress =
                    it.starList?.get(0)?.count!!.toInt() * 100 / it.total!!.toInt()
                mBinding.progressBar2.progress =
                    it.starList?.get(1)?.count!!.toInt() * 100 / it.total!!.toInt()
                mBinding.progressBar3.progress =
                    it.starList?.get(2)?.count!!.toInt() * 100 / it.total!!.toInt()
                mBinding.progressBar4.progress =
                    it.starList?.get(3)?.count!!.toInt() * 100 / it.total!!.toInt()
                mBinding.progressBar5.progress =
                    it.starList?.get(4)?.count!!.toInt() * 100 / it.total!!.toInt()
            }
            mBinding.num.text = "共${it.total}条评价"
            val df = DecimalFormat("#.#")
            df.roundingMode = RoundingMode.HALF_EVEN
            // Divides the rate by 20 and formats it with at most one decimal and no trailing zero.
            // For example, 86 gives 4.3 shown as "4.3", 80 gives "4", and 85 gives 4.25 shown as
            // "4.2" under HALF_EVEN. A null rate is shown as "0".
            val average = df.format(if (it.favorableRate != null) it.favorableRate!! / 20f else 0)
            mBinding.average.text = average
            // Uses the same division as the average text but without rounding, so the stars follow
            // the raw value. A rate of 86 gives 4.3 and takes the "< 5" branch even though the
            // text reads "4.3".
            val num = (it.favorableRate ?: 0f) / 20
            // Branch order matters: each exact value is tested before the next "<" bound. A
            // fractional score fills the whole stars below it and sets the next star to the empty
            // image; stars further right keep their current image. For example, 3.6 fills stars 1
            // to 3, empties star 4 and leaves star 5 as is. A score under 1, such as 0 with no
            // reviews, fills no star; any other score under 2 takes the "< 2" branch, and scores
            // above 5 match no branch.
            when {
                num < 1f -> mBinding.star1.setImageResource(R.drawable.home_ic_star_empty)
                num == 1f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                }
                num < 2f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star_empty)
                }
                num == 2f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                }
                num < 3f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star_empty)
                }
                num == 3f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star)
                }
                num < 4f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star)
                    mBinding.star4.setImageResource(R.drawable.home_ic_star_empty)
                }
                num == 4f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star)
                    mBinding.star4.setImageResource(R.drawable.home_ic_star)
                }
                num < 5f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star)
                    mBinding.star4.setImageResource(R.drawable.home_ic_star)
                    mBinding.star5.setImageResource(R.drawable.home_ic_star_empty)
                }
                num == 5f -> {
                    mBinding.star1.setImageResource(R.drawable.home_ic_star)
                    mBinding.star2.setImageResource(R.drawable.home_ic_star)
                    mBinding.star3.setImageResource(R.drawable.home_ic_star)
                    mBinding.star4.setImageResource(R.drawable.home_ic_star)
                    mBinding.star5.setImageResource(R.drawable.home_ic_star)
                }
            }
        }
    }

    /**
     * Nothing is requested when there is no organ id, so the header then keeps whatever the layout
     * shows by default.
     */
    override fun initRequest() {
        LoginHelper.getOrganId()?.let { mViewModel.getAppraiseStar(it) }
    }

}
