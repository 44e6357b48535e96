/*
 * Mutable holder for tip text, button label, pharmacy URL, drug codes and admId.
 */
package com.dy120.module.im.uikit.bean

class SpecialTipsBinderMsg {
    var textContent: String? = null
    var buttonContent: String? = null
    var pharmacyUrl: String? = null
    var drugCodes: List<String> = mutableListOf()
    var admId: String? = null
}
