/*
 * Builds a Koin module that tells the dependency container how to create the home feature's three
 * repositories and eighteen view models. Koin must load this module before any of these view
 * models are injected. When a view model is requested, its definition resolves the matching
 * repository with get, which builds a fresh one through the factory definition. Each view model
 * therefore holds its own repository instance rather than sharing one.
 */
package com.dy120.module.home.di

import com.dy120.module.home.repository.HomeRepository
import com.dy120.module.home.repository.PatientRepository
import com.dy120.module.home.repository.SettingRepository
import com.dy120.module.home.vm.AccountAndSecurityVm
import com.dy120.module.home.vm.AppraiseAppealVm
import com.dy120.module.home.vm.DNDVm
import com.dy120.module.home.vm.HomeVm
import com.dy120.module.home.vm.InvitingPatientsVm
import com.dy120.module.home.vm.MessageVm
import com.dy120.module.home.vm.MyAppraiseVm
import com.dy120.module.home.vm.MyProfileVm
import com.dy120.module.home.vm.MyVm
import com.dy120.module.home.vm.PatientBaseInfoVm
import com.dy120.module.home.vm.PatientGroupMemberVm
import com.dy120.module.home.vm.PatientInfoVm
import com.dy120.module.home.vm.PatientVm
import com.dy120.module.home.vm.SearchVm
import com.dy120.module.home.vm.SelectGroupVm
import com.dy120.module.home.vm.SelectPatientVm
import com.dy120.module.home.vm.SettingVm
import com.dy120.module.home.vm.WorkVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Exposed as a top-level value so app startup can pass it to Koin's module list; nothing here runs
 * until the first lookup.
 */
val homeModule = module {
    // factory rather than single gives a new repository on every get call, so repositories keep no
    // state shared across screens.
    factory { HomeRepository() }
    factory { PatientRepository() }
    factory {SettingRepository()}

    // viewModel definitions are created through Android's ViewModel machinery and survive
    // configuration changes for their owner; the explicit type parameter on get picks which
    // repository the constructor receives.
    viewModel { HomeVm(get<HomeRepository>()) }
    viewModel { MessageVm(get<HomeRepository>()) }
    viewModel { WorkVm(get<HomeRepository>()) }
    // Six view models take PatientRepository; nine further down take HomeRepository.
    viewModel { PatientVm(get<PatientRepository>()) }
    viewModel { MyVm(get<HomeRepository>()) }
    viewModel { PatientGroupMemberVm(get<PatientRepository>()) }
    viewModel { SelectPatientVm(get<PatientRepository>()) }
    // The last three view models using SettingRepository are SettingVm, AccountAndSecurityVm and
    // DNDVm.
    viewModel { SettingVm(get<SettingRepository>()) }
    viewModel { AccountAndSecurityVm(get<SettingRepository>()) }
    viewModel { PatientInfoVm(get<PatientRepository>()) }
    viewModel { InvitingPatientsVm(get<HomeRepository>()) }
    viewModel { SelectGroupVm(get<PatientRepository>()) }
    viewModel { MyAppraiseVm(get<HomeRepository>()) }
    viewModel { AppraiseAppealVm(get<HomeRepository>()) }
    viewModel { MyProfileVm(get<HomeRepository>()) }
    viewModel { SearchVm(get<HomeRepository>()) }
    viewModel { PatientBaseInfoVm(get<PatientRepository>()) }
    viewModel { DNDVm(get<SettingRepository>()) }

}
