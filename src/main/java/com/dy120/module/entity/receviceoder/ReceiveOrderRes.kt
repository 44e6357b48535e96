package com.dy120.module.entity.receviceoder

//ExpirationDate
data class ReceiveOrderRes(
        var edTime: String?,
        var nowTime: String?
)
