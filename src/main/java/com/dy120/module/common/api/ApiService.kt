/*
 * Declares the HTTP contract for the backend as Retrofit suspend methods. Each method is one call:
 * its request object goes out as the body, or as path and query values, and the reply is decoded
 * into a BaseResponse envelope wrapped in ApiResult. Annotations holding a full URL bypass the
 * Retrofit base URL and go straight to one of the service prefixes listed in the companion object.
 * Bare paths resolve against whatever base URL the Retrofit instance was built with. The interface
 * holds no state and calls are independent, but every method must be called from a coroutine.
 * Several methods post to the same route with different body or result types, so a server route
 * alone does not identify a method.
 */
package com.dy120.module.common.api

import com.dy120.lib.network.ApiResult
import com.dy120.module.common.widget.slider.SliderImageReq
import com.dy120.module.common.widget.slider.SliderImageRes
import com.dy120.module.common.widget.slider.ValidationSlideReq
import com.dy120.module.common.widget.slider.ValidationSlideRes
import com.dy120.module.entity.BaseListRequest
import com.dy120.module.entity.BaseRequest
import com.dy120.module.entity.BaseResponse
import com.dy120.module.entity.ca.CAInfoRes
import com.dy120.module.entity.ca.CaReq
import com.dy120.module.entity.diagnosis.AdmHistoryBean
import com.dy120.module.entity.diagnosis.AdmissionBean
import com.dy120.module.entity.diagnosis.CommonUseReq
import com.dy120.module.entity.diagnosis.CommonUseRes
import com.dy120.module.entity.diagnosis.DelDiagnosticReq
import com.dy120.module.entity.diagnosis.DiagnoseBean
import com.dy120.module.entity.diagnosis.DiagnoseListReq
import com.dy120.module.entity.diagnosis.DiagnosisTemplateBean
import com.dy120.module.entity.diagnosis.DiagnosisTemplateReq
import com.dy120.module.entity.diagnosis.DialogueBean
import com.dy120.module.entity.diagnosis.DialogueListReq
import com.dy120.module.entity.diagnosis.FuzzyQueryReq
import com.dy120.module.entity.diagnosis.FuzzyQueryRes
import com.dy120.module.entity.diagnosis.MakeDiagnoseReq
import com.dy120.module.entity.diagnosis.MakeDiagnoseRes
import com.dy120.module.entity.diagnosis.QueryUpdatePresListReq
import com.dy120.module.entity.diagnosis.QueryUpdatePresListRes
import com.dy120.module.entity.diagnosis.RecentRecordsReq
import com.dy120.module.entity.diagnosis.RequestRefundReq
import com.dy120.module.entity.diagnosis.SaveDiagnosisTemplateReq
import com.dy120.module.entity.diagnosis.SaveMzBxFlagReq
import com.dy120.module.entity.emr.EmrDetailReq
import com.dy120.module.entity.emr.EmrDetailRes
import com.dy120.module.entity.emr.EmrNumRes
import com.dy120.module.entity.emr.EmrSignReq
import com.dy120.module.entity.emr.PresDetailsRes
import com.dy120.module.entity.emr.PresNumBean
import com.dy120.module.entity.emr.QueryEmrListReq
import com.dy120.module.entity.emr.QueryEmrListRes
import com.dy120.module.entity.emr.QueryPresDetailsReq
import com.dy120.module.entity.emr.QueryPresListReq
import com.dy120.module.entity.emr.QueryPresListRes
import com.dy120.module.entity.emr.QueryPresNumReq
import com.dy120.module.entity.emr.UpdatePresReq
import com.dy120.module.entity.emr.UpdatePresRes
import com.dy120.module.entity.epres.StopPartPresReq
import com.dy120.module.entity.epres.StopPartPresRes
import com.dy120.module.entity.epres.StopPresReasonRes
import com.dy120.module.entity.epres.StopPresReq
import com.dy120.module.entity.examination.ArcDrugInfoReq
import com.dy120.module.entity.examination.ArcDrugInfoRes
import com.dy120.module.entity.examination.CheckMuteExArcItemRes
import com.dy120.module.entity.examination.HistoryReq
import com.dy120.module.entity.examination.HistoryRes
import com.dy120.module.entity.examination.MedicalAdviceTemplate
import com.dy120.module.entity.examination.PageConfigPropertyRes
import com.dy120.module.entity.examination.QueryArcItemsReq
import com.dy120.module.entity.examination.QueryArcItemsRes
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsReq
import com.dy120.module.entity.examination.QueryMedicalOrderDetailsRes
import com.dy120.module.entity.examination.SaveCheckTemplateReq
import com.dy120.module.entity.examination.StopMedicalOrderReq
import com.dy120.module.entity.examination.StopMedicalOrderRes
import com.dy120.module.entity.examination.SubmitInspectionReq
import com.dy120.module.entity.examination.TemplateListReq
import com.dy120.module.entity.examination.UsedArcRes
import com.dy120.module.entity.home.AccountNoverifyReq
import com.dy120.module.entity.home.AccountNoverifyRes
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.home.AppraiseAppealReq
import com.dy120.module.entity.home.AppraiseListReq
import com.dy120.module.entity.home.AppraiseListRes
import com.dy120.module.entity.home.AppraiseReason
import com.dy120.module.entity.home.AppraiseStarReq
import com.dy120.module.entity.home.AppraiseStarRes
import com.dy120.module.entity.home.CheckVersionReq
import com.dy120.module.entity.home.CheckVersionRes
import com.dy120.module.entity.home.DocAdvisoryRecordReq
import com.dy120.module.entity.home.DocAdvisoryRecordRes
import com.dy120.module.entity.home.DocSetUpReq
import com.dy120.module.entity.home.DoctorCardRes
import com.dy120.module.entity.home.DoctorCardsReq
import com.dy120.module.entity.home.DoctorWorkOrganRes
import com.dy120.module.entity.home.FetchDocSetUpReq
import com.dy120.module.entity.home.FetchDocSetUpRes
import com.dy120.module.entity.home.GlobalSearchReq
import com.dy120.module.entity.home.GlobalSearchRes
import com.dy120.module.entity.home.HomeMenu
import com.dy120.module.entity.home.HomeMenuReq
import com.dy120.module.entity.home.HomeMenuRes
import com.dy120.module.entity.home.MyStatisticsReq
import com.dy120.module.entity.home.MyStatisticsRes
import com.dy120.module.entity.home.OffAccountReq
import com.dy120.module.entity.home.PatientGroupRes
import com.dy120.module.entity.home.PatientListReq
import com.dy120.module.entity.home.PatientListRes
import com.dy120.module.entity.home.SilentAuthorizeReq
import com.dy120.module.entity.home.SilentAuthorizeRes
import com.dy120.module.entity.home.ToBeReceiveReq
import com.dy120.module.entity.home.UnbindWechatRes
import com.dy120.module.entity.home.WaitReceiveRes
import com.dy120.module.entity.home.WorkStatisticsRes
import com.dy120.module.entity.im.AddQuickReplayReq
import com.dy120.module.entity.im.AdmDelayReq
import com.dy120.module.entity.im.DepartmentBean
import com.dy120.module.entity.im.DepartmentReq
import com.dy120.module.entity.im.DocDelayEntity
import com.dy120.module.entity.im.EndAdmReq
import com.dy120.module.entity.im.FilterDoctorReq
import com.dy120.module.entity.im.FilterDoctorRes
import com.dy120.module.entity.im.GetImMessageReq
import com.dy120.module.entity.im.ImAccountByAdmReq
import com.dy120.module.entity.im.ImAccountByAdmRes
import com.dy120.module.entity.im.ImUnreadTotalReq
import com.dy120.module.entity.im.JobTitleReq
import com.dy120.module.entity.im.JobTitleRes
import com.dy120.module.entity.im.MarkUnreadReq
import com.dy120.module.entity.im.MedicalRecordReq
import com.dy120.module.entity.im.MedicalRecordRes
import com.dy120.module.entity.im.QueryAdvisoryReq
import com.dy120.module.entity.im.QueryDoctorInfoReq
import com.dy120.module.entity.im.QueryDoctorInfoRes
import com.dy120.module.entity.im.RecommendDoctorReq
import com.dy120.module.entity.im.RemoteMsg
import com.dy120.module.entity.im.UpdateAdmReq
import com.dy120.module.entity.im.UpdateQuickReplayReq
import com.dy120.module.entity.login.AuthCodeLoginReq
import com.dy120.module.entity.login.LoginByAccountReq
import com.dy120.module.entity.login.LoginRes
import com.dy120.module.entity.login.LogoutReq
import com.dy120.module.entity.login.ResetPasswordReq
import com.dy120.module.entity.patient.Add2GroupsReq
import com.dy120.module.entity.patient.AddAppealReq
import com.dy120.module.entity.patient.AddPatient2GroupReq
import com.dy120.module.entity.patient.BookingDetailReq
import com.dy120.module.entity.patient.BookingDetailRes
import com.dy120.module.entity.patient.FindReportReq
import com.dy120.module.entity.patient.FindReportRes
import com.dy120.module.entity.patient.GroupDetailReq
import com.dy120.module.entity.patient.GroupDetailRes
import com.dy120.module.entity.patient.OrderDetailReq
import com.dy120.module.entity.patient.OrderDetailRes
import com.dy120.module.entity.patient.QueryFoldDetailReq
import com.dy120.module.entity.patient.QueryFoldDetailRes
import com.dy120.module.entity.patient.QueryOutHisReq
import com.dy120.module.entity.patient.QueryOutHisRes
import com.dy120.module.entity.patient.QueryPatientBaseDataRes
import com.dy120.module.entity.patient.RefundReasonReq
import com.dy120.module.entity.patient.RemovePatientReq
import com.dy120.module.entity.patient.RequestRefundAuditReq
import com.dy120.module.entity.patient.UpdateGroupReq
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
import com.dy120.module.entity.receviceoder.GetRefuseTagsReq
import com.dy120.module.entity.receviceoder.MdtReceiveOrderReq
import com.dy120.module.entity.receviceoder.MedicalHistoryReq
import com.dy120.module.entity.receviceoder.MedicalHistoryRes
import com.dy120.module.entity.receviceoder.OrganRes
import com.dy120.module.entity.receviceoder.QueryOrderListReq
import com.dy120.module.entity.receviceoder.QueryOrderListRes
import com.dy120.module.entity.receviceoder.QueryPatInfoRes
import com.dy120.module.entity.receviceoder.QueryPatientStatisticReq
import com.dy120.module.entity.receviceoder.ReceiveOrderReq
import com.dy120.module.entity.receviceoder.ReceiveOrderRes
import com.dy120.module.entity.receviceoder.RefuseAdmReq
import com.dy120.module.entity.receviceoder.RefuseTagsRes
import com.dy120.module.entity.receviceoder.ServTypeRes
import com.dy120.module.entity.schedule.OnlineScheduleRes
import com.dy120.module.entity.schedule.QueryAppointmentScheduleReq
import com.dy120.module.entity.schedule.QueryScheduleListRes
import com.dy120.module.entity.schedule.QueryTodayScheduleReq
import com.dy120.module.entity.work.AddDocDiyScheduleReq
import com.dy120.module.entity.work.AddIllnessTagReq
import com.dy120.module.entity.work.ApplyServiceReq
import com.dy120.module.entity.work.CAConfigRes
import com.dy120.module.entity.work.DelDiyScheduleReq
import com.dy120.module.entity.work.DeleteIllnessTagReq
import com.dy120.module.entity.work.GetAuthCodeReq
import com.dy120.module.entity.work.GetAuthCodeRes
import com.dy120.module.entity.work.ModifyDoctorInfoReq
import com.dy120.module.entity.work.ModifyHomepageNoticeReq
import com.dy120.module.entity.work.OpenDiyScheduleReq
import com.dy120.module.entity.work.ProtocolRequest
import com.dy120.module.entity.work.ProtocolRes
import com.dy120.module.entity.work.QueryActiveBusinessReq
import com.dy120.module.entity.work.QueryActiveBusinessRes
import com.dy120.module.entity.work.QueryDocPracticeInfoReq
import com.dy120.module.entity.work.QueryDocPracticeInfoRes
import com.dy120.module.entity.work.QueryIllnessTagReq
import com.dy120.module.entity.work.QueryOnlineClinicReq
import com.dy120.module.entity.work.QueryOnlineClinicRes
import com.dy120.module.entity.work.RefreshCaRes
import com.dy120.module.entity.work.UpdateDoctorServiceStateReq
import com.dy120.module.entity.work.UpdateDoctorTeamStateReq
import com.dy120.module.entity.work.WorkManagerReq
import com.dy120.module.entity.work.WorkManagerRes

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.dy120.module.entity.patient.QueryElecReportReq
import com.dy120.module.entity.examination.QueryExaminationReq
import com.dy120.module.entity.emr.QueryMedicalRecordReq

