/*
 * Shows a list of doctors that can be narrowed by sort order, department, job title and search
 * text, and lets the user pick one doctor to recommend for the admission id passed in. All filters
 * write into the shared request mReq, and each change calls filterDoctor again with it. When the
 * view model's doctors data changes, the list is replaced and the selection is cleared. The
 * department and job-title popups exist only after their options have loaded. The chosen row is
 * tracked by mClickPosition, and the submit button sends that doctor.
 */
package com.dy120.module.im.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.im.DoctorBean
import com.dy120.module.entity.im.FilterDoctorReq
import com.dy120.module.im.R
import com.dy120.module.im.databinding.ImActivityRecommendedDoctorBinding
import com.dy120.module.im.page.adapter.RecommendedDoctorAdapter
import com.dy120.module.im.vm.RecommendedDoctorVm
import com.dy120.module.im.widget.FilterBean
import com.dy120.module.im.widget.RecommendDoctorFilterPop
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecommendedDoctorActivity :
    BaseActivity<ImActivityRecommendedDoctorBinding, RecommendedDoctorVm>() {
    override val mViewModel: RecommendedDoctorVm by viewModel()

    /**
     * Read from the "adm_id" extra. Submit dereferences it with !!, so the screen needs that
     * extra, which start supplies.
     */
    private var mAdmId: String? = null

    //搜索条件
    val mReq = FilterDoctorReq()

    private val mAdapter: RecommendedDoctorAdapter by lazy { RecommendedDoctorAdapter() }

    /**
     * Being lateinit, this must be assigned in afterCreate before setListener attaches its
     * listener, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mSortPop: RecommendDoctorFilterPop

    /**
     * Stays null until department options arrive in initObserve. Until then, a tap on llDep does
     * nothing.
     */
    private var mDepPop: RecommendDoctorFilterPop? = null

    private var mJobPop: RecommendDoctorFilterPop? = null

    //选中的位置
    private var mClickPosition: Int = -1

    override fun afterCreate(savedInstanceState: Bundle?) {
        setBarTitle("推荐医生")
        mAdmId = intent.getStringExtra("adm_id")
        mBinding.recyclerView.adapter = mAdapter
        // Sort options come synchronously from the view model, unlike the department and job-title
        // options.
        mSortPop = RecommendDoctorFilterPop(this, mViewModel.getSort().toMutableList())
        //设置空视图
        mAdapter.isStateViewEnable = true
        mAdapter.setStateViewLayout(this, getEmptyLayout())
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.doctors.observe(this) {
            // A new list drops the pick made in the old one.
            mClickPosition = -1
            mAdapter.submitList(it)
        }
        mViewModel.department.observe(this) {
            // Each new option list replaces the popup. Because of that, setListener reattaches the
            // click listener on every tap instead of once.
            mDepPop = RecommendDoctorFilterPop(this, it.toMutableList())
        }
        mViewModel.jobTitle.observe(this) {
            mJobPop = RecommendDoctorFilterPop(this, it.toMutableList())
        }
    }

    /**
     * Sets the organ code and sort 0 before the first query. It also starts loading the department
     * and job-title options that the popups need.
     */
    override fun initRequest() {
        mReq.organCode = LoginHelper.getOrganCode()
        mReq.sortBy = 0
        mViewModel.filterDoctor(mReq)
        mViewModel.getDepartment(LoginHelper.getOrganCode())
        mViewModel.getJobTitle(LoginHelper.getOrganCode())
    }

    override fun setListener() {
        super.setListener()
        // Single selection. From -1, tapping row 2 checks it. Tapping row 5 next unchecks 2,
        // checks 5, refreshes both rows and stores 5. Tapping the checked row again unchecks it
        // and checks it once more, so it stays selected.
        mAdapter.addOnItemChildClickListener(R.id.ivCheck) { adapter, view, p ->
            val bean = adapter.items[p] as DoctorBean
            if (mClickPosition == -1) {
                bean.isCheck = true
                mAdapter.notifyItemChanged(p)
            } else {
                (mAdapter.items[mClickPosition] as DoctorBean).isCheck = false
                (mAdapter.items[p] as DoctorBean).isCheck = true
                mAdapter.notifyItemChanged(mClickPosition)
                mAdapter.notifyItemChanged(p)
            }
            mClickPosition = p
        }

        mBinding.btnSubmit.setOnClickListener {
            // With no row picked (-1), nothing is sent.
            if (mClickPosition != -1) {
                mViewModel.recommendDoctor(mAdmId!!, mAdapter.items[mClickPosition] as DoctorBean)
            }
        }

        //排序筛选
        mBinding.llSort.setOnClickListener {
            XPopup.Builder(this)
                .atView(mBinding.llSort)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(mSortPop)
                .show()
        }
        mSortPop.setClickListener(object : RecommendDoctorFilterPop.IClickListener {
            override fun click(bean: FilterBean) {
                // Names longer than four characters are cut for the label, so "ABCDEFG" shows as
                // "ABCD...".
                if (bean.name.length > 4) {
                    mBinding.tvSort.text = bean.name.substring(0, 4) + "..."
                } else {
                    mBinding.tvSort.text = bean.name
                }
                // A null code gives a null sortBy. A code that is not numeric makes toInt throw
                // NumberFormatException.
                mReq.sortBy = bean.code?.toInt()
                mViewModel.filterDoctor(mReq)
            }
        })
        //科室筛选
        mBinding.llDep.setOnClickListener {
            if (mDepPop != null) {
                XPopup.Builder(this)
                    .atView(mBinding.llDep)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mDepPop)
                    .show()
                // Set after show on every tap, so the listener also covers a popup rebuilt by the
                // department observer.
                mDepPop!!.setClickListener(object : RecommendDoctorFilterPop.IClickListener {
                    override fun click(bean: FilterBean) {
                        if (bean.name.length > 4) {
                            mBinding.tvDep.text = bean.name.substring(0, 4) + "..."
                        } else {
                            mBinding.tvDep.text = bean.name
                        }
                        // An empty code sets deptCode to null instead of sending an empty string.
                        // Any other code is sent as it is.
                        if (bean.code == "") {
                            mReq.deptCode = null
                        } else {
                            mReq.deptCode = bean.code
                        }
                        mViewModel.filterDoctor(mReq)
                    }
                })
            }

        }
        mBinding.llJobTitle.setOnClickListener {
            if (mJobPop != null) {
                XPopup.Builder(this)
                    .atView(mBinding.llJobTitle)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(mJobPop)
                    .show()
                mJobPop!!.setClickListener(object : RecommendDoctorFilterPop.IClickListener {
                    override fun click(bean: FilterBean) {
                        if (bean.name.length > 4) {
                            mBinding.tvJobTitle.text = bean.name.substring(0, 4) + "..."
                        } else {
                            mBinding.tvJobTitle.text = bean.name
                        }
                        if (bean.code == "") {
                            mReq.titleIds = null
                        } else {
                            // Only one title id is sent, wrapped in a list. The code must be
                            // non-null here, or !! throws.
                            mReq.titleIds = arrayListOf(bean.code!!)
                        }
                        mViewModel.filterDoctor(mReq)
                    }
                })
            }
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // The text is only stored in mReq.param. It is sent when tvSearch is tapped, or along
            // with the next filter change, since every query reuses mReq.
            override fun afterTextChanged(s: Editable?) {
                var input = ""
                if (s.isNullOrEmpty()) {
                    input = ""
                } else {
                    input = s.toString()
                }
                mReq.param = input
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mBinding.tvSearch.setOnClickListener {
            mViewModel.filterDoctor(mReq)
        }
    }

    companion object {
        /**
         * Entry point. It stores admId under the "adm_id" key that afterCreate reads.
         */
        fun start(context: Context, admId: String) {
            val intent = Intent(context, RecommendedDoctorActivity::class.java)
            intent.putExtra("adm_id", admId)
            context.startActivity(intent)
        }
    }
}
