/*
 * Declares a Koin module that registers the work feature's two repositories and seven view models,
 * each view model receiving its dependency by Koin lookup.
 */
package com.dy120.module.work.di

import com.dy120.module.work.repository.CARepository
import com.dy120.module.work.repository.WorkRepository
import com.dy120.module.work.vm.CAManagerVm
import com.dy120.module.work.vm.EditIntroductionSkilledVm
import com.dy120.module.work.vm.HomeNoticeVm
import com.dy120.module.work.vm.OnlineClinicManagerVm
import com.dy120.module.work.vm.PracticeVm
import com.dy120.module.work.vm.WorkManagerVm
import com.dy120.module.work.vm.WorkOrganListVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val workModule = module {
    // Registered as factory, so each lookup builds a new repository and view models never share
    // one instance.
    factory { WorkRepository() }
    factory { CARepository() }
    // Each get() supplies whichever registered type matches the constructor parameter.
    viewModel { WorkOrganListVm(get()) }
    viewModel { WorkManagerVm(get()) }
    viewModel { PracticeVm(get()) }
    viewModel { EditIntroductionSkilledVm(get()) }
    viewModel { HomeNoticeVm(get()) }
    viewModel { CAManagerVm(get())}
    viewModel { OnlineClinicManagerVm(get()) }
}