import com.dy120.module.entity.work.VerifyAuthCodeReq

interface ApiService {

    /**
     * Relative path, so the final URL depends on the Retrofit base URL. It decodes the same
     * LoginRes envelope as loginBySMS.
     */
    @POST("usercenter/account/doctorlogin")
    suspend fun loginByPassword(@Body body: LoginByAccountReq): ApiResult<BaseResponse<LoginRes>>

    /**
     * Absolute URL: Retrofit ignores the base URL for this call, so changing the base URL does not
     * redirect it. This holds for every annotation below that starts with a scheme.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryImAccount")
    suspend fun getImAccountByAdmission(@Body req: ImAccountByAdmReq): ApiResult<BaseResponse<ImAccountByAdmRes>>

    /**
     * The two slider calls share no parameter types here. A value from SliderImageRes reaches
     * getSMSCodeBySlider only if the caller copies it into a ValidationSlideReq.
     */
    @POST("customer/image/getsliderimage")
    suspend fun getSliderImage(@Body body: SliderImageReq): ApiResult<BaseResponse<SliderImageRes>>

    /**
     * Same pushcenter prefix as getSMSCode, but it takes the slider validation type instead of
     * GetAuthCodeReq.
     */
    @POST("pushcenter/getauthcodewithslider")
    suspend fun getSMSCodeBySlider(@Body body: ValidationSlideReq): ApiResult<BaseResponse<ValidationSlideRes>>

