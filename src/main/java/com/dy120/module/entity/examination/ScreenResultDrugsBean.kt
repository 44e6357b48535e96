/*
 * One drug's name, index and codes with its list of screening results.
 */
package com.dy120.module.entity.examination

class ScreenResultDrugsBean {
    var DrugIndex: String? = null
    var DrugName: String? = null
    var DrugUniqueCode: String? = null
    var ScreenResults: List<ScreenResultsBean>? = null
    var SlCode: String? = null
}
