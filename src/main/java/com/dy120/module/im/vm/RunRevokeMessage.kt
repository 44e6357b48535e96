/*
 * Service messages go through the remote revoke, and all others are revoked locally by msgId.
 */
package com.dy120.module.im.vm

internal fun IMVm.runRevokeMessage(isServiceMsg: Boolean, msgId: String) = if (isServiceMsg) {
    revokeRemoteMessage(msgId)
} else {
    revokeLocalMessage(msgId)
}
