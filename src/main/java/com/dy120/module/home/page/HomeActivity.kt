package com.dy120.module.home.page

import android.os.Bundle
import com.dy120.lib.base.mvvm.v.ActivityRoute
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.expand.bindFragment
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeActivityMainBinding
import com.dy120.module.home.vm.HomeVm
import com.dy120.module.home.widget.UpdatePopup
import com.lxj.xpopup.XPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * 首页: the four tabs (message, work, patient, my) under the bottom menu, and the version check
 * with its update dialog at start.
 */
@ActivityRoute
class HomeActivity : BaseActivity<HomeActivityMainBinding, HomeVm>() {

    override val mViewModel: HomeVm by viewModel()

    /** Menu item ids in the order of the pages. */
    private val menuIds by lazy { listOf(R.id.navMsg, R.id.navWork, R.id.navPatient, R.id.navMy) }

    override fun isFullScreen() = true

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Pages change only through the bottom menu.
        mBinding.vp.isUserInputEnabled = false
        mBinding.vp.bindFragment(
            supportFragmentManager, lifecycle,
            listOf(MessageFragment(), WorkFragment(), PatientFragment(), MyFragment())
        )
    }

    override fun setListener() {
        super.setListener()
        mBinding.bottomView.setOnNavigationItemSelectedListener {
            mBinding.vp.setCurrentItem(menuIds.indexOf(it.itemId), false)
            true
        }
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.version.observe(this) { version ->
            // A forced update can't be put aside: only its close button (which exits) ends it.
            XPopup.Builder(this)
                .dismissOnBackPressed(!version.mustUpdate)
                .dismissOnTouchOutside(false)
                .asCustom(UpdatePopup(this, version, mViewModel.progress) {
                    version.appUrl?.let { mViewModel.download(it, File(externalCacheDir ?: cacheDir, "update.apk")) }
                })
                .show()
        }
    }

    override fun initRequest() {
        mViewModel.checkVersion()
    }
}