    /**
     * Uses the same relative path and the same request and result types as getAuthCode, so the two
     * methods send identical HTTP requests.
     */
    @POST("pushcenter/getauthcode")
    suspend fun getSMSCode(@Body req: GetAuthCodeReq): ApiResult<BaseResponse<GetAuthCodeRes>>

    /**
     * SMS login route; it returns the same LoginRes envelope as loginByPassword.
     */
    @POST("usercenter/account/login/sms")
    suspend fun loginBySMS(@Body req: AuthCodeLoginReq): ApiResult<BaseResponse<LoginRes>>

    /**
     * Relative admission path whose data is a bare list of DialogueBean, with no paging wrapper.
     */
    @POST("admission/queryForDialogueList")
    suspend fun getDiagnosisHistoryList(@Body req: DialogueListReq): ApiResult<BaseResponse<List<DialogueBean>>>

    /**
     * V1 route returning AdmHistoryBean rows directly inside the envelope.
     */
    @POST("medicalRecord/queryRecentRecordsV1")
    suspend fun queryRecentRecords(@Body req: RecentRecordsReq): ApiResult<BaseResponse<List<AdmHistoryBean>>>

    /**
     * The next three queries all take QueryMedicalRecordReq. This one decodes data as List<Any>,
     * so the elements come back untyped and callers must inspect their structure themselves.
     */
    @POST("medicalRecord/queryOrderItemGroup")
    suspend fun queryOrderItemGroup(@Body req: QueryMedicalRecordReq): ApiResult<BaseResponse<List<Any>>>

    /**
     * Same body type and untyped list result as queryOrderItemGroup, on the dialogue group route.
     */
    @POST("medicalRecord/queryDialogueGroup")
    suspend fun queryDialogueGroup(@Body req: QueryMedicalRecordReq): ApiResult<BaseResponse<List<Any>>>

    /**
     * Same body type as the two group queries, but data is typed Any. It may decode as an object,
     * a list or a scalar, depending on what the server sends.
     */
    @POST("medicalRecord/queryInpatientPage")
    suspend fun queryInpatientPage(@Body req: QueryMedicalRecordReq): ApiResult<BaseResponse<Any>>

    /**
     * Relative medicalRecord path whose typed result is QueryOutHisRes.
     */
    @POST("medicalRecord/queryPatientDischargeSummary")
    suspend fun getOutHis(@Body req: QueryOutHisReq): ApiResult<BaseResponse<QueryOutHisRes>>

    /**
     * Absolute V1 search route. All search criteria travel in the GlobalSearchReq body, since no
     * query parameters are declared.
     */
    @POST("https://api.example:10112/cloud/netInquiry/patient/searchMoreV1")
    suspend fun globalSearch(@Body req: GlobalSearchReq): ApiResult<BaseResponse<GlobalSearchRes>>

    /**
     * Returns a PatientListRes object rather than a bare list, unlike the dialogue and record
     * queries above.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/findPatientList")
    suspend fun getPatientList(@Body req: PatientListReq): ApiResult<BaseResponse<PatientListRes>>

    /**
     * Relative admprocess path. Data is typed Any, so callers get no typed payload back.
     */
    @POST("admprocess/over")
    suspend fun overAdm(@Body req: UpdateAdmReq): ApiResult<BaseResponse<Any>>

    /**
     * Takes the plain BaseRequest, which is also the body of getScheduleWaitReceive, queryEmrNum
     * and several other calls without filters.
     */
    @POST("https://api.example:10112/cloud/netInquiry/count/indexStatistics")
    suspend fun getHomeStatistics(@Body req: BaseRequest): ApiResult<BaseResponse<WorkStatisticsRes>>

    /**
     * Same BaseRequest body and WaitReceiveRes result as getWaitReceive, but on a different route
     * and without ToBeReceiveReq filters.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/toBeReceivedGdpbInfo")
    suspend fun getScheduleWaitReceive(@Body req: BaseRequest): ApiResult<BaseResponse<WaitReceiveRes>>

    /**
     * Variant of getScheduleWaitReceive that sends a ToBeReceiveReq body and decodes the same
     * WaitReceiveRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/toBeReceivedInfo")
    suspend fun getWaitReceive(@Body req: ToBeReceiveReq): ApiResult<BaseResponse<WaitReceiveRes>>

    /**
     * Absolute admission route with a typed ReceiveOrderRes result. mdtReceiveOrder below is a
     * separate relative route whose result is untyped.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/docReceiveOrder")
    suspend fun docReceiveOrder(@Body req: ReceiveOrderReq): ApiResult<BaseResponse<ReceiveOrderRes>>

    /**
     * Relative path, so it follows the base URL, unlike docReceiveOrder.
     */
    @POST("mdt/receiveOrder")
    suspend fun mdtReceiveOrder(@Body req: MdtReceiveOrderReq): ApiResult<BaseResponse<Any>>

