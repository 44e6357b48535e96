/*
 * Pairs a nullable column name with a nullable asc flag.
 */
package com.dy120.module.entity.examination

data class Order(
    var asc: Boolean?,
    var column: String?
)
