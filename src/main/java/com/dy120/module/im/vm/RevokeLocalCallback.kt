package com.dy120.module.im.vm

import android.os.Handler
import android.os.Looper
import com.tencent.imsdk.v2.V2TIMCallback

class RevokeLocalCallback(
    private val remoteMsgId: String?,
    private val vm: IMVm,
    private val sdkMsgId: String?,
) : V2TIMCallback {
    override fun onError(code: Int, desc: String?) {
        // A null description shows no toast.
        desc?.let { vm.showToast(it) }
    }

    override fun onSuccess() {
        // 本地消息撤回成功，有远程消息id时通知远程消息id，否则通知本地消息id
        if (remoteMsgId != null) {
            vm._revokeMessageSuccess.postValue(remoteMsgId)
        } else {
            vm._revokeMessageSuccess.postValue(sdkMsgId)
        }
        // Each successful revoke adds one to the remaining count, on the main thread so that quick
        // revokes each count; if it was never set, null is set.
        Handler(Looper.getMainLooper()).post {
            val count = vm._surplusCount.value
            vm._surplusCount.value = count?.let { it + 1 }
        }
    }
}
