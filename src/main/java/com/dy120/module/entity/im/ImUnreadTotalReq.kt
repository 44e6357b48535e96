package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

/**
 * Unread-total query; nothing builds it yet, so it carries only the BaseRequest fields.
 */
class ImUnreadTotalReq : BaseRequest()
