/*
 * Uses the same bottom-sheet pattern as the offline popup with a smaller layout: date, department
 * and the two counts are copied from the bean in onCreate, with no clinic type or address.
 */
package com.dy120.module.schedule.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dy120.module.entity.schedule.ScheduleDetailBean
import com.dy120.module.schedule.R
import com.lxj.xpopup.core.BottomPopupView

class OnlineScheduleDetailPopup(context: Context, private val data:ScheduleDetailBean) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.schedule_popup_online_detail
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvClinicDate).text = data.serviceDate
        findViewById<TextView>(R.id.tvClinicDepart).text = data.deptName
        // Counts become strings only when present; a null count leaves the text empty.
        findViewById<TextView>(R.id.tvRemainderNum).text = data.regAvailable?.toString()
        findViewById<TextView>(R.id.tvUsedNum).text = data.regCount?.toString()
    }
}
