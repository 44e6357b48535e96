/*
 * Carries a single diagnosticId on top of whatever BaseRequest supplies.
 */
package com.dy120.module.entity.diagnosis

import com.dy120.module.entity.BaseRequest

data class DelDiagnosticReq(val diagnosticId: String): BaseRequest()
