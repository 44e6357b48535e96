/*
 * Result of a diagnosis submission, with entries split into success and failure lists and a
 * prescription flag that starts false.
 */
package com.dy120.module.entity.diagnosis

class MakeDiagnoseRes {

    /**
     * 失败病种列表
     */
    var failedList: List<MakeDiagnoseBean>? = null

    /**
     * 是否存在更新处方
     */
    var showUpdatePres: Boolean = false

    /**
     * 成功病种列表
     */
    var successList: List<MakeDiagnoseBean>? = null
}
