package com.dy120.module.entity.patient

import com.dy120.module.entity.BaseRequest

/**
 * Body of the electronic report list query. Nothing builds it yet, so it carries only the
 * BaseRequest fields.
 */
class QueryElecReportReq : BaseRequest()