    /**
     * Statistics route under the order section, decoded as MyStatisticsRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/order/docReceiveOrderStatistics")
    suspend fun getDocReceiveOrderStatistics(@Body req: MyStatisticsReq): ApiResult<BaseResponse<MyStatisticsRes>>

    /**
     * Returns the same MedicineCommonRes type as searchMedicines, so both results have one shape.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/commonly/used")
    suspend fun queryMedicinesCommon(@Body req: MedicinesCommonReq): ApiResult<BaseResponse<MedicineCommonRes>>

    /**
     * History comes back as a bare list, unlike the common and search drug queries, which return a
     * MedicineCommonRes object.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/history/list")
    suspend fun queryMedicinesHistory(@Body req: HistoryMedicinesReq): ApiResult<BaseResponse<List<MedicineHistoryRes>>>

    /**
     * Keyword search route on drug items, with the same result type as queryMedicinesCommon.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/list")
    suspend fun searchMedicines(@Body req: SearchMedicinesReq): ApiResult<BaseResponse<MedicineCommonRes>>

    /**
     * The drug item detail route is decoded as DosageRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/detail")
    suspend fun queryDosage(@Body req: QueryDosageReq): ApiResult<BaseResponse<DosageRes>>

    /**
     * Returns a single Medicine rather than a list or a wrapper.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/last/dosage")
    suspend fun getLastDosage(@Body req: QueryLastDosageReq): ApiResult<BaseResponse<Medicine>>

    /**
     * Posts to doctor/template/list, the route getExamTemplate and queryTemplate also use. Each
     * method decodes a different element type, so the body sent must match the type expected back.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/list")
    suspend fun queryMedicinesTemplate(@Body req: TemplateMedicinesReq): ApiResult<BaseResponse<List<MedicineTemplateRes>>>

    /**
     * saveTemplate is overloaded. This one takes MedicModelRes and a later one takes
     * SaveDiagnosisTemplateReq; saveCheckTemplate uses a third type. All three post to
     * doctor/template/add, and Kotlin picks the overload from the argument's static type.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/add")
    suspend fun saveTemplate(@Body req: MedicModelRes): ApiResult<BaseResponse<Any>>

    /**
     * Shares QueryTabooReq with pushTabooDesc. This call decodes TabooRes, while the other decodes
     * untyped data.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/canGoOn")
    suspend fun queryIsTaboo(@Body req: QueryTabooReq): ApiResult<BaseResponse<TabooRes>>

    /**
     * Same request type as queryIsTaboo, posted to the pushContraindications route, with an
     * untyped result.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/pushContraindications")
    suspend fun pushTabooDesc(@Body req: QueryTabooReq): ApiResult<BaseResponse<Any>>

    /**
     * Counts per status come back as a list of PresNumBean.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/presc/queryPrescNumByStatus")
    suspend fun queryPresNum(@Body req: QueryPresNumReq): ApiResult<BaseResponse<List<PresNumBean>>>

    /**
     * V1 route whose result is a QueryPresListRes object rather than a bare list.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/presc/queryInfosOfDocV1")
    suspend fun queryPresList(@Body req: QueryPresListReq): ApiResult<BaseResponse<QueryPresListRes>>

    /**
     * This detail route lives under drug/order, not under the presc section its neighbours use.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/order/doctorDetail")
    suspend fun queryPresDetails(@Body req: QueryPresDetailsReq): ApiResult<BaseResponse<PresDetailsRes>>

    /**
     * Posts the whole UpdatePresReq to the presc/updatePres route and decodes UpdatePresRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/presc/updatePres")
    suspend fun updatePres(@Body req: UpdatePresReq): ApiResult<BaseResponse<UpdatePresRes>>

    /**
     * The stopPartPrescDrugs route decodes StopPartPresRes, while stopPres below returns untyped
     * data.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/presc/stopPartPrescDrugs")
    suspend fun stopPartPres(@Body req: StopPartPresReq): ApiResult<BaseResponse<StopPartPresRes>>

    @POST("https://api.example:10112/cloud/medicalOrders/presc/stopPres")
    suspend fun stopPres(@Body req: StopPresReq): ApiResult<BaseResponse<Any>>

    /**
     * GET with organCode added as a query parameter, URL-encoded by Retrofit. For example,
     * organCode "A1" becomes stopReason?organCode=A1.
     */
    @GET("https://api.example:10112/cloud/medicalOrders/presc/stopReason")
    suspend fun stopPresReason(@Query("organCode") organCode: String): ApiResult<BaseResponse<List<StopPresReasonRes>>>

    /**
     * Posts to queryPatientAdmPrescs and decodes a list of QueryUpdatePresListRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/presc/queryPatientAdmPrescs")
    suspend fun queryUpdatePresList(@Body req: QueryUpdatePresListReq): ApiResult<BaseResponse<List<QueryUpdatePresListRes>>>

    /**
     * V1 arcItem query returning a QueryArcItemsRes object.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/arcItem/queryArcItemsV1")
    suspend fun queryArcItems(@Body req: QueryArcItemsReq): ApiResult<BaseResponse<QueryArcItemsRes>>

    /**
     * Lives under manage/arcItem, unlike queryArcItems, which uses arcItem directly.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/manage/arcItem/arcDrugInfo")
    suspend fun arcDrugInfo(@Body req: ArcDrugInfoReq): ApiResult<BaseResponse<ArcDrugInfoRes>>

    /**
     * Takes the same SubmitInspectionReq as submitInspection, so one built request can go to this
     * check route and then be submitted unchanged.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/checkMuteExArcItem")
    suspend fun checkMuteExArcItem(@Body req: SubmitInspectionReq): ApiResult<BaseResponse<CheckMuteExArcItemRes>>

    /**
     * Posts the order and decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/oeorder")
    suspend fun submitInspection(@Body req: SubmitInspectionReq): ApiResult<BaseResponse<String>>

    /**
     * GET with organCode as a query parameter, the same way stopPresReason sends it.
     */
    @GET("https://api.example:10112/cloud/medicalOrders/oeorderItem/pageConfigProperty")
    suspend fun getPageConfigProperty(@Query("organCode") organCode: String): ApiResult<BaseResponse<PageConfigPropertyRes>>

    /**
     * V2 order query decoded as QueryMedicalOrderDetailsRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/queryOeorderV2")
    suspend fun queryMedicalOrderDetail(@Body req: QueryMedicalOrderDetailsReq): ApiResult<BaseResponse<QueryMedicalOrderDetailsRes>>

    /**
     * The stopOeorder route decodes StopMedicalOrderRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/stopOeorder")
    suspend fun stopMedicalOrder(@Body req: StopMedicalOrderReq): ApiResult<BaseResponse<StopMedicalOrderRes>>

    /**
     * specialInquiry route whose result type is QueryDiseaseTypeRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/specialInquiry/queryPatientScheme")
    suspend fun queryDiseaseType(@Body req: QueryDiseaseTypeReq): ApiResult<BaseResponse<QueryDiseaseTypeRes>>

    /**
     * Body is BaseListRequest rather than BaseRequest, and the data is a bare list of UsedArcRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/commonly/used")
    suspend fun getExamCommon(@Body req: BaseListRequest): ApiResult<BaseResponse<List<UsedArcRes>>>

    /**
     * The oeorderItem history route returns a bare list of HistoryRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/oeorderItem/history/list")
    suspend fun getExamHistory(@Body req: HistoryReq): ApiResult<BaseResponse<List<HistoryRes>>>

    /**
     * Shares the doctor/template/list route with queryMedicinesTemplate and queryTemplate,
     * decoding MedicalAdviceTemplate elements.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/list")
    suspend fun getExamTemplate(@Body req: TemplateListReq): ApiResult<BaseResponse<List<MedicalAdviceTemplate>>>

    /**
     * Shares doctor/template/add with both saveTemplate overloads, but decodes data as a String
     * where those decode Any.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/add")
    suspend fun saveCheckTemplate(@Body req: SaveCheckTemplateReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/del/{templateId}")
    suspend fun deleteTemplate(@Path("templateId") id: String): ApiResult<BaseResponse<Any>>

    /**
     * No parameters, so Retrofit sends the POST with an empty body. Data is List<String>? and may
     * be null inside the envelope, so callers must handle a missing list.
     */
    @POST("https://api.example:10112/cloud/netInquiry/quickReply/doctor/queryV1")
    suspend fun quickReply(): ApiResult<BaseResponse<List<String>?>>

    /**
     * The medicalRecord detail route is decoded as MedicalRecordRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medicalRecord/findByIdDetails")
    suspend fun findByIdDetails(@Body req: MedicalRecordReq): ApiResult<BaseResponse<MedicalRecordRes>>

    /**
     * Creates an entry on the quickReply create route, with an untyped result.
     */
    @POST("https://api.example:10112/cloud/netInquiry/quickReply/doctor/create")
    suspend fun addQuickReplay(@Body req: AddQuickReplayReq): ApiResult<BaseResponse<Any>>

