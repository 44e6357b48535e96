/*
 * Wraps remote calls for drug prescribing in Flows: looking up an admission, dosages, taboos,
 * antibiotic permission and administration methods, common, historical and template medicines, and
 * submitting prescriptions and templates. Each public method builds a request object from its
 * arguments, calls the matching mApi endpoint and emits the BaseResponse inside a block given to
 * request from BaseRepository. That call returns the Flow<ApiResult<...>> the caller collects.
 * Some methods add the logged-in user's organ code from LoginHelper, while others take it as an
 * argument. The class keeps no fields of its own, so calls do not depend on one another and no
 * call order is enforced here.
 */
package com.dy120.module.prescription.repository

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.base.BaseRepository
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.prescribe.AntibioticMethodRes
import com.dy120.module.entity.prescribe.AntibioticPermissionRes
import com.dy120.module.entity.prescribe.AntibioticReportReq
import com.dy120.module.entity.prescribe.DosageRes
import com.dy120.module.entity.prescribe.HistoryMedicinesReq
import com.dy120.module.entity.prescribe.MedicModelRes
import com.dy120.module.entity.prescribe.Medicine
import com.dy120.module.entity.prescribe.MedicineCommonRes
import com.dy120.module.entity.prescribe.MedicineHistoryRes
import com.dy120.module.entity.prescribe.MedicineTemplateRes
import com.dy120.module.entity.prescribe.MedicinesCommonReq
import com.dy120.module.entity.prescribe.QueryAntibioticPermissionReq
import com.dy120.module.entity.prescribe.QueryDiseaseTypeReq
import com.dy120.module.entity.prescribe.QueryDiseaseTypeRes
import com.dy120.module.entity.prescribe.QueryDosageReq
import com.dy120.module.entity.prescribe.QueryLastDosageReq
import com.dy120.module.entity.prescribe.QueryTabooReq
import com.dy120.module.entity.prescribe.SaveWestDrugReq
import com.dy120.module.entity.prescribe.SaveWestDrugRes
import com.dy120.module.entity.prescribe.SearchMedicinesReq
import com.dy120.module.entity.prescribe.TabooRes
import com.dy120.module.entity.prescribe.TemplateMedicinesReq
import com.dy120.module.entity.prescribe.VerifyCAReq
import com.dy120.module.entity.prescribe.VerifyCARes

import kotlinx.coroutines.flow.Flow

class WesternMedicineRepository : BaseRepository() {

    /**
     * 查询就诊信息
     */
    fun admissionFindById(admId: String): Flow<ApiResult<BaseResponse<AdmissionBean>>> {
        return request {
            emit(mApi.admissionFindById(admId))
        }
    }


    /**
     * 上报审查结果
     */
    fun antibioticReportToHis(
        admId: String,
        drugCode: String,
        censorship: Int,
        purpose: String
    ): Flow<ApiResult<BaseResponse<Any>>> {
        return request {
            // The request object is built and filled inside the request block, so its fields are
            // set only when that block runs, not when antibioticReportToHis is called.
            val req = AntibioticReportReq()
            req.censorship = censorship
            req.admId = admId
            req.drugCode = drugCode
            req.purpose = purpose
            emit(mApi.antibioticReportToHis(req))
        }
    }


    /**
     * 删除模板
     */
    fun deleteTemplate(templateId: String): Flow<ApiResult<BaseResponse<Any>>> {
        return request {
            emit(mApi.deleteTemplate(templateId))
        }
    }

    /**
     * 查询上次用量
     */
    fun getLastDosage(drugId: String): Flow<ApiResult<BaseResponse<Medicine>>> {
        return request {
            emit(mApi.getLastDosage(QueryLastDosageReq(drugId)))
        }
    }


    /**
     * 提交处方
     */
    fun obtainDrugAdvice(
        admId: String,
        price: String,
        remark: String?,
        drugRegimenInfoList: List<Medicine>
    ): Flow<ApiResult<BaseResponse<SaveWestDrugRes>>> {
        return request {
            val req = SaveWestDrugReq(admId, drugRegimenInfoList)
            // The organ code comes from LoginHelper when the block runs, not from the caller. This
            // differs from queryDosage and searchMedicines, which take organCode as a parameter.
            req.organCode = LoginHelper.getOrganCode()
            req.remark = remark
            req.hisSchemeId = ""
            req.price = price
            emit(mApi.obtainDrugAdvice(req))
        }
    }


    /**
     * 上报禁忌事实
     */
    fun pushTabooDesc(admId: String, drugCode: String): Flow<ApiResult<BaseResponse<Any>>> {
        return request {
            emit(mApi.pushTabooDesc(QueryTabooReq(admId, drugCode)))
        }
    }

