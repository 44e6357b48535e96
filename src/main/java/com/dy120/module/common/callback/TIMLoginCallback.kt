/*
 * Receives the result of an IM login: success, or an error code with an optional message.
 */
package com.dy120.module.common.callback

interface TIMLoginCallback {
    fun onSuccess()
    fun onError(code: Int, msg: String?)
}
