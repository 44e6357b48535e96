/*
 * Response item describing an antibiotic method by code, description and ID.
 */
package com.dy120.module.entity.prescribe

data class AntibioticMethodRes (
    var code: String?,
    var desc: String?,
    var id: String?
)
