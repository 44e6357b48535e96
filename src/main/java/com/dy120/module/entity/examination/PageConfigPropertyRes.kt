/*
 * Holds an optional mutable list of IntegerDropdownBoxOption entries, null until assigned.
 */
package com.dy120.module.entity.examination

class PageConfigPropertyRes {
    var operTypeList: MutableList<IntegerDropdownBoxOption>? = null
}
