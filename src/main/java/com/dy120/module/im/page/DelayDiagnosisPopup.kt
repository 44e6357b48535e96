/*
 * Shows a bottom popup where the user picks extra consultation hours and extra messages on two
 * seek bars, previewing the remaining amounts before confirming. Bar changes feed setNum1 and
 * setNum2, which redraw the remaining-amount text from the values in data plus the chosen offset.
 * They also re-centre the small value label over each thumb. Confirm passes the raw bar positions
 * to the Listener, cancel resets both bars, and the close icon just dismisses.
 */
package com.dy120.module.im.page

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.dy120.module.entity.im.DocDelayEntity
import com.dy120.module.im.R
import com.lxj.xpopup.core.BottomPopupView

class DelayDiagnosisPopup(context: Context, val data: DocDelayEntity, val listener: Listener) : BottomPopupView(context) {

    private lateinit  var tvTitle: TextView
    private lateinit  var tvCancel: TextView
    private lateinit  var tvConfirm: TextView
    private lateinit  var ivClosePopup: ImageView
    private lateinit  var seekbar1: SeekBar
    private lateinit  var seekbar2: SeekBar

    private  lateinit var num2: TextView
    private lateinit  var num1: TextView
    private lateinit  var s1tv: TextView
    private  lateinit var s2tv: TextView
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        tvTitle = findViewById(R.id.tv_title)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        ivClosePopup = findViewById(R.id.ivClosePopup)
        seekbar1 = findViewById(R.id.seekbar1)
        seekbar2 = findViewById(R.id.seekbar2)
        num2 = findViewById(R.id.num2)
        num1 = findViewById(R.id.num1)
        s2tv = findViewById(R.id.s2tv)
        s1tv = findViewById(R.id.s1tv)

        // The title shows how many extensions have been used out of the allowed maximum.
        tvTitle.text = "延长问诊(${data.timeDelayCurrent}/${data.timeDelayMax}次)"

        setNum1(0)
        // A zero maximum leaves nothing to pick, so the bar is disabled rather than shown with an
        // empty range.
        seekbar1.isEnabled = data.timeMax != 0
        seekbar1.max = data.timeMax
        seekbar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, proges: Int, fromUser: Boolean) {
                // Each step of this bar is one hour, converted to milliseconds because setNum1
                // adds it to the millisecond remaining time.
                setNum1(proges * 60 * 60 * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        setNum2(0)
        seekbar2.isEnabled = data.msgMax != 0
        seekbar2.max = data.msgMax
        seekbar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, proges: Int, fromUser: Boolean) {
                setNum2(proges)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        tvCancel.setOnClickListener {
            // Setting progress fires onProgressChanged, so both labels fall back to the unextended
            // values without closing the popup.
            seekbar1.progress = 0
            seekbar2.progress = 0
        }
        tvConfirm.setOnClickListener {
            // These are bar steps, so time is a count of hours, not milliseconds.
            val time = seekbar1.progress
            val msg = seekbar2.progress
            // Picking nothing on both bars closes without notifying the listener.
            if (time == 0 && msg == 0) {
                dismiss()
                return@setOnClickListener
            }
            listener.onConfirm(time, msg)
            dismiss()
        }
        ivClosePopup.setOnClickListener {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.im_popup_delay_diagnosis
    }

    private fun setNum1(offset: Long) {
        // Splits the total milliseconds into hours and zero-padded minutes, e.g. timeCurrent
        // 5400000 plus a 2-hour offset gives 12600000, shown as 3:30; a 5-minute remainder shows
        // as 05.
        num1.text = "咨询时间剩余 ${(data.timeCurrent + offset) / (60 * 60 * 1000L)}:${(((data.timeCurrent + offset) / (60 * 1000L)) % 60L).let { if (it > 9) it else "0$it" }} 小时"


        // Converts the offset back to whole hours for the label above the thumb.
        s1tv.text = String.format("%d小时", offset / (60 * 60 * 1000))

        // Center the label above the seek bar thumb once laid out
        s1tv.post {
            s1tv.translationX = ((seekbar1.thumb.bounds.left + seekbar1.thumb.bounds.width() / 2f) - s1tv.measuredWidth /2f)
        }
    }

    private fun setNum2(l: Int) {
        // The chosen extra messages are added to the current remaining count.
        num2.text = "消息剩余 ${(data.msgCurrent + l)} 条"


        s2tv.text = "${l}"

        // Center the label above the seek bar thumb once laid out
        s2tv.post {
            s2tv.translationX = ((seekbar2.thumb.bounds.left + seekbar2.thumb.bounds.width() / 2f) - s2tv.measuredWidth / 2f)
        }
    }


    interface Listener {
        fun onConfirm(time: Int, msg: Int)
    }
}
