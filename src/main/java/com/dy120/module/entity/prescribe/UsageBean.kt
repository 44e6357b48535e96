package com.dy120.module.entity.prescribe

/**
 *@Position：转诊开方需要的用法数据
 */
data class UsageBean(var usageCode: String?, var usageDesc: String?)
