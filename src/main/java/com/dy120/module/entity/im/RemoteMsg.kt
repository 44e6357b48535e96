/*
 * Gson-mapped model of one chat message. Capitalised JSON keys such as "MsgContent" bind to
 * camel-case properties through @SerializedName, while the other fields use their own names as
 * keys. Only msgId and timestamp are non-null.
 */
package com.dy120.module.entity.im

import com.google.gson.annotations.SerializedName

/**
 * Every field is a constructor property, so two messages that differ only in revokeStatus are
 * unequal.
 */
data class RemoteMsg(
    val msgId: String,
    @SerializedName("FileName") val fileName: String?,
    @SerializedName("FileUrl") val fileUrl: String?,
    @SerializedName("FromNick") val fromNick: String?,
    @SerializedName("MsgContent") val msgContent: String?,
    @SerializedName("MsgType") val msgType: String?,
    @SerializedName("Receiver") val receiver: String?,
    @SerializedName("SendTime") val sendTime: String?,
    @SerializedName("Sender") val sender: String?,
    @SerializedName("ThirdSdkAccount") val thirdSdkAccount: String?,
    @SerializedName("TimeStamp") val timestamp: Long,
    val appointmentId: String?,
    val businessCode: String?,
    val cloudCustomData: String?,
    val duration: Int?,
    val groupId: String?,
    val msgKey: String?,
    val msgVersion: Int?,
    val revokeStatus: Int?,
    val soundText: String?,
    val random: Long?,
    val msgTime: String?
)
