/*
 * Mutable holder with plain settable fields plus a list of nested CmDrugInfosBean entries;
 * instances start empty and are filled by assigning properties.
 */
package com.dy120.module.entity.emr

class CmInfoBean {
    var prescType: String? = null
    var prescTypeDesc: String? = null
    var remark: String? = null
    var cmDrugInfos: List<CmDrugInfosBean>? = null
    var singleDose: String? = null
    var frequencyCode: String? = null
    var frequencyDesc: String? = null
    var usageCode: String? = null
    var usageDesc: String? = null
    /**
     * cmNum and cmDuration are non-null Ints that read 0 until assigned, unlike the nullable
     * strings around them.
     */
    var cmNum = 0
    var cmDuration = 0
    /**
     * The outer reasonCode and each drug entry's reasonCode are separate fields; nothing here
     * keeps them in step.
     */
    var reasonCode: String? = null

    /**
     * Nested, not inner, so entries are created without an outer instance and hold no reference to
     * it.
     */
    class CmDrugInfosBean {
        var amount = 0
        var brandName: String? = null
        var detailId: String? = null
        var dosageForm: String? = null
        var genericName: String? = null
        var imageUrl: String? = null
        /**
         * isTaboo, medicalId and needSign default to 0, so a 0 cannot be told apart from never
         * set.
         */
        var isTaboo = 0
        var manufacturerName: String? = null
        var medicalCode: String? = null
        var medicalId = 0
        var needSign = 0
        var organCode: String? = null
        var packageNum: String? = null
        var packageSize: String? = null
        var packageUnit: String? = null
        /**
         * Prices and package values are kept as strings; nothing here parses or checks them.
         */
        var price: String? = null
        var remark: String? = null
        var storeCode: String? = null
        var strength: String? = null
        var strengthNum: String? = null
        var strengthUnit: String? = null
        var totalPrice: String? = null
        var verifyRemark: String? = null
        var wholePackageUnit: String? = null
        var reasonCode: String? = null
    }
}
