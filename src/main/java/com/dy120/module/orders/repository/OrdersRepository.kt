/*
 * Wraps order-related API calls for patients and doctors. Each public method fills a request
 * object from its arguments, passes it to one mApi call, and emits that call's result inside the
 * request block inherited from BaseRepository. The class keeps no state of its own, and its
 * methods need no call order.
 */
package com.dy120.module.orders.repository

import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.home.DocAdvisoryRecordReq
import com.dy120.module.entity.im.UpdateAdmReq
import com.dy120.module.entity.patient.AddAppealReq
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.patient.RefundReasonReq
import com.dy120.module.entity.patient.RequestRefundAuditReq
import com.dy120.module.entity.receviceoder.MedicalHistoryReq
import com.dy120.module.entity.receviceoder.GetRefuseTagsReq
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.entity.receviceoder.QueryPatientStatisticReq
import com.dy120.module.entity.receviceoder.ReceiveOrderReq
import com.dy120.module.entity.receviceoder.RefuseAdmReq
import com.dy120.module.entity.diagnosis.RequestRefundReq

class OrdersRepository : BaseRepository() {

    fun requestRefundAudit(req: RequestRefundAuditReq) = request {
        emit(mApi.requestRefundAudit(req))
    }

    fun remind(admId: String) = request {
        emit(mApi.pushCompleteRecord(UpdateAdmReq(admId)))
    }

    /**
     * remark may be null and is copied into the request unchanged, while admissionId and reason
     * are non-null.
     */
    fun requestRefund(admissionId: String, reason: String,remark:String?) = request {
        val req = RequestRefundReq()
        req.admissionId = admissionId
        req.reason = reason
        req.remark = remark
        emit(mApi.requestRefund(req))
    }

    /**
     * 添加申诉
     */
    fun addAppeal(admId: String, content: String, servType: Int) = request {
        emit(mApi.addAppeal(AddAppealReq(content, admId, servType)))
    }


    fun getDocAdvisoryRecord(pageNum: Int) = request {
        emit(mApi.getDocAdvisoryRecord(DocAdvisoryRecordReq().apply {
            // queryType is fixed at 2 here, so callers can vary only the page number.
            this.queryType = 2
            this.pageNum = pageNum
        }))
    }

    fun queryOrderDetail(admId: String) = request {
        emit(mApi.queryOrderDetail(OrderDetailReq(admId)))
    }

    /**
     * 查询订单列表
     */
    fun queryOrderList(pageNum: Int, req: QueryOrderListReq) = request {
        // This overwrites pageNum on the caller's own req instance, so a reused request object
        // keeps the page number from the latest call.
        req.pageNum = pageNum
        emit(mApi.queryOrderList(req))
    }


    /**
     * 医生接单
     */
    fun docReceiveOrder(admId: String) = request {
        val req = ReceiveOrderReq()
        req.admId = admId
        emit(mApi.docReceiveOrder(req))
    }

    fun refuseAdm(admId: String, doctorId: String, message: String, refuseTagId: String) =
        request {
            val req = RefuseAdmReq()
            req.admId = admId
            req.doctorId = doctorId
            req.message = message
            req.refuseTagId = refuseTagId
            // todayNoReceive is always sent as 0 from this method, and callers cannot change it.
            req.todayNoReceive = 0
            emit(mApi.refuseAdm(req))
        }

    /**
     * doctorType 为 2 时标签类型为 "3"，否则为 "1"
     */
    private fun getTagType(doctorType: Int) = if (2 == doctorType) "3" else "1"

    /**
     * 获取拒绝就诊原因标志
     */
    fun getRefuseTags(organCode: String, doctorType: Int) = request {
        val req = GetRefuseTagsReq()
        req.organCode = organCode
        req.tagType = getTagType(doctorType)
        emit(mApi.getRefuseTags(req))
    }

    fun queryRefundReason() = request {
        // The argument is the constant 1, so the method takes no input and sends the same request
        // on every call.
        val req = RefundReasonReq(1)
        emit(mApi.getRefundReason(req))
    }

    /**
     * 病史记录
     */
    fun getMedicalHistory(admId: String) = request {
        val req = MedicalHistoryReq(1)
        req.admissionId = admId
        emit(mApi.queryMedicalHistory(req))
    }

    /**
     * 基本信息
     */
    fun getPatientInfo(doctorId: String, organId: String, patientId: String) = request {
        val req = QueryPatientStatisticReq()
        req.doctorId = doctorId
        req.organId = organId
        req.patientId = patientId
        emit(mApi.queryPatInfo(req))
    }


    /**
     * 就诊信息
     */
    fun findAdmissionRecord(admId: String) = request {
        // admId goes to the API as a plain string, with no request object around it.
        emit(mApi.getAdmissionRecord(admId))
    }

}
