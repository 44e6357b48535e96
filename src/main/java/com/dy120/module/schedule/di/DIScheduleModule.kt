/*
 * Defines a Koin module whose factories build a new ScheduleRepository, MyScheduleVm or ScheduleVm
 * on every lookup; each view model's argument is resolved through get().
 */
package com.dy120.module.schedule.di

import com.dy120.module.schedule.repository.ScheduleRepository
import com.dy120.module.schedule.vm.MyScheduleVm
import com.dy120.module.schedule.vm.ScheduleVm
import org.koin.dsl.module

val scheduleModule = module {
    factory { ScheduleRepository() }
    factory { MyScheduleVm(get()) }
    factory { ScheduleVm(get()) }
}
