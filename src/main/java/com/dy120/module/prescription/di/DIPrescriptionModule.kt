/*
 * Tells Koin how to build the prescription repository and six view models, each view model's
 * constructor argument filled by get() from the Koin graph.
 */
package com.dy120.module.prescription.di

import com.dy120.module.prescription.repository.WesternMedicineRepository
import com.dy120.module.prescription.vm.ConfirmPrescriptionVm
import com.dy120.module.prescription.vm.MedicineCartVm
import com.dy120.module.prescription.vm.ModifyPresTemplateVm
import com.dy120.module.prescription.vm.SearchVm
import com.dy120.module.prescription.vm.UsageVm
import com.dy120.module.prescription.vm.WesternMedicineVm
import org.koin.dsl.module

/**
 * Koin module of the prescription feature: the repository and its view models.
 */
val presModule = module {
    // factory builds a fresh repository on every request, so view models never share one instance
    // or its state.
    factory { WesternMedicineRepository() }
    // get() looks up the argument by its declared type at creation time.
    factory{ WesternMedicineVm(get()) }
    factory{ UsageVm(get()) }
    factory{ SearchVm(get()) }
    factory{ MedicineCartVm(get()) }
    factory{ ConfirmPrescriptionVm(get()) }
    factory{ ModifyPresTemplateVm(get()) }
}
