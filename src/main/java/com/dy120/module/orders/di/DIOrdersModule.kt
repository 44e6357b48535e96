/*
 * Registers the orders feature with Koin: one repository factory and six view models, each
 * resolving its constructor argument through get().
 */
package com.dy120.module.orders.di

import com.dy120.module.orders.repository.OrdersRepository
import com.dy120.module.orders.vm.AppealVm
import com.dy120.module.orders.vm.ApplyRefundVm
import com.dy120.module.orders.vm.MyOrderListVm
import com.dy120.module.orders.vm.MyOrderSearchVm
import com.dy120.module.orders.vm.OrderDetailVm
import com.dy120.module.orders.vm.ReceiveListVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val orderModule = module {
    // factory builds a new OrdersRepository on every resolution, so the view models do not share
    // one instance.
    factory { OrdersRepository() }
    viewModel { ReceiveListVm(get()) }
    viewModel { MyOrderListVm(get()) }
    viewModel { OrderDetailVm(get()) }
    viewModel { ApplyRefundVm(get()) }
    viewModel { AppealVm(get()) }
    viewModel { MyOrderSearchVm(get()) }
}
