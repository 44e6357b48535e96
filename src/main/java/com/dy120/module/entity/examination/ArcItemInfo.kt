package com.dy120.module.entity.examination

import java.math.BigDecimal

/**
 * Every field is nullable and starts as null, so a field that was never set reads as null rather
 * than as an empty value.
 */
class ArcItemInfo {
     var arcItemId: String? = null //项目内部ID

     var arcType: String? = null //项目方式Id

      var diseaseName: String? = null //中医病名

      var diseaseTypeId: String? = null //中医病名类型Id

      var doseUnitId: String? = null //单长度单位Id

      var specimenId: String? = null //样本ID

     var frequencyCode: String? = null //频次内部代码

     var durationDesc: String? = null //疗程描述

     var durationCode: String? = null //疗程内部代码

     var durationId: String? = null //疗程内部ID

     var frequencyDesc: String? = null //频次描述

     var frequencyId: String? = null //频次内部iD

     var packUnit: String? = null //包装单位

     var packUnitCode: String? = null //包装单位代码

     var receiveDeptCode: String? = null //接收科室代码

     var receiveDeptName: String? = null //接收科室描述

     var remark: String? = null //单项目备注

     /**
      * BigDecimal keeps a fractional dose's decimal digits exactly.
      */
     var singleDose: BigDecimal? = null//单次数量

     var unit: String? = null //单位

     var unitCode: String? = null//单位内部代码

     var usageCode: String? = null //用法内部代码

     var usageDesc: String? = null //用法描述

     var usageId: String? = null //用法内部ID

     /**
      * Null means unset, which is distinct from 0.
      */
     var urgent: Int? = null // 0 非急诊 1急诊

     var amount: Int? = null // 项目数量 整数

     /**
      * Kept as a String holding "0" or "1", unlike urgent, which is an Int.
      */
     var usedCan: String? = null// 0不能煎 1能煎

     var caseId:String ?  = null
}
