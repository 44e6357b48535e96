/*
 * Mutable holder combining sender details with a recommended doctor's organisation, team and
 * service fields.
 */
package com.dy120.module.im.uikit.bean

/**
 * 推荐医生
 */
class RecommendMsg {
    /**
     * Every property here is a nullable String that defaults to null, so readers must handle each
     * one being absent.
     */
    var senderImg: String? = null
    var senderName: String? = null
    var senderAccount: String? = null
    var gender: String? = null
    var headPortraits: String? = null
    var doctorName: String? = null
    var organName: String? = null
    var organCode: String? = null
    var organId: String? = null
    var profession: String? = null
    /**
     * Price is stored as text, so any arithmetic on it needs parsing first.
     */
    var price: String? = null
    var servType: String? = null
    var servTimes: String? = null
    var priority: String? = null
    var teamName: String? = null
    var teamId: String? = null
    var deptName: String? = null
    var doctorCode: String? = null
    var doctorId: String? = null
    var introduction: String? = null
    var receptionLevel: String? = null
    var workOrganId: String? = null
    var workOrganCode: String? = null
    var servCode: String? = null
    var titelName: String? = null
}
