package com.dy120.module.diagnosis.di

import com.dy120.module.diagnosis.repository.DiagnosisRepository
import com.dy120.module.diagnosis.vm.DiagnosisVm
import com.dy120.module.diagnosis.vm.ICD10Vm
import com.dy120.module.diagnosis.vm.UpdatePrescriptionVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module of the diagnosis feature: the repository and its view models.
 */
val diagnosisModule = module {
    factory { DiagnosisRepository() }
    viewModel { DiagnosisVm(get()) }
    viewModel { ICD10Vm(get()) }
    viewModel { UpdatePrescriptionVm(get()) }
}
