package com.dy120.module.entity.emr

import com.dy120.module.entity.BaseRequest

/**
 * Body of the medicalRecord group and inpatient queries. Nothing builds it yet, so it carries only
 * the BaseRequest fields.
 */
class QueryMedicalRecordReq : BaseRequest()
