/*
 * Koin module that registers three view models, each built with its no-argument constructor
 * whenever Koin's viewModel factory needs an instance.
 */
package com.dy120.module.common.di

import com.dy120.lib.base.mvvm.vm.FakeViewModel
import com.dy120.module.common.page.WebViewModel
import com.dy120.module.common.widget.slider.SliderVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val commonModule = module {

    viewModel { FakeViewModel() }
    viewModel { SliderVm() }
    viewModel { WebViewModel() }

}
