/*
 * Maps a nullable service type code to its Chinese display name; null or any unlisted code, such
 * as 11, falls through to else and yields an empty string.
 */
package com.dy120.module.entity

fun getServTypeName(servType: Int?): String {
    return when(servType){
        1 -> "线上门诊"
        2 -> "就医咨询"
        10 -> "服务包"
        12 -> "肺癌术后随访咨询"
        17 -> "营养咨询"
        13 -> "慢病个人复诊"
        20 -> "特需咨询"
        21 -> "排班约诊"
        22 -> "团队咨询"
        23 -> "团队诊疗复诊"
        24 -> "线上多学科综合诊疗门诊"
        26 -> "慢病复诊(团)"
        27 -> "线下配送"
        28 -> "影像咨询"
        29 -> "在线义诊"
        30 -> "特药续方"
        31 -> "用药咨询"
        32 -> "护理咨询"
        33 -> "精准匹配"
        else -> ""
    }
}
