/*
 * Plain mutable holder for a health-info message. Nullable strings start as null and numeric
 * fields start at 0, so a caller sets only the fields it has. Any field can be changed after
 * construction.
 */
package com.dy120.module.im.uikit.bean

class HealthInfoMsg {
    /****************    病人基本信息部分    ****************/
    //回访编号
    var admId: String? = null

    /**
     * Starts as null, like admId.
     */
    var patientId: String? = null


    /****************    病人体重/饮食变化部分    ****************/
    //体重变化
    var weightChanges: Int = 0

    //体重变化描述
    var weightChangesDesc: String? = null

    //体重变化时间
    var weightChangesTime: Int = 0

    /**
     * Text kept next to the weightChangesTime number; nothing in this class keeps the two in step.
     */
    var weightChangesTimeDesc: String? = null

    //体重变化
    var weightChangesValue: String? = null

    //饮食变化
    var dietChanges: Int = 0

    //饮食变化描述
    var dietChangesDesc:String? = null

    //饮食变化描述比例
    var dietChangesProportionDesc:String? = null

    //身高
    var height: Int = 0

    //体重
    var bodyWeight: Int = 0


    /****************    大便基本信息部分    ****************/
    //大便次数
    var stoolFrequency: Int = 0

    /**
     * Text next to the stoolFrequency number; set separately.
     */
    var stoolFrequencyDesc:String? = null

    //大便性状
    var stoolTraits: Int = 0

    /**
     * Text next to the stoolTraits number.
     */
    var stoolTraitsDesc: String? = null

    //大便颜色
    var stoolColor: Int = 0

    /**
     * Text next to the stoolColor number.
     */
    var stoolColorDesc: String? = null


    //创建时间
    var xCreateTime: Long = 0

    //更新时间
    var xUpdateTime: Long = 0

}
