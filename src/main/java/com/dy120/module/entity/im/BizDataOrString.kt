/*
 * Holds either a plain String or a BizData, chosen by BizDataOrStringAdapter.
 */
package com.dy120.module.entity.im

class BizDataOrString {
    var value: Any? = null
}
