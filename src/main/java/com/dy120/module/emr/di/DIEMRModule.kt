/*
 * Registers the electronic medical record classes with Koin: each request gets a new
 * EMRRepository, which get() supplies to the list, edit and detail view models.
 */
package com.dy120.module.emr.di

import com.dy120.module.emr.repository.EMRRepository
import com.dy120.module.emr.vm.EMRDetailVm
import com.dy120.module.emr.vm.EMRListVm
import com.dy120.module.emr.vm.EditEMRVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 电子病历模块依赖注入
 *
 */
val emrModule = module(createdAtStart = false) {
    factory { EMRRepository() }
    viewModel { EMRListVm(get()) }
    viewModel { EditEMRVm(get()) }
    viewModel { EMRDetailVm(get()) }
}
