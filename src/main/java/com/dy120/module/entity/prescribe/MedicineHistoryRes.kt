/*
 * Holds one past prescription of a patient: the prescribing doctor and department, its date, and
 * the medicines given.
 */
package com.dy120.module.entity.prescribe

/**
 * <pre>
 *     desc   : 历史用药信息
 * </pre>
 */
class MedicineHistoryRes(var mainId: String?, var patientId: String?, var patientName: String?,
                         var presDate: Long?, var presDeptCode: String?, var presDeptName: String?,
                         var presDoctorCode: String?, var presDoctorId: String?, var presDoctorName: String?,
                         var drugs: List<Medicine>?) {
    /**
     * Mutable flag outside the constructor, so every new record starts with it false.
     */
    var isExpand = false
}