    /**
     * Posts UpdateQuickReplayReq to the updateSort route, with an untyped result.
     */
    @POST("https://api.example:10112/cloud/netInquiry/quickReply/doctor/updateSort")
    suspend fun updateQuickReplay(@Body req: UpdateQuickReplayReq): ApiResult<BaseResponse<Any>>

    /**
     * Posts to the pay allRefund route and decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/netInquiry/pay/doctor/allRefund")
    suspend fun requestRefund(@Body req: RequestRefundReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/imsys//readInfo/clearUnReadNum")
    suspend fun markUnread(@Body req: MarkUnreadReq): ApiResult<BaseResponse<Any>>

    /**
     * The readInfo count arrives as an Int inside the envelope.
     */
    @POST("https://api.example:10112/cloud/imsys/readInfo/queryUnReadNum")
    suspend fun getImUnreadTotal(@Body req: ImUnreadTotalReq): ApiResult<BaseResponse<Int>>

    /**
     * Messages decode into a MutableList, so callers can modify the returned list in place.
     */
    @POST("https://api.example:10112/cloud/imsys/immsg/getimmsg")
    suspend fun getImMessage(@Body req: GetImMessageReq): ApiResult<BaseResponse<MutableList<RemoteMsg>>>

    /**
     * GET with no parameters; the list of ServTypeRes comes directly in the envelope.
     */
    @GET("https://api.example:10112/cloud/netInquiry/order/docServTypeList")
    suspend fun getServTypeList(): ApiResult<BaseResponse<List<ServTypeRes>>>

    /**
     * V1 advisory record route, decoded as DocAdvisoryRecordRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryDocAdvisoryRecordV1")
    suspend fun getDocAdvisoryRecord(@Body req: DocAdvisoryRecordReq): ApiResult<BaseResponse<DocAdvisoryRecordRes>>

    /**
     * Posts to queryDocAdvisoryDetail even though the method is named for orders; the result is
     * OrderDetailRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryDocAdvisoryDetail")
    suspend fun queryOrderDetail(@Body req: OrderDetailReq): ApiResult<BaseResponse<OrderDetailRes>>

    /**
     * doctorNetinquiryList route returning a QueryOrderListRes object.
     */
    @POST("https://api.example:10112/cloud/netInquiry/order/doctorNetinquiryList")
    suspend fun queryOrderList(@Body req: QueryOrderListReq): ApiResult<BaseResponse<QueryOrderListRes>>

    /**
     * admId fills the path segment, URL-encoded. medicineType is nullable, so Retrofit drops the
     * parameter when it is null. Kotlin callers that omit it get the default "0", so admId "42"
     * yields findById/42?medicineType=0.
     */
    @GET("https://api.example:10112/cloud/netInquiry/admission/findById/{admId}")
    suspend fun getAdmissionRecord(
        @Path("admId") admId: String,
        @Query("medicineType") medicineType: String? = "0"
    ): ApiResult<BaseResponse<AdmissionBean>>

    /**
     * Posts SaveMzBxFlagReq to the medicalRecord route of the same name, with an untyped result.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medicalRecord/saveMzBxFlag")
    suspend fun saveMzBxFlag(@Body req: SaveMzBxFlagReq): ApiResult<BaseResponse<Any>>

    /**
     * The diagnostic delete route decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/diagnostic/delDiagnostic")
    suspend fun deleteDiagnosis(@Body req: DelDiagnosticReq): ApiResult<BaseResponse<String>>

    /**
     * Lists diagnoses through listDiagnosticDescByStatus; the data is a bare list of DiagnoseBean.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/diagnostic/listDiagnosticDescByStatus")
    suspend fun queryDiagnoseList(@Body req: DiagnoseListReq): ApiResult<BaseResponse<List<DiagnoseBean>>>

    /**
     * V3 update route whose result is MakeDiagnoseRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/diagnostic/updateDiagnosticListV3")
    suspend fun makeDiagnosis(@Body req: MakeDiagnoseReq): ApiResult<BaseResponse<MakeDiagnoseRes>>

    /**
     * Second saveTemplate overload, on the same add route as the MedicModelRes version; it is
     * chosen when the argument is a SaveDiagnosisTemplateReq.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/add")
    suspend fun saveTemplate(@Body req: SaveDiagnosisTemplateReq): ApiResult<BaseResponse<Any>>

    /**
     * Third user of doctor/template/list, decoding DiagnosisTemplateBean elements.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/template/list")
    suspend fun queryTemplate(@Body req: DiagnosisTemplateReq): ApiResult<BaseResponse<List<DiagnosisTemplateBean>>>

    /**
     * The use/stats/pageList route is decoded as CommonUseRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/doctor/use/stats/pageList")
    suspend fun getCommonDiagnosis(@Body req: CommonUseReq): ApiResult<BaseResponse<CommonUseRes>>

    /**
     * Fuzzy query under the icd path, decoded as FuzzyQueryRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/icd/fuzzyQuery")
    suspend fun getICD10(@Body req: FuzzyQueryReq): ApiResult<BaseResponse<FuzzyQueryRes>>

    /**
     * Returns the same AdmissionBean type as getAdmissionRecord, but from the diagnostic section
     * and without the medicineType query parameter.
     */
    @GET("https://api.example:10112/cloud/medicalOrders/diagnostic/findAdmission/{id}")
    suspend fun admissionFindById(@Path("id") admId: String): ApiResult<BaseResponse<AdmissionBean>>

