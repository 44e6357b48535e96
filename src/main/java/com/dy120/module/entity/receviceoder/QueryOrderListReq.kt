package com.dy120.module.entity.receviceoder

import com.dy120.module.entity.BaseRequest

/**
 * By default a request sends organId "all", -1 for servType and admStatus, and page 1 of 20.
 */
class QueryOrderListReq: BaseRequest() {
    //医院id
    var organId: String = "all"
    /*
    * 类型1首诊2复诊
    * */
    var servType: Int = -1
    /*
    * 订单状态1 已预约未诊断2 排队中3待叫号 4已挂号未接诊5接诊中，6已诊断，7已完成8取消9退号
    * 状态 -1全部
    * */
    var admStatus: Int = -1

    var pageNum: Int = 1
    /*
    * pageSize:页大小
    * */
    var pageSize: Int = 20

    var keyword: String? = ""
}
