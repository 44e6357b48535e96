/*
 * Dialog shown while a voice message records. show starts AudioRecorderUtils, updateVolume
 * refreshes the elapsed time and a four-frame level icon, and dismiss either cancels or stops the
 * recording. Instances come only from Builder, whose build assigns builder right after
 * construction; onViewCreate and updateVolume read the listener and the time limit from it. The
 * cancelRecord flag, set by cancelRecord() or showCancelHint(true), decides which way dismiss ends
 * the recording.
 */
package com.dy120.module.im.uikit.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SizeUtils
import com.dy120.module.common.widget.BaseDialog
import com.dy120.module.im.R
import com.dy120.module.im.utils.AudioRecorderUtils
import java.util.Date

class RecordingDialog private constructor(context: Context) : BaseDialog(context) {
    /**
     * Defaults are 60 seconds maximum and 1 second minimum.
     */
    class Builder (private val context: Context) {
        internal var listener: AudioRecorderUtils.OnAudioStatusUpdateListener? = null
        internal var maxRecordTime = 60
        internal var minRecordTime = 1

        /**
         * This listener is handed to AudioRecorderUtils in onViewCreate; if it is never set, the
         * recorder gets null.
         */
        fun setCallback(listener: AudioRecorderUtils.OnAudioStatusUpdateListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置最大录制时间，单位秒
         */
        fun setMaxRecordTime(max: Int): Builder {
            maxRecordTime = max
            return this
        }

        /**
         * 设置最小录制时间，单位秒
         */
        fun setMinRecordTime(min: Int): Builder {
            minRecordTime = min
            return this
        }

        fun build(): RecordingDialog {
            return RecordingDialog(context).apply {
                builder = this@Builder
            }
        }
    }

    private lateinit var tvRecordingTime: TextView
    private lateinit var tvHint: TextView
    private lateinit var rootView: LinearLayout
    private lateinit var ivRecording: ImageView
    /**
     * When true, dismiss discards the recording instead of stopping it.
     */
    private var cancelRecord = false
    /**
     * Elapsed whole seconds, reset to 0 on dismiss.
     */
    private var recordTime: Long = 0

    private lateinit var builder: Builder

    private lateinit var mRecord: AudioRecorderUtils
    fun cancelRecord() {
        cancelRecord = true
    }

    override fun dismiss() {
        // Only a slid-up recording is discarded. A stopped one reaches the listener, which refuses
        // one under a second with its toast.
        if (cancelRecord) {
            mRecord.cancelRecord()
        } else {
            mRecord.stopRecord()
        }
        // Resetting recordTime and the hint also clears cancelRecord, so the next show starts in
        // the normal send state.
        recordTime = 0
        showCancelHint(false)
        super.dismiss()
    }

    override fun onViewCreate(view: View) {
        //设置弹窗宽度
        width = SizeUtils.dp2px(164f)

        rootView = view.findViewById(R.id.rootView)
        tvRecordingTime = view.findViewById(R.id.tvRecordingTime)
        tvHint = view.findViewById(R.id.tvHint)
        ivRecording = view.findViewById(R.id.ivRecording)

        mRecord = AudioRecorderUtils(context)
        mRecord.setOnAudioStatusUpdateListener(builder.listener)
    }

    override fun setLayout(): Int {
        return R.layout.uikit_dialog_recording
    }

    override fun show() {
        super.show()
        // Recording starts only after super.show, and it needs mRecord, which onViewCreate
        // creates.
        mRecord.startRecord()
    }

    fun showCancelHint(bShow: Boolean) {
        // Storing bShow keeps the shown hint and dismiss's cancel-or-stop choice in step.
        cancelRecord = bShow
        if (bShow) {
            rootView.setBackgroundResource(R.drawable.uikit_bg_cancel_recording)
            tvHint.text = "松开手指  取消发送"
        } else {
            rootView.setBackgroundResource(R.drawable.uikit_bg_recording)
            tvHint.text = "松开发送  上滑取消"
        }
    }

    fun updateVolume(alpha: Double, time: Long) {
        // time is in milliseconds; 59999 gives 59 and 60000 gives 60, which reaches the default
        // limit.
        recordTime = time / 1000
        tvRecordingTime.text = TimeUtils.date2String(Date(time), "mm:ss")

        // The image's drawable must be an AnimationDrawable, or the cast throws.
        val animationDrawable = ivRecording.drawable as AnimationDrawable
        // The first matching range wins, so exactly 25 selects frame 0 and 25.1 selects frame 1;
        // values outside 0 to 100 leave the frame unchanged.
        if (0 <= alpha && alpha <= 25) {
            animationDrawable.selectDrawable(0)
        } else if (25 <= alpha && alpha <= 50) {
            animationDrawable.selectDrawable(1)
        } else if (50 <= alpha && alpha <= 75) {
            animationDrawable.selectDrawable(2)
        } else if (75 <= alpha && alpha <= 100) {
            animationDrawable.selectDrawable(3)
        }

        // At the limit, recording stops, the hint shows the maximum length and the dialog closes
        // on its own.
        if (recordTime >= builder.maxRecordTime) {
            mRecord.stopRecord()
            tvHint.text = "最长可发送"+builder.maxRecordTime+"s语音"
            dismiss()
        }
    }
}
