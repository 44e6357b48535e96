/*
 * Builds the request objects for an examination ordering module and passes each remote call to the
 * inherited request builder, which returns a Flow of ApiResult. Some methods take the organ code
 * as a parameter; the others read it from LoginHelper inside the request block, so it reflects the
 * login state when that block runs. Cart items of type ShoppingCartBean are turned into wire
 * objects by two private converters: one for submitting orders and one for saving them as a
 * template. The repository keeps no state of its own beyond the inherited mApi.
 */
package com.dy120.module.examination.repository

import com.dy120.lib.base.extra.roundHalfUp
import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseListRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.examination.ArcItemInfo
import com.dy120.module.entity.examination.HistoryReq
import com.dy120.module.entity.examination.HistoryRes
import com.dy120.module.entity.examination.MedicalAdviceTemplate
import com.dy120.module.entity.examination.QueryArcItemsReq
import com.dy120.module.entity.examination.QueryArcItemsRes
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsReq
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsRes
import com.dy120.module.entity.examination.SaveCheckTemplateReq
import com.dy120.module.entity.examination.StopMedicalOrderReq
import com.dy120.module.entity.examination.StopMedicalOrderRes
import com.dy120.module.entity.examination.SubmitInspectionReq
import com.dy120.module.entity.examination.Template
import com.dy120.module.entity.examination.TemplateListReq
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.examination.bean.ShoppingCartBean
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

class ExaminationRepository : BaseRepository() {

    // 获取入院记录
    fun getAdmission(admId: String): Flow<ApiResult<BaseResponse<AdmissionBean>>> =
        request { emit(mApi.getAdmissionRecord(admId)) }

    /**
     * Returns the same bean type as getAdmission for the same admId, but it calls the
     * admissionFindById endpoint rather than getAdmissionRecord.
     */
    fun getAdmissionRecord(admId: String): Flow<ApiResult<BaseResponse<AdmissionBean>>> =
        request { emit(mApi.admissionFindById(admId)) }

    // 历史记录
    fun getExamHistory(pageNum: Int, admId: String, organCode: String): Flow<ApiResult<BaseResponse<List<HistoryRes>>>> =
        request { emit(mApi.getExamHistory(HistoryReq(admId,organCode).apply {
            // HistoryReq's constructor takes only admId and organCode, so the page number is set
            // afterwards.
            this.pageNum = pageNum
        })) }

    // 模板列表
    fun getExamTemplate(): Flow<ApiResult<BaseResponse<List<MedicalAdviceTemplate>>>> =
        request { emit(mApi.getExamTemplate(TemplateListReq(1).also {
            it.organCode = LoginHelper.getOrganCode()
        })) }

    // 查询已开检查项目
    fun queryMedicalOrderDetail(admId: String): Flow<ApiResult<BaseResponse<QueryMedicalOrderDetailsRes>>> =
        request { emit(mApi.queryMedicalOrderDetail(QueryMedicalOrderDetailsReq(admId).also {
            // The organ code comes from the current login, not from the caller.
            it.organCode = LoginHelper.getOrganCode()
        })) }

    // 保存为模板
    fun saveCheckTemplate(list: List<ShoppingCartBean>, name: String): Flow<ApiResult<BaseResponse<String>>> =
        request {
            // The conversion runs inside the request block, so it happens only when that block
            // executes.
            val req = convertReq(list, name)
            emit(mApi.saveCheckTemplate(req))
        }

    // 常用检查项目
    fun getExamCommon(pageNum: Int): Flow<ApiResult<BaseResponse<List<UsedArcRes>>>> =
        request { emit(mApi.getExamCommon(BaseListRequest(pageNum).also {
            it.organCode = LoginHelper.getOrganCode()
        })) }

    // 搜索检查
    fun searchExam(keyWord: String, organCode: String, pageNum: Int): Flow<ApiResult<BaseResponse<QueryArcItemsRes>>> =
        request { emit(mApi.queryArcItems(QueryArcItemsReq(keyWord, organCode).also {
            // The caller's pageNum is sent as currentPage.
            it.currentPage = pageNum
        })) }

    // 停止医嘱
    fun stopMedicalOrder(admId: String, ids: List<String>, pwd: String): Flow<ApiResult<BaseResponse<StopMedicalOrderRes>>> =
        request { emit(mApi.stopMedicalOrder(StopMedicalOrderReq(admId).also {
            // The stop request carries the order ids and the password the caller supplies.
            it.oeOrderIdList = ids
            it.pwd = pwd
        })) }

