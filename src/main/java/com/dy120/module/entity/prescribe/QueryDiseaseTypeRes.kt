package com.dy120.module.entity.prescribe

/**
 * <pre>
 *     desc   : 查询疾病分类 返回信息
 * </pre>
 */
data class QueryDiseaseTypeRes(
    val diseaseList: List<Disease>?,
    val hisSchemeId: String?)
