/*
 * Holds a patient's basic profile as mutable properties: identity and card numbers, contact,
 * address parts and demographic names.
 */
package com.dy120.module.entity.patient

/**
 * It has only a no-argument constructor, so callers set fields after creation; gender and
 * patientAge are non-null Ints starting at 0, while every other field starts null.
 */
class QueryPatientBaseDataRes {
    /**
     * 地区名称
     */
    var cityAreaName: String? = null
    /**
     * 职业
     */
    var occupationName: String? = null
    /**
     * 详细地址
     */
    var detailAddress: String? = null
    /**
     * 证件号
     */
    var credNo: String? = null
    /**
     * 市
     */
    var cityName: String? = null
    /**
     * 患者ID
     */
    var organPmino: String? = null
    /**
     * 民族
     */
    var nationName: String? = null
    /**
     * 电话
     */
    var tel: String? = null
    /**
     * 性别
     */
    var gender: Int = 0
    /**
     * 姓名
     */
    var patientName: String? = null
    /**
     * 婚姻
     */
    var marriageName: String? = null
    /**
     * 卡号
     */
    var cardNo: String? = null
    /**
     * 年龄
     */
    var patientAge: Int = 0
    /**
     * 省
     */
    var provinceName: String? = null
}
