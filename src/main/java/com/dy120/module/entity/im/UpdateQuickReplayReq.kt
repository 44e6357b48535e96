package com.dy120.module.entity.im

//修改快速回复
data class UpdateQuickReplayReq(
        val content: List<String>
)
