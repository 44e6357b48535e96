/*
 * Pairs a prescription status code with its statusNumber; both start at 0, which is none of the
 * listed codes.
 */
package com.dy120.module.entity.emr

class PresNumBean {
    /**
     * 1 进行中
     * 2 审核完成
     * 3 待发放
     */
    var status: Int? = 0
    var statusNumber: Int? = 0
}