    // 提交开单
    fun submitInspection(admId: String, data: List<ShoppingCartBean>): Flow<ApiResult<BaseResponse<String>>> =
        request {
            emit(mApi.submitInspection(buildSubmitData(admId, data)))
        }

    /**
     * Turns cart items into one submission whose price is the sum of each item's arcimPrice times
     * its amount. A missing amount counts as 1, and a missing price adds zero while the item is
     * still submitted. For example, an item priced 12.50 with amount 2 and another with no price
     * and amount 3 give a total of 25.00. An empty list gives an empty item list and a zero total.
     */
    private fun buildSubmitData(admId: String, data: List<ShoppingCartBean>): SubmitInspectionReq {
        val req = SubmitInspectionReq()
        req.admissionId = admId
        var totalPrice = BigDecimal(0)
        val arcs = mutableListOf<ArcItemInfo>()
        data.forEach {
            // This default is also written into info.amount, so every submitted item has a
            // non-null amount.
            val amount = it.amount ?: 1
            val price = it.arcimPrice?.multiply(amount.toBigDecimal()) ?: BigDecimal(0)
            totalPrice = totalPrice.add(price)

            arcs.add(ArcItemInfo().also { info ->
                info.arcItemId = it.itemId
                info.amount = amount
                info.remark = it.remark
                info.specimenId = it.specimenId
                // Every item is submitted as non-urgent; the cart's own urgency is not read.
                info.urgent = 0
                info.receiveDeptCode = it.receiveDeptCode
                info.receiveDeptName = it.receiveDeptName
                info.caseId = it.caseId
                info.arcType = it.arcType

                // Dosage, frequency, usage and duration fields are copied for every item, whatever
                // its arcType.
                info.singleDose = it.singleDose
                info.doseUnitId = it.doseUnitId
                info.unit = it.unit
                info.unitCode = it.unitCode
                info.packUnit = it.packUnit
                info.packUnitCode = it.packUnitCode
                info.frequencyId = it.frequencyId
                info.frequencyDesc = it.frequencyDesc
                info.frequencyCode = it.frequencyCode
                info.usageId = it.usageId
                info.usageDesc = it.usageDesc
                info.usageCode = it.usageCode
                info.durationId = it.durationId
                info.durationDesc = it.durationDesc
                info.durationCode = it.durationCode
            })
        }
        req.arcItemInfos = arcs
        // The total is accumulated unrounded, and rounding is applied once at the end before it is
        // sent as a string.
        req.price = totalPrice.roundHalfUp().toString()
        return req
    }

    /**
     * Builds a template under the login's organ code from the cart items, keeping their order.
     * Unlike the submission path, it sends specimenCode rather than specimenId, copies amount as
     * it is (possibly null) and sends no price.
     */
    private fun convertReq(list: List<ShoppingCartBean>, name: String): SaveCheckTemplateReq {
        return SaveCheckTemplateReq().also {
            it.organCode = LoginHelper.getOrganCode()
            it.templateName = name
            val orders = mutableListOf<Template>()
            list.forEach { item ->
                val t1 = Template(item.itemId, item.remark)
                // A null specimenCode is skipped, so the Template keeps whatever value it already
                // holds instead of being overwritten with null.
                if (item.specimenCode != null) t1.specimenCode = item.specimenCode
                t1.amount = item.amount
                // Putting the literal first keeps the comparison null-safe. Only items of arcType
                // "R" carry the dosing fields and usedCan; the others are saved with just the item
                // id, remark, specimen code and amount.
                if ("R" == item.arcType) {
                    t1.caseId = item.caseId
                    t1.arcType = item.arcType
                    t1.singleDose = item.singleDose
                    t1.doseUnitId = item.doseUnitId
                    t1.unit = item.unit
                    t1.unitCode = item.unitCode
                    t1.packUnit = item.packUnit
                    t1.packUnitCode = item.packUnitCode
                    t1.frequencyId = item.frequencyId
                    t1.frequencyDesc = item.frequencyDesc
                    t1.frequencyCode = item.frequencyCode
                    t1.usageId = item.usageId
                    t1.usageDesc = item.usageDesc
                    t1.usageCode = item.usageCode
                    t1.durationId = item.durationId
                    t1.durationDesc = item.durationDesc
                    t1.durationCode = item.durationCode
                    t1.usedCan = item.usedCan
                }
                orders.add(t1)
            }
            it.orders = orders
        }
    }
}
