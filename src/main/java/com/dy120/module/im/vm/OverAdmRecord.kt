/*
 * Sends the end-consultation request for a record, and does nothing when admId is null.
 */
package com.dy120.module.im.vm

import com.dy120.module.entity.home.AdvisoryRecord

internal suspend fun IMVm.overAdmRecord(record: AdvisoryRecord) {
    if (record.admId != null) {
        mRp.overAdm(record.admId!!).collect(OverAdmCollector(this, record))
    }
}
