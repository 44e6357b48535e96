/*
 * Runs a search screen on a two-page pager with swiping turned off, where page 0 holds the history
 * fragment and page 1 the result fragment. Tapping search sends 1 and the typed text to the view
 * model's queryPreList and then moves to the result page. The back button first returns to page 0
 * and only leaves the screen from there. A true stopPresSuccess event on the event bus closes the
 * screen.
 */
package com.dy120.module.epres.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.epres.databinding.EpresActivitySearchBinding
import com.dy120.module.epres.vm.EPresSearchVm
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dy120.lib.base.mvvm.v.ActivityRoute

@ActivityRoute
class EPresSearchActivity : BaseActivity<EpresActivitySearchBinding, EPresSearchVm>() {

    override val mViewModel: EPresSearchVm by viewModel()

    override fun isFullScreen(): Boolean = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        val fragments = arrayListOf<Fragment>().apply {
            add(EPresSearchHistoryFragment())
            add(EPresSearchResultFragment())
        }
        mBinding.vp2.bindFragment(supportFragmentManager, lifecycle, fragments)
        // Pages change only from code, through the search button, the back button or switchPage.
        mBinding.vp2.isUserInputEnabled = false
    }

    override fun setListener() {
        super.setListener()
        mBinding.apply {
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon is visible only while the field holds text.
                    if (s == null || s.isEmpty()) {
                        ivClearSearch.visibility = View.GONE
                    } else {
                        ivClearSearch.visibility = View.VISIBLE
                    }
                }
            })
            // Setting null empties the field, and the watcher above then hides the icon.
            ivClearSearch.setOnClickListener { etSearch.setText(null) }
            ivBack.setOnClickListener {
                // On the result page, back returns to history instead of closing the screen.
                if (vp2.currentItem == 0) {
                    onBackPress()
                } else {
                    vp2.currentItem = 0
                }
            }
            tvSearch.setOnClickListener {
                // Only an empty field is ignored, so text made of spaces still starts a search.
                if (etSearch.text.isNullOrEmpty()) return@setOnClickListener
                // The query is sent before switching pages, so the result page opens on a request
                // that has already started.
                mViewModel.queryPreList(1, etSearch.text.toString())
                vp2.currentItem = 1
            }
        }
    }

    /**
     * 切换页面
     */
    fun switchPage(index: Int) {
        // Only 0 and 1 match the two pages set up in afterCreate.
        mBinding.vp2.currentItem = index
    }

    override fun initRequest() {
    }

    override fun initObserve() {
        super.initObserve()
        //收到处方停诊消息
        LiveEventBus.get<Boolean>("stopPresSuccess").observe(this) {
            if (it) {
                // The screen is closed rather than refreshed.
                finish()
            }
        }
    }
}
