/*
 * Immutable holder with no behaviour that groups dose-unit, duration, frequency and usage values,
 * each with a code, an id, a description or name, and a list of DoseItem choices.
 */
package com.dy120.module.entity.examination

import java.math.BigDecimal

/**
 * Every property is non-null, so each must be supplied at construction; BigDecimal keeps
 * singleDose exact.
 */
data class ArcDrugInfoRes(
    val arcimNum: String,
    val doseUnitCode: String,
    val doseUnitId: String,
    val doseUnitDesc: String,
    val doseUnitList: List<DoseItem>,
    val durationDesc: String,
    val durationCode: String,
    val durationId: String,
    val durationList: List<DoseItem>,
    val frequency: String,
    val frequencyCode: String,
    val frequencyId: String,
    val frequencyList: List<DoseItem>,
    val remark: String,
    val singleDose: java.math.BigDecimal,
    val usage: String,
    val usageCode: String,
    val usageId: String,
    val packUnit: String,
    val packUnitCode: String,
    val usageList: List<DoseItem>,
) {
}
