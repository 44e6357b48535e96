/*
 * Base for requests; it fills the app and channel codes from Constants by default.
 */
package com.dy120.module.entity

open class BaseRequest {
    var appCode: String = Constants.APP_CODE
    var channelCode: String = Constants.CHANNEL_CODE
}
