/*
 * Mutable holder for one diagnosis entry; medicineType defaults to 0, other fields null.
 */
package com.dy120.module.entity.emr

class DiagnosticListBean {
    var diagnostic: String? = null
    var icdName: String? = null
    var cmName: String? = null
    var medicineType = 0
}
