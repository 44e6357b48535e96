/*
 * Serializable arc item and rec loc pairing with a checked flag.
 */
package com.dy120.module.entity.examination

import java.io.Serializable

data class RecLocItem(
    var arcItemId: String?,
    var arcItemName: String?,
    var defaultFlag: String?,
    var recLocCode: String?,
    var recLocDesc: String?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isChecked: Boolean = false
}
