/*
 * Holds one specimen option, serializable, compared by all five nullable fields.
 */
package com.dy120.module.entity.examination

import java.io.Serializable

data class SpecimenInfo (
    val isDefault: Int?,
    val sort: Int?,
    val specimenCode: String?,
    val specimenId: String?,
    val specimenName: String?
): Serializable
