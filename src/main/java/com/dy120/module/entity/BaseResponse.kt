/*
 * Generic response wrapper; @UnsafeVariance lets the covariant T appear in the mutable data field.
 */
package com.dy120.module.entity

class BaseResponse <out T> {
    var code: String? = null
    var message: String? = null
    var errCode: String? = null
    var data: @UnsafeVariance T? = null
}
