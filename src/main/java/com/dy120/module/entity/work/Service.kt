/*
 * Named service with an isActive flag, made Serializable for Java serialization.
 */
package com.dy120.module.entity.work

import java.io.Serializable

data class Service(
    var isActive: Boolean,
    var servName: String
): Serializable
