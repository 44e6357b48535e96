/*
 * Wraps one nullable, mutable text content value, with data-class equality and copying.
 */
package com.dy120.module.entity.home

data class ContentData(
    var content: String?
)
