/*
 * Response holder whose three nullable fields each default to null.
 */
package com.dy120.module.entity.work

class ProtocolRes {

    var content: String? = null

    /**
     * 协议状态
     */
    var status: String? = null

    var tipId: String? = null

}
