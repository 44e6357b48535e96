/*
 * Koin factories create a new instance on each request, so every LoginVm and ResetPasswordVm gets
 * its own LoginRepository.
 */
package com.dy120.module.login.di

import com.dy120.module.login.repository.LoginRepository
import com.dy120.module.login.vm.LoginVm
import com.dy120.module.login.vm.ResetPasswordVm
import org.koin.dsl.module

val loginModule = module(false) {
    factory {
        LoginRepository()
    }
    factory {
        LoginVm(get())
    }
    factory {
        ResetPasswordVm(get())
    }
}
