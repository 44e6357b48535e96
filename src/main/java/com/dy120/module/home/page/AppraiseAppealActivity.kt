/*
 * Lets the user appeal a review. The AppraiseData from the intent fills the header and star row, a
 * popup built over the view model's reasonList picks the reason, and the submit button checks the
 * choice before sending the appeal through appraiseReport. initRequest asks the view model to load
 * the reasons the popup lists. mReasonPopup is lateinit and created in afterCreate, so the reason
 * row's click relies on afterCreate having run first. mReason carries the chosen reason from the
 * popup callback to the submit click.
 */
package com.dy120.module.home.page

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.dy120.module.common.R
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.entity.home.AppraiseData
import com.dy120.module.entity.home.AppraiseReason
import com.dy120.module.home.R as HomeR
import com.dy120.module.home.databinding.HomeActivityAppraiseAppealBinding
import com.dy120.module.home.widget.AppealReasonPopup
import com.dy120.module.home.vm.AppraiseAppealVm
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppraiseAppealActivity :
    BaseActivity<HomeActivityAppraiseAppealBinding, AppraiseAppealVm>(){

    private lateinit var mReasonPopup: AppealReasonPopup
    /**
     * Null when the intent has no "data" extra, in which case bindData is skipped and the header
     * stays as the layout draws it.
     */
    private var mData:AppraiseData? = null
    /**
     * Set only by the popup callback; submit stops with a toast while it is still null.
     */
    private var mReason:AppraiseReason? = null
    override val mViewModel: AppraiseAppealVm by viewModel()

    override fun afterCreate(savedInstanceState: Bundle?) {
        // The typed getParcelableExtra overload exists from API 33; older versions fall back to
        // the untyped call.
        mData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            intent.getParcelableExtra("data", AppraiseData::class.java)
        }else{
            intent.getParcelableExtra("data")
        }

        setBarTitle("评价申诉")
        setToolbarBackground(ColorUtils.getColor(R.color.colorBackground))

        mData?.let {
            bindData(it)
        }

        mBinding.ipvAppeal.maxCount = 5
        mBinding.ipvAppeal.setList(null)
        mReasonPopup = AppealReasonPopup(mViewModel.reasonList, object : AppealReasonPopup.IClickListener{
            override fun click(item: AppraiseReason) {
                mBinding.tvReason.text = item.reasonName
                mReason = item
                // The other-reason box shows only for the reason named exactly 其它, and any other
                // pick hides it again, so switching away never leaves it visible.
                if ("其它" == item.reasonName){
                    mBinding.llOtherReason.visibility = View.VISIBLE
                }else{
                    mBinding.llOtherReason.visibility = View.GONE
                }
            }
        })
    }

    override fun initRequest() {
        mViewModel.getReasonList()
    }

    override fun setListener() {
        super.setListener()
        mBinding.llReason.setOnClickListener {
            mReasonPopup.show(supportFragmentManager, mReasonPopup.tag)
        }
        mBinding.etAppealContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The counter shows the current length over 500, e.g. 37 typed characters give 37/500;
            // null or empty text shows 0/500.
            override fun afterTextChanged(str: Editable?) {
                if (str == null || str.isEmpty()){
                    mBinding.tvCount.text = "0/500"
                }else{
                    mBinding.tvCount.text = "${str.length}/500"
                }
            }

        })

        mBinding.tvSubmit.setOnClickListener {
            if (mReason == null){
                showToast("请选择申诉理由")
                return@setOnClickListener
            }
            // For 其它 the typed text becomes the reason and empty text stops the submit with a
            // toast; for any other reason the popup item's reasonName is sent as is.
            val reason = when("其它" == mReason!!.reasonName){
                true->{
                    val content = mBinding.etAppealContent.text
                    if (content == null || content.isEmpty()){
                        showToast("请填写申诉理由")
                        return@setOnClickListener
                    }else{
                        mBinding.etAppealContent.text.toString()
                    }
                }
                false->{
                    mReason!!.reasonName
                }
            }

            // reason can be null only from the reasonName branch, and then nothing is sent and no
            // message appears.
            if (reason != null) {
                // The review id, the reason id and the picker's current data go with the text;
                // mData and both ids must be non-null here or the !! throws.
                mViewModel.appraiseReport(reason, mData!!.reviewId!!, mReason!!.reasonId!!, mBinding.ipvAppeal.data)
            }

        }

    }

    private fun bindData(item:AppraiseData){
        mBinding.tvName.text = item.fromAppraiser
        mBinding.tvDateTime.text = item.commentTime
        mBinding.tvCommentContent.text = item.bizComment
        // Stars are only switched to full up to bizScore, e.g. a score of 3 fills ivStar1 to
        // ivStar3 and leaves ivStar4 and ivStar5 untouched.
        when(item.bizScore){
            1->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star)
            }
            2->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar2.setImageResource(HomeR.drawable.home_ic_star)
            }
            3->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar2.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar3.setImageResource(HomeR.drawable.home_ic_star)
            }
            4->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar2.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar3.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar4.setImageResource(HomeR.drawable.home_ic_star)
            }
            5->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar2.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar3.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar4.setImageResource(HomeR.drawable.home_ic_star)
                mBinding.ivStar5.setImageResource(HomeR.drawable.home_ic_star)
            }
            // Scores below 1 show no full star; scores above 5 leave the stars unchanged
            in Int.MIN_VALUE..0->{
                mBinding.ivStar1.setImageResource(HomeR.drawable.home_ic_star_empty)
                mBinding.ivStar2.setImageResource(HomeR.drawable.home_ic_star_empty)
            }
        }
    }
}
