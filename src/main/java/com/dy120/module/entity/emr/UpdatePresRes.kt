/*
 * Holds a fixed needSign flag plus uniqueIds, which are assigned after construction and left out
 * of the generated equals, hashCode and copy.
 */
package com.dy120.module.entity.emr

data class UpdatePresRes(
    val needSign : Boolean
) {
    var uniqueIds: List<String>? = null
}
