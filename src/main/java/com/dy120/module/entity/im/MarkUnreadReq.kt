package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

/**
 * Clears the unread count of one consultation for the doctor's IM account, which may be null when
 * no IM login is stored.
 */
data class MarkUnreadReq(
    val admId: String,
    val imAccount: String?
) : BaseRequest()
