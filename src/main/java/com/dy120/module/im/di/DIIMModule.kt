package com.dy120.module.im.di

import com.dy120.module.im.repository.IMRepository
import com.dy120.module.im.repository.QuickReplayRepository
import com.dy120.module.im.repository.RecommendedDoctorRepository
import com.dy120.module.im.vm.IMVm
import com.dy120.module.im.vm.QuickReplayVm
import com.dy120.module.im.vm.RecommendedDoctorVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val imModule = module {
    // factory: each view model gets its own repository. IMRepository keeps the history paging
    // position of one chat, so it must not be shared.
    factory { IMRepository() }
    factory { QuickReplayRepository() }
    factory { RecommendedDoctorRepository() }

    viewModel { IMVm(get()) }
    viewModel { QuickReplayVm(get()) }
    viewModel { RecommendedDoctorVm(get()) }
}
