/*
 * Wraps the diagnosis, prescription-update, refund and template endpoints of mApi, returning each
 * call as a Flow of ApiResult. Each method builds a request body from its arguments, and sometimes
 * adds the doctor ID or organ code from LoginHelper. It then emits one mApi response inside the
 * request block inherited from BaseRepository. The class holds no fields of its own, and login
 * values are read only when a block runs.
 */
package com.dy120.module.diagnosis.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.diagnosis.CommonUseReq
import com.dy120.module.entity.diagnosis.CommonUseRes
import com.dy120.module.entity.diagnosis.DiagnosisTemplateBean
import com.dy120.module.entity.diagnosis.DiagnosisTemplateReq
import com.dy120.module.entity.diagnosis.DiagnosticReq
import com.dy120.module.entity.diagnosis.DialogueBean
import com.dy120.module.entity.diagnosis.DialogueListReq
import com.dy120.module.entity.diagnosis.FuzzyQueryReq
import com.dy120.module.entity.diagnosis.FuzzyQueryRes
import com.dy120.module.entity.diagnosis.MakeDiagnoseReq
import com.dy120.module.entity.diagnosis.MakeDiagnoseRes
import com.dy120.module.entity.diagnosis.QueryUpdatePresListReq
import com.dy120.module.entity.diagnosis.QueryUpdatePresListRes
import com.dy120.module.entity.diagnosis.RequestRefundReq
import com.dy120.module.entity.diagnosis.SaveDiagnosisTemplateReq
import com.dy120.module.entity.diagnosis.SaveMzBxFlagReq
import com.dy120.module.entity.emr.UpdatePresReq
import com.dy120.module.entity.emr.UpdatePresRes
import com.dy120.module.entity.prescribe.VerifyCAReq
import com.dy120.module.entity.prescribe.VerifyCARes

import kotlinx.coroutines.flow.Flow

class DiagnosisRepository : BaseRepository() {

    fun getCommonDiagnosis(pageNum: Int): Flow<ApiResult<BaseResponse<CommonUseRes?>?>?> {
        return request {
            // A doctor ID is required. If LoginHelper returns null, the !! throws
            // NullPointerException inside the block, and no request is sent.
            val docId = LoginHelper.getDoctorID()!!
            emit(mApi.getCommonDiagnosis(CommonUseReq(pageNum, docId)))
        }
    }

    /**
     * key and pageNum go into FuzzyQueryReq unchanged. An empty key is not rejected here.
     */
    fun getICD10(key: String, pageNum: Int): Flow<ApiResult<BaseResponse<FuzzyQueryRes?>?>?> {
        return request {
            emit(mApi.getICD10(FuzzyQueryReq(key, pageNum)))
        }
    }

    /**
     * All of diagnosticList goes to the server in one MakeDiagnoseReq, and an empty list is passed
     * through as is.
     */
    fun makeDiagnosis(admId: String, diagnosticList: List<DiagnosticReq>): Flow<ApiResult<BaseResponse<MakeDiagnoseRes?>?>?> {
        return request {
            emit(mApi.makeDiagnosis(MakeDiagnoseReq(admId, diagnosticList)))
        }
    }

    fun queryUpdatePresList(admId: String): Flow<ApiResult<BaseResponse<List<QueryUpdatePresListRes>?>?>?> {
        return request {
            emit(mApi.queryUpdatePresList(QueryUpdatePresListReq(admId)))
        }
    }

    fun updatePres(admissionId: String, mosDrugId: String): Flow<ApiResult<BaseResponse<UpdatePresRes?>?>?> {
        return request {
            emit(mApi.updatePres(UpdatePresReq(admissionId, mosDrugId)))
        }
    }

    fun admissionFindById(admId: String): Flow<ApiResult<BaseResponse<AdmissionBean?>?>?> {
        return request {
            // Only this call and deleteTemplate pass the ID string directly rather than wrapping
            // it in a request object.
            emit(mApi.admissionFindById(admId))
        }
    }

    fun getDiagnosis(admId: String): Flow<ApiResult<BaseResponse<List<DialogueBean>?>?>?> {
        return request {
            emit(mApi.getDiagnosisHistoryList(DialogueListReq(admId)))
        }
    }

    fun verify(id: String): Flow<ApiResult<BaseResponse<VerifyCARes?>?>?> {
        return request {
            emit(mApi.verifyCA(VerifyCAReq(id)))
        }
    }

    fun refund(admId: String, type: Int): Flow<ApiResult<BaseResponse<String?>?>?> {
        return request {
            emit(mApi.requestRefund(RequestRefundReq().apply {
                admissionId = admId
                // type does double duty: it is copied to refundImType and also picks the reason
                // text. Type 1 gives the chronic-infection first-visit reason, and any other
                // value, such as 2 or 0, gives the acute-infection refund reason.
                reason = if (type == 1) "慢性传染病初诊病人" else "急性传染病退费"
                refundImType = type
                remark = "自动退费"
            }))
        }
    }

    fun saveTemplate(content: String): Flow<ApiResult<BaseResponse<Any?>?>?> = request {
        // organCode is filled in after construction from the current login, so the template is
        // saved under the organ code in effect when the block runs.
        emit(mApi.saveTemplate(SaveDiagnosisTemplateReq(content).apply { organCode = LoginHelper.getOrganCode() }))
    }

    fun deleteTemplate(id: String): Flow<ApiResult<BaseResponse<Any?>?>?> = request {
        emit(mApi.deleteTemplate(id))
    }

    fun getTemplate(): Flow<ApiResult<BaseResponse<List<DiagnosisTemplateBean>?>?>?> = request {
        // The query is scoped by the same organ-code lookup. Saved templates show up here only
        // while that code stays the same.
        emit(mApi.queryTemplate(DiagnosisTemplateReq().apply { organCode = LoginHelper.getOrganCode() }))
    }

    fun saveMzBxFlag(admId: String, str: String): Flow<ApiResult<BaseResponse<Any?>?>?> = request {
        emit(mApi.saveMzBxFlag(SaveMzBxFlagReq(admId, str)))
    }
}
