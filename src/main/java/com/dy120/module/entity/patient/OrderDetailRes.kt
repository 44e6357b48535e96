package com.dy120.module.entity.patient

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * 患者订单详情
 */
@Parcelize
data class OrderDetailRes(
    var admId: String?,  // 	接诊id
    var advisoryOpinion: String?,
    var age: Int?, //患者年龄
    var allergyHistory: String?,  // 	过敏史
    var authRemark: String?,  //			审核说明
    var authStatus: Int?,  //			审核状态
    var authStatusDesc: String?,  //			审核状态描述
    var authTime: String?,  //			审核时间
    var buttonDesc: String?,  //按钮文字描述
    var canRefundDirect: Int?,  //  是否显示退款按钮 0否 1是
    var canTag: Int?,  //		是否可以标记 0否 1是
    var cardId: String?,  //患者卡id
    var cardNo: String?,  //患者卡号
    var channelCode: String?, // 渠道编码
    var checkPoint: String?,  //			检测要点
    var consultAdvice: String?,
    var createOrderTime: Long?,  //创建订单时间
    var credNo: String?,  //		证件号码
    var credType: String?,  //		证件类型
    var curDocRoleCode: String?,
    var dealSeq: String?,  //		交易号
    var deptName: String?,  //		会话科室
    var description: String?,  // 检测护理说明
    var diagnoseDesc: String?,  //		诊断描述
    var diagnostic: MutableList<Diagnostic>?,  //			诊断信息
    var diseasesId: String?,  //			检测问题（疾病icd码）
    var diseasesName: String?,  //			检测问题（疾病icd码名称）
    var docImAccount: String?, //IM医生id
    var doctorType: Int?, //0-普通医生，1-专家
    var endTime: String?,
    var examName: String?,  //			心电检测名称
    var examNo: String?,
    var examType: String?,  //			检测类别
    var expiredTime: String?, // 到期时间
    var furtherRecord: Int?,  //		是否存在后续记录 0.不存在 1.存在
    var furtherRecordInfo: FurtherRecordInfo?, // 记录信息对象
    var gender: Int?, //患者性别
    var grayButton: Int?,
    var groupStatus: Int?,  //	大方向状态
    var hasDrugAdvice: Boolean?,  // 是否有处方医嘱
    var hasInHospital: Boolean?,  // 是否有绿通
    var hasOeorder: Boolean?,  //	是否有处方
    var hisReceiptStatus: Int?,  //		院内消息状态
    var icdCode: String?,
    var icdDesc: String?,
    var icdName: String?,
    var illnessTime: String?,
    var imgId: String?,  //			图片id
    var isTeamMember: Boolean?,  //		多学科成员
    var itemDate: String?,
    var mdtAdmDesc: String?,
    var mdtPdfUrl: String?, // pdf
    var mdtProcessStatus: Int?,
    var mdtVideoStatus: Int?,
    var message: String?,  //	流程提示
    var nowTime: String?,
    var orderId: String?,  // 	订单ID
    var orderSeq: String?,  //		订单号
    var organCode: String?, //机构内码
    var organId: String?,  // 	机构标识
    var organName: String?, //机构名称
    var pastHistory: String?,  // 既往史
    var patImAccount: String?, //IM患者id
    var patientId: String?,  //患者id
    var patientName: String?,  //		患者姓名
    var payAmount: BigDecimal?,  // 支付金额
    var payMethod: String?,  // 支付方式
    var payTime: Long?,  // 支付时间
    var personalHistory: String?,  // 	个人史
    var pictures: MutableList<String>?,  //资料照片
    var pmiNo: String?,  //		pmi号
    var previousConclusion: String?,  //		复诊输入上次问诊能看
    var previousOrganName: String?,  //		复诊输入上次问诊能看,之前的问诊机构名称
    var previousPictureList: MutableList<String>?,  //		复诊输入上次问诊能看,图片列表
    var previousSeeTime: String?,  //		复诊输入上次问诊能看，问诊时间
    var question: String?,  //		咨询问题内容
    var recentAdmId: String?,
    var recordId: String?,  //问诊记录id
    var refundReason: String?,  //			退款原因
    var refundRemark: String?,  //			退款说明
    var refundTime: String?,  //			退款时间
    var remarkId: String?,  //		会话id
    var reportOrginCode: String?,  //  答复机构
    var servCode: String?,  // 	服务码
    var servType: Int?,
    var showButton: Int?,
    var showProgressBar: Boolean?, // 是否显示进度条
    var startTime: Long?,
    var status: Int?,  //	订单状态
    var statusDesc: String?,  //	订单状态描述
    var tags: String?,  //		回复标签 多个 ，分隔
    var useDrug: String?,
    var diagnosticDesc: String?,  //			检测指标分析
    var visited: Int?,  //			是否已复诊 0否 1是
    var visitedTime: Int?,  //			复诊次数
    var canAppeal: Boolean?,  // 	是否可以申诉
    var orderAndAdmStatusDesc: String?,  // 	订单和接诊状态描述
) : Parcelable
