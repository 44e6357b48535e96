/*
 * A filter option with a display name, an optional code and a mutable checked flag.
 */
package com.dy120.module.im.widget

data class FilterBean(var name: String) {
    var isCheck = false
    var code : String? = null
}
