/*
 * Holds a nullable return code and a nullable list of screening results.
 */
package com.dy120.module.entity.examination

class MkDataRes {
    var slcode //MK服务返回码
            : Int? = null
    var ScreenResultDrugs //MK检验结果
            : List<ScreenResultDrugsBean>? = null
}
