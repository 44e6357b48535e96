/*
 * Three nullable strings holding a receiver, a detail address and a telephone, each null until
 * set.
 */
package com.dy120.module.entity.emr

class UserAddressVoBean {
    var receiver: String? = null
    var detailAddress: String? = null
    var telephone: String? = null
}