    /**
     * The imInform route decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/netInquiry/imInform/recommendDoctor")
    suspend fun recommendDoctor(@Body req: RecommendDoctorReq): ApiResult<BaseResponse<String>>

    /**
     * The three doctorTags calls each take their own request type. Insert and delete decode a
     * String.
     */
    @POST("https://api.example:10112/cloud/netInquiry/doctorTags/insertTags")
    suspend fun addIllnessTag(@Body req: AddIllnessTagReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/netInquiry/doctorTags/deleteTags")
    suspend fun delIllnessTag(@Body req: DeleteIllnessTagReq): ApiResult<BaseResponse<String>>

    /**
     * Tags come back as a java.util.ArrayList of strings, which in Kotlin is the same type as
     * kotlin.collections.ArrayList.
     */
    @POST("https://api.example:10112/cloud/netInquiry/doctorTags/queryTags")
    suspend fun queryIllnessTag(@Body req: QueryIllnessTagReq): ApiResult<BaseResponse<ArrayList<String>>>

    /**
     * The ca verifyCertAuthResult route is decoded as VerifyCARes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/ca/verifyCertAuthResult")
    suspend fun verifyCA(@Body req: VerifyCAReq): ApiResult<BaseResponse<VerifyCARes>>

    /**
     * Takes SaveWestDrugReq and decodes SaveWestDrugRes from the obtainDrugAdvice route.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/obtainDrugAdvice")
    suspend fun obtainDrugAdvice(@Body req: SaveWestDrugReq): ApiResult<BaseResponse<SaveWestDrugRes>>

    /**
     * Relative apply path, so it follows the base URL, like applyService below.
     */
    @POST("apply/docinfo/submit")
    suspend fun modifyDoctorInfo(@Body req: ModifyDoctorInfoReq): ApiResult<BaseResponse<String>>

    @POST("apply/service/submit")
    suspend fun applyService(@Body req: ApplyServiceReq): ApiResult<BaseResponse<String>>

    /**
     * Posts to the V2 advisory record route. queryAppointmentSchedule uses V3, and both decode
     * QueryScheduleListRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryDocAdvisoryRecordV2")
    suspend fun queryTodaySchedule(@Body req: QueryTodayScheduleReq): ApiResult<BaseResponse<QueryScheduleListRes>>

    /**
     * V3 counterpart of queryTodaySchedule, with its own request type and the same result type.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryDocAdvisoryRecordV3")
    suspend fun queryAppointmentSchedule(@Body req: QueryAppointmentScheduleReq): ApiResult<BaseResponse<QueryScheduleListRes>>

    /**
     * No parameters, so the POST has an empty body. It decodes the same OnlineScheduleRes type as
     * queryOnlineSchedule, though from the list/doctorV1 route.
     */
    @POST("https://api.example:10112/cloud/netInquiry/schedule/list/doctorV1")
    suspend fun queryOfflineSchedule(): ApiResult<BaseResponse<OnlineScheduleRes>>

    /**
     * No-parameter POST to docOnlineSchedule, decoded as OnlineScheduleRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/schedule/list/docOnlineSchedule")
    suspend fun queryOnlineSchedule(): ApiResult<BaseResponse<OnlineScheduleRes>>

    /**
     * Shares QueryPatientStatisticReq with queryPatInfo. This call decodes untyped data, the other
     * QueryPatInfoRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/statistics/queryPatientMedicalInfoStatistic")
    suspend fun queryPatStatistic(@Body req: QueryPatientStatisticReq): ApiResult<BaseResponse<Any>>

    /**
     * Same request type as queryPatStatistic, posted to the patient baseInfo route.
     */
    @POST("https://api.example:10112/cloud/netInquiry/patient/baseInfo")
    suspend fun queryPatInfo(@Body req: QueryPatientStatisticReq): ApiResult<BaseResponse<QueryPatInfoRes>>

    /**
     * No-parameter POST with an empty body, returning a list of AntibioticMethodRes.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/antibioticMethodQuery")
    suspend fun queryAntibioticMethod(): ApiResult<BaseResponse<List<AntibioticMethodRes>>>

    /**
     * Posts AntibioticReportReq and returns untyped data.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/antibioticReportToHis")
    suspend fun antibioticReportToHis(@Body req: AntibioticReportReq): ApiResult<BaseResponse<Any>>

    /**
     * Returns AntibioticPermissionRes for the given QueryAntibioticPermissionReq.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/drug/item/antibioticPermission")
    suspend fun queryAntiPermission(@Body req: QueryAntibioticPermissionReq): ApiResult<BaseResponse<AntibioticPermissionRes>>

    /**
     * Decodes an AdvisoryRecord from the advisory base-info route.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/queryDocAdvisoryRecordBaseInfo")
    suspend fun queryAdvisory(@Body req: QueryAdvisoryReq): ApiResult<BaseResponse<AdvisoryRecord>>

    /**
     * No parameters, and the list in the envelope is nullable, so callers must treat missing data
     * separately from an empty list.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/organization/queryAuthenOrgans")
    suspend fun getOrganList(): ApiResult<BaseResponse<List<OrganRes>?>>

    /**
     * Posts to the same find/detail route as queryMedicalHistory, but with EmrDetailReq and
     * EmrDetailRes instead of the MedicalHistory types.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medical/history/find/detail")
    suspend fun getEmrDetail(@Body req: EmrDetailReq): ApiResult<BaseResponse<EmrDetailRes>>

    /**
     * Takes the plain BaseRequest and decodes EmrNumRes from findMedialNum.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medical/history/findMedialNum")
    suspend fun queryEmrNum(@Body req: BaseRequest): ApiResult<BaseResponse<EmrNumRes>>

    /**
     * The list route by doctor returns a QueryEmrListRes object.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medical/history/findMedicalListByDoctorId")
    suspend fun queryEmrList(@Body req: QueryEmrListReq): ApiResult<BaseResponse<QueryEmrListRes>>

    /**
     * emrSign and confirmEmr take the same EmrSignReq and both decode a String. Only the route
     * differs: medical/history/ca here, submit below.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medical/history/ca")
    suspend fun emrSign(@Body req: EmrSignReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/netInquiry/medical/history/submit")
    suspend fun confirmEmr(@Body req: EmrSignReq): ApiResult<BaseResponse<String>>

    /**
     * Relative doctor path returning a bare list of WorkManagerRes.
     */
    @POST("doctor/queryAuthOrgansAndService")
    suspend fun queryWorkManager(@Body req: WorkManagerReq): ApiResult<BaseResponse<List<WorkManagerRes>>>

    /**
     * Shares HomeMenuReq with getHomeMenu, but decodes a single HomeMenuRes object where that call
     * decodes a MutableList of HomeMenu.
     */
    @POST("doctor/queryOpenedServiceByModuleList")
    suspend fun getWorkMenu(@Body req: HomeMenuReq): ApiResult<BaseResponse<HomeMenuRes>>

    /**
     * Same request type as getWorkMenu on queryServiceModuleList, returning a mutable list.
     */
    @POST("doctor/queryServiceModuleList")
    suspend fun getHomeMenu(@Body req: HomeMenuReq): ApiResult<BaseResponse<MutableList<HomeMenu>>>

    /**
     * The updateDoctorServiceInfo and updateDoctorAndTeamStatus calls each decode a String.
     */
    @POST("doctorWork/updateDoctorServiceInfo")
    suspend fun updateDoctorServiceState(@Body req: UpdateDoctorServiceStateReq): ApiResult<BaseResponse<String>>

    @POST("doctorWork/updateDoctorAndTeamStatus")
    suspend fun updateDoctorTeamState(@Body req: UpdateDoctorTeamStateReq): ApiResult<BaseResponse<String>>

    /**
     * fetchDocSetUp reads and docSetUp writes on the pushcenter prefix. The read returns a
     * MutableList and the write a String.
     */
    @POST("pushcenter/fetchDocSetUp")
    suspend fun fetchDocSetUp(@Body req: FetchDocSetUpReq): ApiResult<BaseResponse<MutableList<FetchDocSetUpRes>>>

    @POST("pushcenter/docSetUp")
    suspend fun docSetUp(@Body req: DocSetUpReq): ApiResult<BaseResponse<String>>

    /**
     * The three ca calls below share CaReq and differ only in route and result type.
     */
    @POST("ca/getCaInfo")
    suspend fun getCaInfo(@Body req: CaReq): ApiResult<BaseResponse<CAInfoRes>>

    /**
     * fetchCAProperties route decoded as CAConfigRes.
     */
    @POST("ca/fetchCAProperties")
    suspend fun getCaConfigInfo(@Body req: CaReq): ApiResult<BaseResponse<CAConfigRes>>

    /**
     * refreshDocStampInfo route decoded as RefreshCaRes.
     */
    @POST("ca/refreshDocStampInfo")
    suspend fun refreshCa(@Body req: CaReq): ApiResult<BaseResponse<RefreshCaRes>>

    /**
     * Absolute doctorcenter route decoded as QueryDoctorInfoRes.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/doctor/queryBaseInfo")
    suspend fun queryDoctorBaseInfo(@Body req: QueryDoctorInfoReq): ApiResult<BaseResponse<QueryDoctorInfoRes>>

    /**
     * Posts ProtocolRequest to the relative tip/query/patient path and decodes ProtocolRes.
     */
    @POST("tip/query/patient")
    suspend fun getApplyServiceProtocol(@Body req: ProtocolRequest): ApiResult<BaseResponse<ProtocolRes>>

    /**
     * The two doctorWork queries below each have their own request and result types.
     */
    @POST("doctorWork/queryDocPracticeInfo")
    suspend fun queryDocPracticeInfo(@Body req: QueryDocPracticeInfoReq): ApiResult<BaseResponse<QueryDocPracticeInfoRes>>

    @POST("doctorWork/queryActiveBusiness")
    suspend fun queryActiveBusiness(@Body req: QueryActiveBusinessReq): ApiResult<BaseResponse<QueryActiveBusinessRes>>

    /**
     * The comment complaint and docPro calls are all relative paths. Each report and list call has
     * its own request type.
     */
    @POST("comment/complaint/report")
    suspend fun appraiseReport(@Body req: AppraiseAppealReq): ApiResult<BaseResponse<String>>

    @POST("comment/docPro/list")
    suspend fun getAppraiseList(@Body req: AppraiseListReq): ApiResult<BaseResponse<AppraiseListRes>>

    @POST("comment/docPro/statistics")
    suspend fun getAppraiseStar(@Body req: AppraiseStarReq): ApiResult<BaseResponse<AppraiseStarRes>>

    /**
     * Reasons use the plain BaseRequest and return a bare list.
     */
    @POST("comment/complaint/reason")
    suspend fun getAppraiseAppealReason(@Body req: BaseRequest): ApiResult<BaseResponse<List<AppraiseReason>>>

    /**
     * Body is a raw OkHttp RequestBody, passed through without the converter, so the caller sets
     * the content type and encoding, for example with a MultipartBody. The data comes back as a
     * String.
     */
    @POST("minio/upload")
    suspend fun uploadFile(@Body body: RequestBody): ApiResult<BaseResponse<String>>

    /**
     * Relative usercenter path with an untyped result.
     */
    @POST("usercenter/account/cancel")
    suspend fun offAccount(@Body body: OffAccountReq): ApiResult<BaseResponse<Any>>

    /**
     * Absolute doctorcenter route decoded as DoctorCardRes.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/doctor/callingCards")
    suspend fun getCallingCards(@Body req: DoctorCardsReq): ApiResult<BaseResponse<DoctorCardRes>>

    /**
     * Uses the plain BaseRequest and decodes a mutable list of DoctorWorkOrganRes.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/doctor/getCallingCardsSelects")
    suspend fun getCallingCardsSelects(@Body req: BaseRequest): ApiResult<BaseResponse<MutableList<DoctorWorkOrganRes>>>

    /**
     * The department and title lookups both return mutable lists, each with its own request type.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/department/listAllOrganDept")
    suspend fun getDepartment(@Body req: DepartmentReq): ApiResult<BaseResponse<MutableList<DepartmentBean>>>

    @POST("https://api.example:10112/cloud/doctorcenter/title/listHospitalTitle")
    suspend fun getJobTitle(@Body req: JobTitleReq): ApiResult<BaseResponse<MutableList<JobTitleRes>>>

    /**
     * queryFamousDoctors route decoded as a FilterDoctorRes object.
     */
    @POST("https://api.example:10112/cloud/doctorcenter/doctor/queryFamousDoctors")
    suspend fun filterDoctor(@Body req: FilterDoctorReq): ApiResult<BaseResponse<FilterDoctorRes>>

    /**
     * Data is List<Any>, so the report entries come back untyped.
     */
    @POST("elecreport/list")
    suspend fun queryElecReport(@Body req: QueryElecReportReq): ApiResult<BaseResponse<List<Any>>>

    /**
     * Same relative path and types as getSMSCode, so either method sends the same request.
     */
    @POST("pushcenter/getauthcode")
    suspend fun getAuthCode(@Body req: GetAuthCodeReq): ApiResult<BaseResponse<GetAuthCodeRes>>

    /**
     * Relative pushcenter path with untyped data.
     */
    @POST("pushcenter/verfysmsauthcode")
    suspend fun verifyAuthCode(@Body req: VerifyAuthCodeReq): ApiResult<BaseResponse<Any>>

    /**
     * Relative usercenter path with untyped data.
     */
    @POST("usercenter/account/resetpassword")
    suspend fun resetPassword(@Body req: ResetPasswordReq): ApiResult<BaseResponse<Any>>

    /**
     * The silent auth route is decoded as SilentAuthorizeRes.
     */
    @POST("usercenter/silent/auth/authorize")
    suspend fun getSilentAuthorize(@Body req: SilentAuthorizeReq): ApiResult<BaseResponse<SilentAuthorizeRes>>

    /**
     * Posts AccountNoverifyReq and decodes AccountNoverifyRes.
     */
    @POST("usercenter/account/accountnoverify")
    suspend fun accountnoverify(@Body req: AccountNoverifyReq): ApiResult<BaseResponse<AccountNoverifyRes>>

    /**
     * Takes the plain BaseRequest and decodes UnbindWechatRes.
     */
    @POST("usercenter/wechat/unbind")
    suspend fun unbindWechat(@Body req: BaseRequest): ApiResult<BaseResponse<UnbindWechatRes>>

    /**
     * Relative resource path decoded as CheckVersionRes.
     */
    @POST("resource/version/check")
    suspend fun checkVersion(@Body req: CheckVersionReq): ApiResult<BaseResponse<CheckVersionRes>>

    /**
     * Group list request with the plain BaseRequest, returning a bare list of PatientGroupRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/group/list")
    suspend fun queryPatientGroup(@Body req: BaseRequest): ApiResult<BaseResponse<List<PatientGroupRes>>>

    /**
     * Group details decoded as GroupDetailRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/group/details")
    suspend fun getGroupDetails(@Body req: GroupDetailReq): ApiResult<BaseResponse<GroupDetailRes>>

    /**
     * Posts to patientGroup/grouping and returns a String, while add2Groups below returns untyped
     * data.
     */
    @POST("https://api.example:10112/cloud/netInquiry/patientGroup/grouping")
    suspend fun addPatient2Group(@Body req: AddPatient2GroupReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/netInquiry/patientGroup/addPatientToGroups")
    suspend fun add2Groups(@Body req: Add2GroupsReq): ApiResult<BaseResponse<Any>>

    /**
     * The appeal add route decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/netInquiry/appeal/add")
    suspend fun addAppeal(@Body req: AddAppealReq): ApiResult<BaseResponse<String>>

    /**
     * updateGroupName and deleteGroup share UpdateGroupReq. The update decodes a String and the
     * delete a Boolean.
     */
    @POST("https://api.example:10112/cloud/netInquiry/group/update")
    suspend fun updateGroupName(@Body req: UpdateGroupReq): ApiResult<BaseResponse<String>>

    @POST("https://api.example:10112/cloud/netInquiry/group/deleteV1")
    suspend fun deleteGroup(@Body req: UpdateGroupReq): ApiResult<BaseResponse<Boolean>>

    /**
     * Decodes a Boolean, as deleteGroup does.
     */
    @POST("https://api.example:10112/cloud/netInquiry/group/removePatientFromGroup")
    suspend fun removePatient(@Body req: RemovePatientReq): ApiResult<BaseResponse<Boolean>>

    /**
     * Refund reasons come back as a plain list of strings.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/manager/refund/getRefundReason")
    suspend fun getRefundReason(@Body req: RefundReasonReq): ApiResult<BaseResponse<List<String>>>

    /**
     * The applyRefundVerify route decodes data as a String.
     */
    @POST("https://api.example:10112/cloud/medicalOrders/manager/refund/applyRefundVerify")
    suspend fun requestRefundAudit(@Body req: RequestRefundAuditReq): ApiResult<BaseResponse<String>>

    /**
     * Takes the same UpdateAdmReq as overAdm and queryDelayInfo, posted to the inform
     * pushCompleteRecord route.
     */
    @POST("https://api.example:10112/cloud/netInquiry/inform/pushCompleteRecord")
    suspend fun pushCompleteRecord(@Body req: UpdateAdmReq): ApiResult<BaseResponse<Any>>

    /**
     * Posts EndAdmReq to updateFinisheAdm with an untyped result.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/updateFinisheAdm")
    suspend fun endAdm(@Body req: EndAdmReq): ApiResult<BaseResponse<Any>>

    /**
     * Refusal uses RefuseAdmReq. The tag list for it comes from getRefuseTags as RefuseTagsRes
     * items.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/updateRefuseAdm")
    suspend fun refuseAdm(@Body req: RefuseAdmReq): ApiResult<BaseResponse<Any>>

    @POST("https://api.example:10112/cloud/netInquiry/admission/queryRefuseTags")
    suspend fun getRefuseTags(@Body req: GetRefuseTagsReq): ApiResult<BaseResponse<List<RefuseTagsRes>>>

    /**
     * Posts AdmDelayReq with an untyped result. queryDelayInfo reads back a DocDelayEntity using
     * an UpdateAdmReq body.
     */
    @POST("https://api.example:10112/cloud/netInquiry/admission/timeDelay")
    suspend fun admDelay(@Body req: AdmDelayReq): ApiResult<BaseResponse<Any>>

    @POST("https://api.example:10112/cloud/netInquiry/admission/timeDelayQuery")
    suspend fun queryDelayInfo(@Body req: UpdateAdmReq): ApiResult<BaseResponse<DocDelayEntity>>

    /**
     * Relative doctorWork path decoded as QueryOnlineClinicRes.
     */
    @POST("doctorWork/doctorServiceInfo")
    suspend fun getOnlineClinicInfo(@Body req: QueryOnlineClinicReq): ApiResult<BaseResponse<QueryOnlineClinicRes>>

    /**
     * The open, delete and add schedule calls below each take their own request type and return a
     * String.
     */
    @POST("doctorWork/openDiySchedule")
    suspend fun openDiySchedule(@Body req: OpenDiyScheduleReq): ApiResult<BaseResponse<String>>

    @POST("doctorWork/delDiySchedule")
    suspend fun delDiySchedule(@Body req: DelDiyScheduleReq): ApiResult<BaseResponse<String>>

    @POST("doctorWork/addDocDiySchedule")
    suspend fun addDocDiySchedule(@Body req: AddDocDiyScheduleReq): ApiResult<BaseResponse<String>>

    /**
     * Posts ModifyHomepageNoticeReq to updateDoctorWorkNotice and decodes a String.
     */
    @POST("doctorWork/updateDoctorWorkNotice")
    suspend fun modifyHomepageNotice(@Body req: ModifyHomepageNoticeReq): ApiResult<BaseResponse<String>>

    /**
     * Data is typed Any, so the examination list arrives untyped.
     */
    @POST("examination/listexamination")
    suspend fun queryExaminationList(@Body req: QueryExaminationReq): ApiResult<BaseResponse<Any>>

    /**
     * The query-exam-detail route is decoded as QueryFoldDetailRes.
     */
    @POST("examination/query-exam-detail")
    suspend fun queryFoldDetail(@Body req: QueryFoldDetailReq): ApiResult<BaseResponse<QueryFoldDetailRes>>

    /**
     * Relative bookin path decoded as BookingDetailRes.
     */
    @POST("bookin/details")
    suspend fun getBookingDetail(@Body req: BookingDetailReq): ApiResult<BaseResponse<BookingDetailRes>>

    /**
     * Relative elecreport details path decoded as FindReportRes.
     */
    @POST("elecreport/details")
    suspend fun findReportDetail(@Body req: FindReportReq): ApiResult<BaseResponse<FindReportRes>>

    /**
     * Posts LogoutReq to the usercenter logout path with untyped data.
     */
    @POST("usercenter/account/logout")
    suspend fun logout(@Body req: LogoutReq): ApiResult<BaseResponse<Any>>

    /**
     * Same route as getEmrDetail, but this method serializes MedicalHistoryReq and decodes
     * MedicalHistoryRes.
     */
    @POST("https://api.example:10112/cloud/netInquiry/medical/history/find/detail")
    suspend fun queryMedicalHistory(@Body req: MedicalHistoryReq): ApiResult<BaseResponse<MedicalHistoryRes>>

    /**
     * Both query values are nullable, and Retrofit drops any null query parameter. Passing only
     * cardId "C7" sends ?cardId=C7, and passing both as null sends no query string.
     */
    @GET("https://api.example:10112/cloud/netInquiry/patient/queryPatientBaseData")
    suspend fun queryPatientBaseData(
        @Query("admissionId") admId: String?,
        @Query("cardId") cardId: String?
    ): ApiResult<BaseResponse<QueryPatientBaseDataRes>>

    // Base URLs of the backend services
    companion object {
        // Each prefix ends in "/", as Retrofit requires for a base URL. The absolute URLs in the
        // annotations above spell these prefixes out as literals instead of using the constants,
        // so changing a constant does not move those endpoints.
        const val DOCTOR_CENTER: String = "https://api.example:10112/cloud/doctorcenter/"
        // The imsys annotations above repeat this prefix literally.
        const val IM: String = "https://api.example:10112/cloud/imsys/"
        // The medicalOrders annotations above repeat this prefix literally.
        const val MEDICAL_ORDER: String = "https://api.example:10112/cloud/medicalOrders/"
        // The netInquiry annotations above repeat this prefix literally.
        const val NET_INQUIRY: String = "https://api.example:10112/cloud/netInquiry/"
    }
}
