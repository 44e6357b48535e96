/*
 * Request saving a template from its orders, id and name.
 */
package com.dy120.module.entity.examination

class SaveCheckTemplateReq {
    var orders: MutableList<Template>? = null
    var organCode: String? = null
    var templateId: String? = null
    var templateName: String? = null
    /**
     * Defaults to 2 unless reassigned.
     */
    var type: Int = 2
}
