/*
 * Paged result holding a total count and a CommonData list; both stay null until assigned.
 */
package com.dy120.module.entity.diagnosis

class CommonUseRes {
    var count: Int? = null
    var list: MutableList<CommonData>? = null
}