    /**
     * 查询限抗
     */
    fun queryAntiPermission(
        admId: String,
        drugCode: List<String>
    ): Flow<ApiResult<BaseResponse<AntibioticPermissionRes>>> {
        return request {
            // The whole drugCode list goes into one request, so permission for several drugs is
            // asked in a single call rather than one call per drug.
            emit(
                mApi.queryAntiPermission(
                    QueryAntibioticPermissionReq(
                        admId,
                        drugCode
                    )
                )
            )
        }
    }

    /**
     * 给药方式
     */
    fun queryAntibioticMethod(): Flow<ApiResult<BaseResponse<List<AntibioticMethodRes>>>> {
        return request {
            emit(mApi.queryAntibioticMethod())
        }
    }

    /**
     * 查询常用
     */
    fun queryCommonMedicines(pageNum: Int): Flow<ApiResult<BaseResponse<MedicineCommonRes>>> {
        return request {
            // Only the page number varies. The second argument is fixed, so callers cannot narrow
            // the common list through this method.
            emit(mApi.queryMedicinesCommon(MedicinesCommonReq(pageNum, "")))
        }
    }


    /**
     * 查询疾病
     */
    fun queryDisease(
        admId: String,
        arcimCode: String
    ): Flow<ApiResult<BaseResponse<QueryDiseaseTypeRes>>> {
        return request {
            emit(mApi.queryDiseaseType(QueryDiseaseTypeReq(admId, arcimCode)))
        }
    }

    /**
     * 查询用量
     */
    fun queryDosage(
        drugCode: String,
        organCode: String
    ): Flow<ApiResult<BaseResponse<DosageRes>>> {
        return request {
            emit(mApi.queryDosage(QueryDosageReq(drugCode, organCode)))
        }
    }

    /**
     * 查询历史
     */
    fun queryHistoryMedicines(
        pageNum: Int,
        organCode: String,
        patientId: String
    ): Flow<ApiResult<BaseResponse<List<MedicineHistoryRes>>>> {
        return request {
            // recent type chosen by organ code
            val type = if ("HID0101MT" == organCode) {
                2
            } else if ("HID0101SMT" == organCode) {
                3
            } else {
                1
            }
            emit(
                mApi.queryMedicinesHistory(
                    HistoryMedicinesReq(
                        pageNum,
                        organCode,
                        type,
                        patientId
                    )
                )
            )
        }
    }

    /**
     * 查询禁忌
     */
    fun queryIsTaboo(admId: String, drugCode: String): Flow<ApiResult<BaseResponse<TabooRes>>> {
        return request {
            emit(mApi.queryIsTaboo(QueryTabooReq(admId, drugCode)))
        }
    }

    /**
     * 查询模板
     */
    fun queryTemplateMedicines(
        pageNum: Int,
        type: Int
    ): Flow<ApiResult<BaseResponse<List<MedicineTemplateRes>>>> {
        return request {
            // Like obtainDrugAdvice, this reads the organ code from LoginHelper rather than taking
            // it as an argument, and sets it after construction.
            val req = TemplateMedicinesReq(pageNum, "", type)
            req.organCode = LoginHelper.getOrganCode()
            emit(mApi.queryMedicinesTemplate(req))
        }
    }

    /**
     * 生成模板
     */
    fun save2Template(
        templateName: String,
        medicines: List<Medicine>,
        templateId: String? = null
    ): Flow<ApiResult<BaseResponse<Any>>> {
        return request {
            // This loop changes the caller's own Medicine objects. Each unitPrice is overwritten
            // with getPrice(), and the same instances are then sent as drugs, so the caller's list
            // shows the new prices after the block runs.
            for (medicine in medicines) {
                medicine.unitPrice = medicine.getPrice()
            }
            val medicModelRes = MedicModelRes()
            // Every template saved through this method is sent with type 3, whatever type value
            // queryTemplateMedicines was given when the templates were listed.
            medicModelRes.type = 3
            medicModelRes.templateName = templateName
            // With an id the template is saved in place; without one a new template is made.
            medicModelRes.templateId = templateId
            // templateNum is the size of the list passed in, so an empty list is still sent, with
            // a count of 0 and no drugs.
            medicModelRes.templateNum = medicines.size
            medicModelRes.drugs = medicines
            medicModelRes.organCode = LoginHelper.getOrganCode()
            emit(mApi.saveTemplate(medicModelRes))
        }
    }

    /**
     * 搜索药品
     */
    fun searchMedicines(
        pageNum: Int,
        key: String?,
        organCode: String
    ): Flow<ApiResult<BaseResponse<MedicineCommonRes>>> {
        return request {
            // A null key is passed through unchanged, with no trimming or empty check before the
            // request is built.
            emit(mApi.searchMedicines(SearchMedicinesReq(pageNum, key, organCode, "")))
        }
    }


    /***
     * 校验CA
     */
    fun verify(id: String): Flow<ApiResult<BaseResponse<VerifyCARes>>> {
        return request {
            // The id is passed to verifyCA as given, and the VerifyCARes result is emitted without
            // further checks here.
            emit(mApi.verifyCA(VerifyCAReq(id)))
        }
    }
}
