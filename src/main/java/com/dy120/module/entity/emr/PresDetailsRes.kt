/*
 * Holds the details of one prescription as plain mutable properties: diagnosis, review,
 * dispensing, delivery, fee, patient, doctor and order data, with nested bean types and a list of
 * Medicine items. It has no behavior; each property starts as null, zero or false until it is set.
 */
package com.dy120.module.entity.emr

import com.dy120.module.entity.prescribe.Medicine
import java.math.BigDecimal

class PresDetailsRes {
    /**
     * admId : 唯一标识(his使用)
     * takeType : 处方单的取药方式，枚举值：3到院自取 5寄付快递 7送货到家
     * takeTypeDesc : 处方取药方式解释
     * verifyTime : 审核完成时间
     * verifier : 审核
     * sendTime : 寄付快递配药时间
     * sender : 寄付快递配药人
     * verifyStatus : 核对状态（0未核对 1核对通过 2核对未通过 3核对中）
     * verifyRemark : 核对备注
     */
    var diagnostic: List<String>? = null
    var admId: String? = null
    /**
     * The default 0 is none of the documented values 3, 5 or 7, so 0 means no take type has been
     * set.
     */
    var takeType = 0
    var takeTypeDesc: String? = null
    var isDispensing = false
    var cmInfo: CmInfoBean? = null
    var presCodeList: List<String>? = null
    var dealSeq: String? = null
    var icdName: List<String>? = null
    var drugAdmType = 0
    var verifyTime: String? = null
    var verifier: String? = null
    var sendTime: String? = null
    var sender: String? = null
    /**
     * This is nullable, unlike takeType, so null can be told apart from 0, which means not yet
     * checked.
     */
    var verifyStatus: Int? = null
    var verifyRemark: String? = null
    var remark: String? = null
    var urlList: List<UrlListBean>? = null
    var itemDetailList: List<Medicine>? = null
    /**
     * This is the only Long time field; the other times here are Strings.
     */
    var presCreateTime: Long? = null

    var remarkList: List<RemarkListBean>? = null
    var orderInfoVo: OrderInfoVoBean? = null
    var orderInfoList: List<OrderInfoListBean>? = null
    var currentTime: String? = null
    var invalidTime: String? = null
    var itemStatus = 0

    /**
     * 1 待发放
     * 0 未发放
     * 2 发放中
     * 3 送达
     */
    var deployStatus = 0

    /**
     * 1送货到家
     * 2外购
     */
    var medicineType = 0
    var deployTime: String? = null
    var deployer: String? = null
    var receiptTime: String? = null
    var patientInfoVo: PatientInfoVoBean? = null
    var bizSysSeq: String? = null
    var verifierCode: String? = null
    var hisConfirm = 0
    var hisSchemeId: String? = null
    var hisMessage: String? = null
    var payAmount = 0
    /**
     * The fee fields are nullable BigDecimal values, while payAmount stays a non-null Int that
     * defaults to 0.
     */
    var guaranteeFee: BigDecimal? = null
    var merchantSeq: String? = null
    var drugFee: BigDecimal? = null
    var day = 0
    var remarkContent: String? = null
    var itemStatusDesc: String? = null
    var serviceFee: BigDecimal? = null
    var deliveryStatus = 0
    var mainId: String? = null
    var doctorInfoVo: DoctorInfoVoBean? = null
    var drugOrderTime: String? = null
    var userAddressVo: UserAddressVoBean? = null
    var expressInfoVo: ExpressInfoVoBean? = null
    var transportFee: BigDecimal? = null
    var hasOnlySelfPickDrug = 0
    var adviceStatus = 0
    var diagnosticList: List<DiagnosticListBean>? = null
}
