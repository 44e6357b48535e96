/*
 * One page of ICD10Bean matches plus a count; both may be null.
 */
package com.dy120.module.entity.diagnosis

class FuzzyQueryRes {

    var count: Int? = null
    var list: List<ICD10Bean>? = null

}
