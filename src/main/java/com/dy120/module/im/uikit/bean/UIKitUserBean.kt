/*
 * Serializable user profile for chat display; every field except type may be null.
 */
package com.dy120.module.im.uikit.bean

import java.io.Serializable

class UIKitUserBean : Serializable {
    var userId: String? = null
    var gender: Int? = null
    var nickname: String? = null
    //type：0 顾客 1·医生
    var type = 0
    var portraitUrl: String? = null
    var age: Int? = null
}
