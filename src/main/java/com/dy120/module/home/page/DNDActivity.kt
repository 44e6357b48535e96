/*
 * Shows and edits two do-not-disturb settings, one keyed "SMS" and one keyed "APP_MSG", and sends
 * every change through DNDVm.docDNDSet. initRequest asks the view model for data. The
 * fetchDocSetList observer then stores the two entries in sMsRes and appRes and fills the matching
 * titles, descriptions, switches and time rows. The click listeners read only those two fields, so
 * every toggle and time edit is ignored until the observer has run once. Toggles send a
 * DocSetUpReq with the opposite status, and time rows open DateMsgPup, a bottom sheet of four
 * picker wheels whose confirm button sends the chosen window.
 */
package com.dy120.module.home.page

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.base.BaseActivity
import com.dy120.module.common.widget.popup.PopupManager
import com.dy120.module.entity.home.DocSetUpReq
import com.dy120.module.entity.home.FetchDocSetUpRes
import com.dy120.module.home.R
import com.dy120.module.home.databinding.HomeActivityDndBinding
import com.dy120.module.home.vm.DNDVm
import com.dy120.module.home.widget.PickerLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.lxj.xpopup.XPopup

class DNDActivity : BaseActivity<HomeActivityDndBinding, DNDVm>() {
    /**
     * Comes from Koin's viewModel delegate, so the instance is tied to this activity and created
     * on first access.
     */
    override val mViewModel by viewModel<DNDVm>()
    /**
     * Latest APP_MSG entry, assigned only by the list observer; it stays null until data arrives,
     * and every push listener returns early while it is null.
     */
    private var appRes: FetchDocSetUpRes? = null
    /**
     * Latest SMS entry, assigned only by the list observer; the SMS listeners return early while
     * it is null.
     */
    private var sMsRes: FetchDocSetUpRes? = null


