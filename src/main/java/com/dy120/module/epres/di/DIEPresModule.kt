/*
 * Registers the repository and four view models with Koin. Each view model is built with one
 * constructor argument that Koin resolves by type through get().
 */
package com.dy120.module.epres.di

import com.dy120.module.epres.repository.EPresRepository
import com.dy120.module.epres.vm.EPresDetailVm
import com.dy120.module.epres.vm.EPresListVm
import com.dy120.module.epres.vm.EPresSearchVm
import com.dy120.module.epres.vm.EmergencyStopPresVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * 电子处方模块依赖注入
 *
 */
val epresModule = module(createdAtStart = false) {
    // factory creates a new EPresRepository on every resolution, so instances are not shared
    // between view models.
    factory { EPresRepository() }
    viewModel { EPresListVm(get()) }
    viewModel { EPresSearchVm(get()) }
    viewModel { EPresDetailVm(get()) }
    viewModel { EmergencyStopPresVm(get()) }
}
