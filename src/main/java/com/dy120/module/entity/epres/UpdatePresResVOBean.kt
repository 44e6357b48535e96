/*
 * Immutable needSign flag with an optional uniqueIds list, both fixed at construction.
 */
package com.dy120.module.entity.epres

data class UpdatePresResVOBean(
    val needSign: Boolean,
    val uniqueIds: List<String>?
)
