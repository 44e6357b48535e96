/*
 * Response holding a single nullable stamp string, which alone decides equality.
 */
package com.dy120.module.entity.work

data class RefreshCaRes (var stamp: String?)
