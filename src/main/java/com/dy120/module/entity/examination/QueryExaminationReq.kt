package com.dy120.module.entity.examination

import com.dy120.module.entity.BaseRequest

/**
 * Body of the examination list query. Nothing builds it yet, so it carries only the BaseRequest
 * fields.
 */
class QueryExaminationReq : BaseRequest()
