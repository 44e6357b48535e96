/*
 * Request object carrying one content string, built on the shared BaseRequest.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

data class AddQuickReplayReq(val content: String) : BaseRequest()
