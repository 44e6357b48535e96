package com.dy120.module.entity.prescribe

import java.io.Serializable

/**
 * <pre>
 *     desc   : 排序属性
 * </pre>
 */
data class OrderBean (
    val asc: Boolean? = null,
    val column: String? = null
) : Serializable
