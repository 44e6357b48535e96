/*
 * Mutable holder for one lab order item and its specimen; every text field starts as null.
 */
package com.dy120.module.entity.prescribe

/**
 * 化验信息
 */


class Spec () {
    /**
     * 标本名称
     */
    var specimenName : String?  = null
    /**
     * Price is a whole-number Int that defaults to 0, so it is never null.
     */
    var arcimPrice: Int = 0
    /**
     * 医嘱ID
     */
    var arcimId: String? = null
    /**
     * 检验项目ID
     */
    var itemId: String? = null
    /**
     * 标本编码
     */
    var specimenCode: String? = null

    /**
     * 标本ID
     */
    var specimenId: String? = null
    /**
     *  检验名称
     */
    var arcimName: String? = null
    /**
     * 库存最小基本单位
     */
    var arcimBaseUnit: String? = null
    var remark: String? = null

}
