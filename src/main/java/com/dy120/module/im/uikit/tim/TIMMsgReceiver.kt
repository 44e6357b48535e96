/*
 * Listens for new IM messages and branches on each message's element type. For image, sound, video
 * and file elements it builds a local path under /sdcard/im/<kind>/ from the literal prefix
 * myUserID plus the element's uuid. It then asks the SDK to download to that path only when no
 * file already exists there. Other element types, such as text, custom, location, face and group
 * tips, are only read into locals. register is called from TIMManager.startImService.
 */
package com.dy120.module.im.uikit.tim

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.io.File

internal object TIMMsgReceiver {

    /**
     * Each call adds a new listener and nothing here removes it, so calling register twice would
     * handle every message twice.
     */
    fun register() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            // The when has no else branch, so any element type not listed is passed over without
            // action.
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                when (msg.elemType) {
                    // For a text message the content comes straight from textElem.
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                        val text = msg.textElem.text
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        //自定义消息
                        val data = msg.customElem.data//数据
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                        // One image message carries several entries, each with its own uuid and
                        // size spec, so each entry gets its own path and its own download.
                        val imageList = msg.imageElem.imageList
                        for (imageElem in imageList) {
                            val uuid = imageElem.uuid //每一个图片的唯一标识

                            val type = imageElem.type //图片规格
                            val size = imageElem.size //图片大小
                            val width = imageElem.width //图片宽
                            val height = imageElem.height //图片高
                            // The path is folder + "myUserID" + uuid with no separator; for
                            // example, uuid "abc" gives /sdcard/im/image/myUserIDabc.
                            val path = "/sdcard/im/image/myUserID$uuid"
                            // Only the existence of the path is checked, so a file already at that
                            // path, whatever its contents, stops the download.
                            if (!File(path).exists()) {
                                //如果图片不存在则下载
                                imageElem.downloadImage(path, object : V2TIMDownloadCallback {
                                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {

                                    }

                                    override fun onSuccess() {

                                    }

                                    override fun onError(code: Int, desc: String) {

                                    }
                                })
                            }
                        }

                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                        val soundElem = msg.soundElem
                        val uuid = soundElem.uuid
                        val dataSize = soundElem.dataSize
                        val duration = soundElem.duration
                        // Sound files follow the same path scheme in the sound folder, keyed by
                        // the sound element's uuid.
                        val path = "/sdcard/im/sound/myUserID$uuid"
                        if (!File(path).exists()) {
                            //如果语音不存在则下载
                            soundElem.downloadSound(path, object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {

                                }

                                override fun onSuccess() {

                                }

                                override fun onError(code: Int, desc: String) {

                                }
                            })
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                        val videoElem = msg.videoElem
                        val snapshotUUID = videoElem.snapshotUUID
                        val snapshotSize = videoElem.snapshotSize
                        val snapshotWidth = videoElem.snapshotWidth
                        val snapshotHeight = videoElem.snapshotHeight

                        val videoUUID = videoElem.videoUUID
                        val videoSize = videoElem.videoSize
                        val duration = videoElem.duration


                        // The cover snapshot and the video are keyed by separate UUIDs and checked
                        // on their own. When only one exists, just the missing one is fetched;
                        // when both are missing, both downloads are started one after the other
                        // without waiting.
                        val imagePath = "/sdcard/im/snapshot/myUserID$snapshotUUID" //封面
                        val imageFile = File(imagePath)
                        if (!imageFile.exists()) {
                            //如果图片不存在则下载
                            videoElem.downloadSnapshot(imagePath, object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {

                                }

                                override fun onSuccess() {

                                }

                                override fun onError(code: Int, desc: String) {

                                }
                            })
                        }
                        // The video goes to its own folder under the same myUserID-plus-uuid
                        // naming.
                        val videoPath = "/sdcard/im/video/myUserID$videoUUID"//视频
                        val videoFile = File(videoPath)
                        if (!videoFile.exists()) {
                            //如果视频不存在则下载
                            videoElem.downloadVideo(videoPath, object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {

                                }

                                override fun onSuccess() {

                                }

                                override fun onError(code: Int, desc: String) {

                                }
                            })
                        }


                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> {
                        val fileElem = msg.fileElem
                        val uuid = fileElem.uuid
                        val fileName = fileElem.fileName
                        val fileSize = fileElem.fileSize

                        // The path uses the uuid rather than fileName, so two files with the same
                        // name do not clash, and the original name is not kept in the saved path.
                        val path = "/sdcard/im/file/myUserID$uuid"
                        if (!File(path).exists()) {
                            //如果文件不存在则下载
                            fileElem.downloadFile(path, object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {

                                }

                                override fun onSuccess() {

                                }

                                override fun onError(code: Int, desc: String) {

                                }
                            })
                        }
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> {
                        // For a location message, the description and the longitude and latitude
                        // are read from locationElem.
                        val locationElem = msg.locationElem
                        val desc = locationElem.desc
                        val longitude = locationElem.longitude
                        val latitude = locationElem.latitude
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                        val faceElem = msg.faceElem
                        val index = faceElem.index
                        val data = faceElem.data
                    }
                    // Group tip elements describe group events: the group, the kind of change, the
                    // member who made it, the members affected and the new member count.
                    V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                        val groupTipsElem = msg.groupTipsElem

                        val groupID = groupTipsElem.groupID
                        val type = groupTipsElem.type
                        val opMember = groupTipsElem.opMember
                        val memberList = groupTipsElem.memberList
                        val groupChangeInfoList = groupTipsElem.groupChangeInfoList
                        val memberChangeInfoList = groupTipsElem.memberChangeInfoList
                        val memberCount = groupTipsElem.memberCount
                    }
                }
            }
        })
    }
}
