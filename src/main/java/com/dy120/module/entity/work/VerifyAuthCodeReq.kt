package com.dy120.module.entity.work

import com.dy120.module.entity.BaseRequest

/**
 * Checks an SMS code sent through GetAuthCodeReq. Nothing builds it yet, so it carries only the
 * BaseRequest fields.
 */
class VerifyAuthCodeReq : BaseRequest()
