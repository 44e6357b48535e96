/*
 * Holds one tag's label plus optional code, checked flag, gender and age; as a data class,
 * equality and hashCode use only name.
 */
package com.dy120.lib.base.widget.tagview

data class TagItem(
    val name: String
) {
    constructor(name: String, code: String) : this(name) {
        this.code = code
    }

    constructor(name: String, checked: Boolean) : this(name) {
        this.checked = checked
    }

    // 标签checked状态
    var checked = false
    var code: String? = null
    var gender: Int? = null
    var age: Int? = null
}