    override fun setListener() {
        super.setListener()
        // The observer makes this row visible only when the SMS status is 1. The picker gets the
        // stored entry so it can preselect the current window and reuse its typeCode and dataId.
        mBinding.llSMSTime.setOnClickListener {
            sMsRes ?: return@setOnClickListener
            XPopup.Builder(this@DNDActivity)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(
                    DateMsgPup(
                        sMsRes!!
                    )
                ).show()
        }

        mBinding.llPushTime.setOnClickListener {
            appRes ?: return@setOnClickListener
            XPopup.Builder(this@DNDActivity)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .asCustom(
                    DateMsgPup(
                        appRes!!
                    )
                ).show()
        }

        // The next status s is "0" when the current one is 1 and "1" otherwise. Turning the mode
        // off sends at once, but turning it on first shows a confirmation, and nothing is sent
        // unless the user confirms.
        mBinding.sbIv.setOnClickListener {
            sMsRes ?: return@setOnClickListener
            val s = if (sMsRes!!.recStatus == 1) "0" else "1"
            if (sMsRes!!.recStatus == 1) {
                val docSetUpReq = DocSetUpReq(sMsRes!!.typeCode).apply {
                    dataId = sMsRes!!.dataId
                    startTime = sMsRes!!.startDate
                    endTime = sMsRes!!.endDate
                    recStatus = s
                }
                mViewModel.docDNDSet(docSetUpReq)
            } else {
                PopupManager.showCenterConfirm(
                    this@DNDActivity, "免打扰开启确认", "开启短消息免打扰后，您可能会错过患者消息，请及时关注患者咨询，" +
                            "避免给患者带来不好的就诊体验。"
                    , confirmBtnText = "开启", confirmListener = {
                        if (sMsRes != null) {
                            // The entry is read again when the user confirms, so dataId and times
                            // come from whatever entry is stored then, while s keeps the value
                            // computed at click time.
                            val docSetUpReq = DocSetUpReq(sMsRes!!.typeCode).apply {
                                dataId = sMsRes!!.dataId
                                startTime = sMsRes!!.startDate
                                endTime = sMsRes!!.endDate
                                recStatus = s
                            }
                            mViewModel.docDNDSet(docSetUpReq)
                        }
                    }
                )
            }
        }
        // Follows the same rules as the SMS switch, but this is also the view whose checked state
        // the observer sets from the APP_MSG status.
        mBinding.pushSwitch.setOnClickListener {
            appRes ?: return@setOnClickListener
            val s = if (appRes!!.recStatus == 1) "0" else "1"
            if (appRes!!.recStatus == 1) {
                val docSetUpReq = DocSetUpReq(appRes!!.typeCode).apply {
                    dataId = appRes!!.dataId
                    startTime = appRes!!.startDate
                    endTime = appRes!!.endDate
                    recStatus = s
                }
                mViewModel.docDNDSet(docSetUpReq)
            } else {
                // Sets the switch back to unchecked while the confirmation is open, matching the
                // stored status that is not 1; only a later observer update sets it from data.
                mBinding.pushSwitch.isChecked = false
                PopupManager.showCenterConfirm(
                    this@DNDActivity, "免打扰开启确认", "开启应用消息免打扰后，您可能会错过患者消息，请及时关注患者咨询，" +
                            "避免给患者带来不好的就诊体验。"
                    , confirmBtnText = "开启", confirmListener = {
                        if (appRes != null) {
                            val docSetUpReq = DocSetUpReq(appRes!!.typeCode).apply {
                                dataId = appRes!!.dataId
                                startTime = appRes!!.startDate
                                endTime = appRes!!.endDate
                                recStatus = s
                            }
                            mViewModel.docDNDSet(docSetUpReq)
                        }
                    }
                )
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Only the title is set here; loading and observing happen in initRequest and initObserve.
        setBarTitle("勿扰模式")

    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.apply {
            // Entries with an empty typeCode or any other code are skipped, and an empty list
            // leaves the views unchanged. If a code appears twice, the last entry wins because
            // each match overwrites the field and the views.
            fetchDocSetList.observe(this@DNDActivity) { list ->
                list.forEach {
                    if (it.typeCode.isNotNullOrEmpty()) {
                        if (it.typeCode == "SMS") {
                            sMsRes = it
                            mBinding.msgDesc.text = it.remark
                            mBinding.msgTitle.text = it.title
                            setTime(it, mBinding.msgTime)
                            // The time row is shown only while the mode is on, e.g. a recStatus of
                            // 0 hides it and the user cannot open the picker.
                            mBinding.switchButton.isChecked = it.recStatus == 1
                            if (it.recStatus == 1) {
                                mBinding.llSMSTime.visibility = View.VISIBLE
                            } else {
                                mBinding.llSMSTime.visibility = View.GONE
                            }
                        }
                        if (it.typeCode == "APP_MSG") {
                            appRes = it
                            mBinding.pushDesc.text = it.remark
                            mBinding.pushTitle.text = it.title
                            setTime(it, mBinding.pushTime)
                            mBinding.pushSwitch.isChecked = it.recStatus == 1
                            if (it.recStatus == 1) {
                                mBinding.llPushTime.visibility = View.VISIBLE
                            } else {
                                mBinding.llPushTime.visibility = View.GONE
                            }
                        }
                    }
                }

            }
        }
    }

    override fun initRequest() {
        mViewModel.getData(true)
    }

    /**
     * Only the first two colon parts are used, so seconds are dropped: "22:00:00" and "07:30:00"
     * give "22:00 - 次日07:30". The 次日 prefix is added whenever the end is not after the start, so
     * equal times such as "08:30" and "08:30" also show the next-day form. If either time is
     * empty, the fallback text is shown.
     */
    private fun setTime(item: FetchDocSetUpRes, textView: TextView) {
        if (item.startDate.isNotNullOrEmpty() && item.endDate.isNotNullOrEmpty()) {
            val startH = item.startDate.split(":")[0]
            val startM = item.startDate.split(":")[1]
            val endH = item.endDate.split(":")[0]
            val endM = item.endDate.split(":")[1]

            // The three hour comparisons cannot overlap, so exactly one assignment runs, and
            // minutes decide only when the hours are equal.
            if (startH.toInt() < endH.toInt()) {
                textView.text = "${startH}:${startM} - ${endH}:${endM}"
            }
            if (startH.toInt() == endH.toInt()) {
                if (startM.toInt() < endM.toInt()) {
                    textView.text = "${startH}:${startM} - ${endH}:${endM}"
                } else {
                    textView.text = "${startH}:${startM} - 次日${endH}:${endM}"
                }
            }
            if (startH.toInt() > endH.toInt()) {
                textView.text = "${startH}:${startM} - 次日${endH}:${endM}"
            }
        } else {
            textView.text = "未获取到设置时间"
        }
    }

    /**
     * Each time-row click builds a new instance, so the hours and minutes lists start empty and
     * onCreate fills them once for this popup.
     */
    inner class DateMsgPup(val item: FetchDocSetUpRes) :
        BottomPopupView(this@DNDActivity) {
        /**
         * The view lookups are lazy, so they run on first use inside onCreate rather than when the
         * popup is constructed.
         */
        val hourStart: RecyclerView by lazy {
            findViewById(R.id.hourStart)
        }
        val minuteStart: RecyclerView by lazy {
            findViewById(R.id.minuteStart)
        }
        val hourEnd: RecyclerView by lazy {
            findViewById(R.id.hourEnd)
        }
        val minuteEnd: RecyclerView by lazy {
            findViewById(R.id.minuteEnd)
        }
        val confirmTv: TextView by lazy {
            findViewById(R.id.confirm)
        }
        /**
         * Each wheel has its own adapter so each keeps its own selectPosition, even though the
         * start and end wheels share the same label lists.
         */
        val startHourAdapter by lazy {
            DateAdapter()
        }
        val startMinAdapter by lazy {
            DateAdapter()
        }
        val endHourAdapter by lazy {
            DateAdapter()
        }
        val endMinAdapter by lazy {
            DateAdapter()
        }

        private val hours by lazy {
            mutableListOf<String>()
        }
        private val minutes by lazy {
            mutableListOf<String>()
        }

        override fun getImplLayoutId(): Int {
            return R.layout.home_item_datemsgpup_item
        }

        override fun onCreate() {
            super.onCreate()
            val popup = this
            findViewById<ImageView>(R.id.close).setOnClickListener {
                popup.dismiss()
            }
            // Labels are zero-padded to two digits: 0 becomes "00时", 9 becomes "09时" and 23
            // becomes "23时". This gives 24 hour labels, and the loop below gives 60 minute labels
            // from "00分" to "59分".
            for (i in 0..23) {
                if (i < 10) {
                    hours.add("0${i}时")
                } else {
                    hours.add("${i}时")
                }
            }
            for (i in 0 until 60) {
                if (i < 10) {
                    minutes.add("0${i}分")
                } else {
                    minutes.add("${i}分")
                }
            }
            val layoutManager = PickerLayoutManager(
                this@DNDActivity, hourStart, 5
            )
            val layoutManager2 = PickerLayoutManager(
                this@DNDActivity, minuteStart, 5
            )
            val layoutManager3 = PickerLayoutManager(
                this@DNDActivity, hourEnd, 5
            )
            val layoutManager4 = PickerLayoutManager(
                this@DNDActivity, minuteEnd, 5
            )
            // A position is stored and the whole list redrawn only when it differs from the
            // current one, so the highlight moves off the old row and onto the new one.
            layoutManager.setOnSelectedViewListener(object :
                PickerLayoutManager.OnSelectedViewListener {
                override fun onSelectedView(view: View?, position: Int) {
                    if (startHourAdapter.selectPosition != position) {
                        startHourAdapter.selectPosition = position
                        startHourAdapter.notifyDataSetChanged()
                    }
                }
            })
            layoutManager2.setOnSelectedViewListener(object :
                PickerLayoutManager.OnSelectedViewListener {
                override fun onSelectedView(view: View?, position: Int) {
                    if (startMinAdapter.selectPosition != position) {
                        startMinAdapter.selectPosition = position
                        startMinAdapter.notifyDataSetChanged()
                    }
                }
            })
            layoutManager3.setOnSelectedViewListener(object :
                PickerLayoutManager.OnSelectedViewListener {
                override fun onSelectedView(view: View?, position: Int) {
                    if (endHourAdapter.selectPosition != position) {
                        endHourAdapter.selectPosition = position
                        endHourAdapter.notifyDataSetChanged()
                    }
                }
            })
            layoutManager4.setOnSelectedViewListener(object :
                PickerLayoutManager.OnSelectedViewListener {
                override fun onSelectedView(view: View?, position: Int) {
                    if (endMinAdapter.selectPosition != position) {
                        endMinAdapter.selectPosition = position
                        endMinAdapter.notifyDataSetChanged()
                    }
                }
            })
            hourStart.layoutManager = layoutManager
            hourStart.adapter = startHourAdapter
            minuteStart.layoutManager = layoutManager2
            minuteStart.adapter = startMinAdapter
            hourEnd.layoutManager = layoutManager3
            hourEnd.adapter = endHourAdapter
            minuteEnd.layoutManager = layoutManager4
            minuteEnd.adapter = endMinAdapter
            // The same list objects are passed to both the start and the end adapters, so start
            // and end offer identical choices.
            startHourAdapter.submitList(hours)
            startMinAdapter.submitList(minutes)
            endHourAdapter.submitList(hours)
            endMinAdapter.submitList(minutes)
            // The stored parts must be two-digit to match a label. For example, "08:05" gives
            // "08时" at index 8 and "05分" at index 5, and each wheel is scrolled there and that row
            // is recolored.
            if (item.startDate.isNotNullOrEmpty() && item.endDate.isNotNullOrEmpty()) {
                val startH = "${item.startDate.split(":")[0]}时"
                val startM = "${item.startDate.split(":")[1]}分"
                val endH = "${item.endDate.split(":")[0]}时"
                val endM = "${item.endDate.split(":")[1]}分"

                val startHIndex = startHourAdapter.items.indexOf(startH)
                hourStart.scrollToPosition(startHIndex)
                startHourAdapter.selectPosition = startHIndex
                startHourAdapter.notifyItemChanged(startHIndex)

                val endHIndex = endHourAdapter.items.indexOf(endH)
                endHourAdapter.selectPosition = endHIndex
                endHourAdapter.notifyItemChanged(endHIndex)
                hourEnd.scrollToPosition(endHIndex)

                val startMIndex = startMinAdapter.items.indexOf(startM)
                startMinAdapter.selectPosition = startMIndex
                startMinAdapter.notifyItemChanged(startMIndex)
                minuteStart.scrollToPosition(startMIndex)

                val endMIndex = endMinAdapter.items.indexOf(endM)
                minuteEnd.scrollToPosition(endMIndex)
                endMinAdapter.selectPosition = endMIndex
                endMinAdapter.notifyItemChanged(endMIndex)
            }
            // Turns the highlighted labels back into digits by cutting at the unit character. For
            // example, "22时" and "05分" become the start time "22:05:00". Every request sent from
            // here carries status "1", and the popup closes right after sending.
            confirmTv.setOnClickListener {
                val startH = startHourAdapter.items[startHourAdapter.selectPosition].split("时")[0]
                val startM = startMinAdapter.items[startMinAdapter.selectPosition].split("分")[0]
                val endH = endHourAdapter.items[endHourAdapter.selectPosition].split("时")[0]
                val endM = endMinAdapter.items[endMinAdapter.selectPosition].split("分")[0]
                //调用api发送时间发生改变
                val docSetUpReq = DocSetUpReq(item.typeCode).apply {
                    dataId = item.dataId
                    startTime = "$startH:$startM:00"
                    endTime = "$endH:$endM:00"
                    recStatus = "1"
                }
                mViewModel.docDNDSet(docSetUpReq)
                dismiss()
            }
        }

        inner class DateAdapter :
            BaseQuickAdapter<String, QuickViewHolder>() {
            /**
             * Starts at 0, so the first label is highlighted until preselection or a picker
             * callback moves it.
             */
            var selectPosition = 0
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: String?
            ) {
                // The row whose adapter position equals selectPosition gets the primary color and
                // all other rows get black. This is why callers must rebind the rows after
                // changing selectPosition.
                holder.setText(R.id.tv, item).setTextColorRes(
                    R.id.tv,
                    if (holder.absoluteAdapterPosition == selectPosition) com.dy120.module.common.R.color.colorPrimary else com.dy120.module.common.R.color.colorBlack
                )
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.home_item_dnd_date_picker, parent)
            }

        }
    }
}
