package com.dy120.module.entity.prescribe

import java.io.Serializable

/**
 * 可选药房
 *
 * @property drugStatus 药房库存状态
 * @property priority 优先级
 * @property storeCode 药房编码
 * @property storeName 药房名称
 */

data class Store(var drugStatus: String?, var priority: Int,var storeCode: String?, var storeName:String?): Serializable
