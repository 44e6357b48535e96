/*
 * Wraps the quick-reply endpoints of mApi, each method building a request body where one is needed
 * and emitting the API result from BaseRepository's request block.
 */
package com.dy120.module.im.repository

import com.dy120.module.common.base.BaseRepository
import com.dy120.module.entity.im.AddQuickReplayReq
import com.dy120.module.entity.im.UpdateQuickReplayReq

class QuickReplayRepository: BaseRepository() {
    fun addQuickReplay(content: String) = request {
        val req = AddQuickReplayReq(content,)
        emit(mApi.addQuickReplay(req))
    }
    fun getQuickReplay() = request{
        emit(mApi.quickReply())
    }
    /**
     * The whole list is sent in one request body.
     */
    fun updateQuickReplay(list: List<String>) = request {
        val req = UpdateQuickReplayReq(list)
        emit(mApi.updateQuickReplay(req))
    }
}
