/*
 * Records microphone audio into an AMR-NB file in the app's external files "record" folder, named
 * by the start time in milliseconds. startRecord sets up a MediaRecorder and starts a Handler loop
 * that reports level and elapsed time every 100 ms. The loop ends once the recorder field is null.
 * stopRecord hands the file path and duration to the listener, while cancelRecord deletes the
 * file. Both release the recorder and clear filePath, so startRecord must run before either.
 */
package com.dy120.module.im.utils

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler

import com.blankj.utilcode.util.LogUtils

import java.io.File
import java.io.IOException

class AudioRecorderUtils(private val context: Context) {

    // 录音文件
    private var filePath: String? = null

    private var folderPath: String? = null

    private var mMediaRecorder: MediaRecorder? = null

    private val tag = "AudioRecorderUtils"

    private var startTime: Long = 0

    private var endTime: Long = 0

    private var audioStatusUpdateListener: OnAudioStatusUpdateListener? = null

    /**
     * Handler() binds to the Looper of the constructing thread, so the level updates run on that
     * thread.
     */
    private val mHandler = Handler()

    init {
        // If external storage is unavailable this is null and folderPath stays null.
        val dir = context.getExternalFilesDir("/record/")
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs()
            }
            folderPath = dir.path
        }
    }

    interface OnAudioStatusUpdateListener {
        /**
         * 录音中...
         *
         * @param db   当前声音分贝
         * @param time 录音时长
         */
        fun onUpdate(db: Double, time: Long)

        /**
         * 录音结束，回调录音时长、录音文件路径
         *
         * @param filePath   录音文件路径
         * @param recordTime 录音时长
         */
        fun onStop(filePath: String?, recordTime: Long)
    }

    private val mUpdateMicStatusTimer: Runnable = Runnable { updateMicStatus() }

    private val BASE = 1

    private val space = 100

    private fun updateMicStatus() {
        if (mMediaRecorder != null) {
            // maxAmplitude gives the peak since the previous call, so each value covers roughly
            // the last 100 ms.
            val ratio = mMediaRecorder!!.maxAmplitude.toDouble() / BASE
            if (ratio > 1) {
                // Example: a ratio of 1000 gives 20 × 3 = 60 dB. Ratios of 1 or less are skipped,
                // which avoids log10 of 0.
                val db = 20 * Math.log10(ratio)
                audioStatusUpdateListener?.onUpdate(db, System.currentTimeMillis() - startTime)
            }
            // The timer re-posts itself, and the null check above stops the chain after stop or
            // cancel.
            mHandler.postDelayed(mUpdateMicStatusTimer,space.toLong())
        }
    }


    fun cancelRecord() {
        try {
            // stop throws a RuntimeException when no valid audio was captured. The catch still
            // frees the recorder before the file is deleted.
            mMediaRecorder!!.stop()
            mMediaRecorder!!.reset()
            mMediaRecorder!!.release()
        }catch (e: RuntimeException) {
                mMediaRecorder!!.reset()
                mMediaRecorder!!.release()
            }
            mMediaRecorder = null
            val file = File(filePath!!)
            if (file.exists()) {
                file.delete()
            }
            filePath = ""
    }

    fun setOnAudioStatusUpdateListener(audioStatusUpdateListener: OnAudioStatusUpdateListener?) {
        this.audioStatusUpdateListener = audioStatusUpdateListener
    }

    /**
     * 开始录音 使用amr格式
     */
    fun startRecord() {
        // 开始录音
        if (mMediaRecorder == null) mMediaRecorder = MediaRecorder()
        try {
            /* ②设置音频文件的来源：MIC麦克风 */
            mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)

            /* ③设置音频输出格式：AMR音频输出格式*/
            mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)

            /* ④设置音频文件的编码：AMR的音频编码 */
            mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            // Example name: "<folder>/1700000000000.amr".
            filePath = folderPath + File.separator + System.currentTimeMillis() + ".amr"
            mMediaRecorder?.setOutputFile(filePath)
            // MAX_LENGTH is 600000 ms (10 minutes), after which the recorder halts on its own.
            mMediaRecorder?.setMaxDuration(MAX_LENGTH)
            mMediaRecorder?.prepare()
            mMediaRecorder?.start()
            /* 获取开始时间* */
            startTime = System.currentTimeMillis()
            updateMicStatus()
            LogUtils.d("startTime" + startTime)
        } catch (e: IllegalStateException) {
            LogUtils.d(tag, "call startAmr(File mRecAudioFile) failed!" + e.message)
        } catch (e: IOException) {
            LogUtils.d(tag, "call startAmr(File mRecAudioFile) failed!" + e.message)
        }
    }

    /*停止录音*/
    fun stopRecord() {
        if (mMediaRecorder == null) return
        endTime = System.currentTimeMillis()
        try {
            mMediaRecorder!!.stop()
            mMediaRecorder!!.reset()
            mMediaRecorder!!.release()
            mMediaRecorder = null
            // The duration is the wall-clock difference between start and stop, in milliseconds.
            audioStatusUpdateListener!!.onStop(filePath, endTime - startTime)
            filePath = ""

        } catch (e: RuntimeException) {
            mMediaRecorder!!.reset()
            mMediaRecorder!!.release()
            mMediaRecorder = null
            // When stop fails, the partial file is discarded and onStop is not called.
            val file = File(filePath!!)

            if (file.exists()) file.delete()
            filePath = ""
        }
    }

    /**
     * MAX_LENGTH = 1000 × 60 × 10 = 600000 ms.
     */
    companion object{
        // 最大录音时长
        const val MAX_LENGTH = 1000 * 60 * 10
    }
}
