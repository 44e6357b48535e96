/*
 * Dosage response holding usage, frequency, measure and reason lists, each of which stays null
 * until set.
 */
package com.dy120.module.entity.prescribe

class DosageRes {
    var usageList: List<UsageBean>? = null
    var frequencyList: List<FrequencyBean>? = null
    var measureList: List<MeasureBean>? = null
    var reasonList: List<ReasonBean>? = null
}
