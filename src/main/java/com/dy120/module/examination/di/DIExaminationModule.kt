package com.dy120.module.examination.di

import com.dy120.module.examination.repository.ExaminationRepository
import com.dy120.module.examination.vm.CartVm
import com.dy120.module.examination.vm.ConfirmMedicalAdviceVm
import com.dy120.module.examination.vm.ExaminationVm
import com.dy120.module.examination.vm.MedicalAdviceDetailVm
import com.dy120.module.examination.vm.SearchVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the examination feature: the repository and its view models.
 */
val examModule = module {
    // factory gives each view model its own repository.
    factory { ExaminationRepository() }
    viewModel { ExaminationVm(get()) }
    viewModel { CartVm() }
    viewModel { SearchVm(get()) }
    viewModel { ConfirmMedicalAdviceVm(get()) }
    viewModel { MedicalAdviceDetailVm(get()) }
}
