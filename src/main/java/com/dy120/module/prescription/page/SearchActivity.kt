/*
 * Hosts a two-page search screen in a ViewPager, with history at index 0 and results at index 1.
 * Both pages are built from the extras that start puts in the intent. Swiping is disabled, so the
 * page changes only in code. The search button runs the view model's search and shows the results
 * page. "switchSearchIndex" bus events set the page directly, and back returns to history before
 * leaving the screen. afterCreate force-unwraps every string extra, so launching this screen
 * without them throws.
 */
package com.dy120.module.prescription.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.prescription.databinding.PresActivitySearchBinding
import com.dy120.module.prescription.vm.SearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class SearchActivity : BaseActivity<PresActivitySearchBinding, SearchVm>() {
    private var mAdmId: String? = null
    private var mOrganCode: String? = null // 机构编码
    private var mServCode: String? = null
    private var mCardId: String? = null
    private var mHasDiagnose: Boolean = false

    companion object {
        /**
         * Every argument is non-null, and the extra keys must match the ones afterCreate reads
         * back.
         */
        fun start(context: Context, organCode: String, admId: String, cardId: String, servCode: String, hasDiagnose: Boolean) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("organCode", organCode)
            intent.putExtra("adm_id", admId)
            intent.putExtra("card_id", cardId)
            intent.putExtra("serv_code", servCode)
            // The hasDiagnose flag travels under the key "bool" and defaults to false when it is
            // missing.
            intent.putExtra("bool", hasDiagnose)
            context.startActivity(intent)
        }
    }

    override val mViewModel by viewModel<SearchVm>()

    override fun afterCreate(savedInstanceState: Bundle?) {
        mOrganCode = intent.getStringExtra("organCode")
        mAdmId = intent.getStringExtra("adm_id")
        mCardId = intent.getStringExtra("card_id")
        mServCode = intent.getStringExtra("serv_code")
        mHasDiagnose = intent.getBooleanExtra("bool", false)
        val fragmentList = mutableListOf<Fragment>()

        // The insertion order sets the page indices: history is 0 and results is 1. Back, search
        // and the bus events all rely on these indices.
        fragmentList.add(SearchHistoryFragment.newInstance(mOrganCode!!))
        fragmentList.add(
            SearchResultFragment.newInstance(
                mAdmId!!, mOrganCode!!,
                mCardId!!, mServCode!!, mHasDiagnose
            )
        )
        mBinding.viewPager.bindFragment(this.supportFragmentManager, lifecycle, fragmentList)

        mBinding.viewPager.isUserInputEnabled = false

    }

    override fun initRequest() {
    }

    override fun initObserve() {
        super.initObserve()
        // Any Int posted under this key becomes the current page. A null value would throw at the
        // force-unwrap.
        LiveEventBus.get<Int>("switchSearchIndex").observe(this) {
            mBinding.viewPager.currentItem = it!!
        }
    }

    override fun setListener() {
        super.setListener()
        mBinding.ivBack.setOnClickListener {
            // On the results page, back returns to history instead of leaving the screen.
            if (mBinding.viewPager.currentItem == 0) {
                onBackPress()
            } else {
                mBinding.viewPager.currentItem = 0
            }

        }
        mBinding.tvSearch.setOnClickListener {
            // Only empty text is ignored. Whitespace-only text is still searched.
            if (mBinding.etSearch.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            mViewModel.searchMedicines(1, mBinding.etSearch.text.toString(), mOrganCode!!)
            mBinding.viewPager.currentItem = 1
        }
    }

}
