/*
 * Turns Tencent IM SDK messages and server-side RemoteMsg records into UIKitMessageBean objects
 * for the chat UI. Each overload fills in the id, type, sender flag, status and time, then
 * attaches an image, sound or custom payload based on the type. Both overloads share
 * lastMessageTime, so each bean's timeSpan is measured from whichever message was parsed just
 * before it, across calls and sources. Remote sound messages also get a path under the cache's
 * im_sound directory and are downloaded there in the background when the file is missing.
 */
package com.dy120.module.im.uikit.tim.parser

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.lib.base.init.getAppContext
import com.dy120.module.common.utils.DownloadManager
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.entity.im.MessageContent
import com.dy120.module.entity.im.RemoteMsg
import com.dy120.module.im.uikit.bean.CloudCustomBean
import com.dy120.module.im.uikit.bean.UIKitImageBean
import com.dy120.module.im.uikit.bean.UIKitMessageBean
import com.dy120.module.im.uikit.bean.UIKitSoundBean
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

object TimMsgParser {

    const val TEXT = "TEXT"
    const val PICTURE = "PICTURE"
    const val FILE = "FILE"
    const val SOUND = "SOUND"
    const val VIDEO = "VIDEO"
    const val CUSTOM = "CUSTOM"

    /**
     * Timestamp of the last message parsed by either overload; zero means none yet. Nothing here
     * resets it, so a new batch's first timeSpan is measured from the previous batch's last
     * message.
     */
    private var lastMessageTime: Long = 0
    private val gson = Gson()
    /**
     * Computed on first use of the object, so the app context must already be available.
     */
    private val mSoundDirRootPath = getAppContext().cacheDir.absolutePath + File.separator + "im_sound"

    fun parser(timMsg: List<V2TIMMessage>): List<UIKitMessageBean> {
        if (timMsg.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<UIKitMessageBean>()
        // The input is walked in reverse, so the result comes out reversed and timeSpan is taken
        // between neighbours in that order; only messages with status below 4 are kept.
        timMsg.reversed().forEach {
            if (it.status < 4) {
                result.add(parser(it))
            }
        }
        return result
    }

    fun parser(timMsg: V2TIMMessage): UIKitMessageBean {
        val bean = UIKitMessageBean()

        bean.msgID = timMsg.msgID
        bean.imMsg = timMsg

        val cloudCustomData = timMsg.cloudCustomData
        if (cloudCustomData.isNotNullOrEmpty()) {
            // Parsed only when non-empty; malformed JSON makes Gson throw out of the whole parse.
            val data = gson.fromJson(cloudCustomData, CloudCustomBean::class.java)
            bean.cloudCustomData = data
        }

        bean.msgType = timMsg.elemType

        // image element
        if (3 == timMsg.elemType) {
            val image = UIKitImageBean().apply {
                localImagePath = timMsg.imageElem.path
                // Entries 0, 1 and 2 of imageList supply the original, thumbnail and large URLs,
                // so the list must hold at least three images.
                originalImageUrl = (timMsg.imageElem.imageList[0] as V2TIMImageElem.V2TIMImage).url
                thumbImageUrl = (timMsg.imageElem.imageList[1] as V2TIMImageElem.V2TIMImage).url
                largeImageUrl = (timMsg.imageElem.imageList[2] as V2TIMImageElem.V2TIMImage).url
            }
            bean.image = image
        }

        // sound element
        if (4 == timMsg.elemType) {
            val sound = UIKitSoundBean().apply {
                duration = timMsg.soundElem.duration
                path = timMsg.soundElem.path
            }
            bean.sound = sound
        }

        // custom element
        if (2 == timMsg.elemType) {
            bean.customData = parseCardContent(timMsg.customElem.data.toString(Charset.defaultCharset()))
        }

        bean.isSelf = timMsg.isSelf
        bean.status = timMsg.status
        bean.msgTime = timMsg.timestamp

        if (lastMessageTime != 0L) {
            // For example, a previous message at 1000 and this one at 1060 give a timeSpan of 60;
            // the very first parsed message gets none.
            bean.timeSpan = timMsg.timestamp - lastMessageTime
        }

        lastMessageTime = timMsg.timestamp

        // SOURCE_HISTORY_SDK marks beans built from SDK messages. The RemoteMsg overload uses
        // SOURCE_HISTORY_REMOTE.
        bean.msgSource = UIKitMessageBean.SOURCE_HISTORY_SDK

        return bean
    }

    fun parser(remote: RemoteMsg): UIKitMessageBean {
        val bean = UIKitMessageBean()

        bean.msgID = remote.msgId
        bean.msgType = getRemoteMsgType(remote.msgType)
        // The message counts as self when the sender equals the logged-in account's
        // thirdSdkAccount; with no account, it is compared against null.
        bean.isSelf = remote.sender == LoginHelper.getIMAccount()?.thirdSdkAccount
        bean.status = UIKitMessageBean.STATUS_NORMAL
        bean.msgTime = remote.timestamp

        if (lastMessageTime != 0L) {
            bean.timeSpan = remote.timestamp - lastMessageTime
        }

        lastMessageTime = remote.timestamp

        bean.msgSource = UIKitMessageBean.SOURCE_HISTORY_REMOTE

        if (CUSTOM == remote.msgType) {
            // A custom message must carry msgContent, or the !! throws.
            bean.customData = parseCardContent(remote.msgContent!!)
        } else if (PICTURE == remote.msgType) {
            val image = UIKitImageBean().apply {
                // A remote picture has a single URL, which is used for all four image fields.
                localImagePath = remote.fileUrl
                originalImageUrl = remote.fileUrl
                thumbImageUrl = remote.fileUrl
                largeImageUrl = remote.fileUrl
            }
            bean.image = image
        } else if (SOUND == remote.msgType && remote.fileUrl.isNotNullOrEmpty()) {
            val sound = UIKitSoundBean().apply {
                duration = remote.duration
                url = remote.fileUrl
                // The file name is the URL's last path segment, so a URL ending in voice.m4a maps
                // to <cacheDir>/im_sound/voice.m4a.
                path = mSoundDirRootPath + File.separator + createSoundLocalPath(remote.fileUrl)
            }
            bean.sound = sound
            if (!FileUtils.isFileExists(sound.path)) {
                // Fetched in the background into sound.path, so a later tap plays the local copy.
                CoroutineScope(Dispatchers.IO).launch {
                    // The directory is created before the download writes into it; collect()
                    // drives the download flow to completion and ignores what it emits.
                    FileUtils.createOrExistsDir(File(sound.path!!).parentFile)
                    DownloadManager.download(remote.fileUrl!!, File(sound.path!!)).collect()
                }
            }
        }

        bean.remoteMsg = remote

        return bean
    }

    private fun createSoundLocalPath(url: String?): String? {
        return Uri.parse(url).lastPathSegment
    }

    private fun parseCardContent(customElemString: String): MessageContent {
        println(customElemString)
        return gson.fromJson(customElemString, MessageContent::class.java)
    }

    // maps the remote message type to the IM element type
    private fun getRemoteMsgType(type: String?): Int {
        return when (type) {
            SOUND -> 4
            PICTURE -> 3
            CUSTOM -> 2
            else -> 1
        }
    }
}
