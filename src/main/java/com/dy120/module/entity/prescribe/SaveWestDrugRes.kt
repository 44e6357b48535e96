/*
 * Response holding mosDrugIds, a list that may itself be null.
 */
package com.dy120.module.entity.prescribe

data class SaveWestDrugRes(val mosDrugIds: List<String>?)
