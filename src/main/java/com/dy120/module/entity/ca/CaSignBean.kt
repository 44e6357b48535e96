/*
 * Signing result holding status, message and stamp picture; every field starts null.
 */
package com.dy120.module.entity.ca

class CaSignBean {
    var status: String? = null

    /**
     * 信息
     */
    var message: String? = null

    /**
     * 印章图片
     */
    var stampPic: String? = null
}
