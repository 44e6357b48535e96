/*
 * Mutable result holding a failed-item list and an UpdatePresResVOBean, both null until assigned.
 */
package com.dy120.module.entity.epres

class StopPartPresRes {

    var stopDrugFailItems: List<StopPresFailItemsBean>? = null

    var updatePrescResVO: UpdatePresResVOBean? = null
}
