/*
 * Binds each AdvisoryRecord into one chat-list row: an unread badge, patient name and optional
 * age, a preview of the latest message with a relative time, a gender-based portrait, and a tap
 * that opens the chat. The preview and time come from messageVo when it exists; without it the row
 * falls back to organName and updateTime. onCreateViewHolder inflates every row from one layout,
 * and onBindViewHolder sets each of these views on every branch, so a recycled row keeps nothing
 * of the record it showed before.
 */
package com.dy120.module.home.page.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.home.AdvisoryRecord
import com.dy120.module.entity.home.ContentData
import com.dy120.module.home.R

class HomeMessageAdapter : BaseQuickAdapter<AdvisoryRecord, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: AdvisoryRecord?) {
        if (item == null) return
        val tvUnread = holder.getView<TextView>(R.id.tvUnread)
        // A positive count shows the badge, e.g. 3 shows "3"; zero or a negative count hides it
        // with GONE so it takes no space.
        if (item.unReadNum > 0) {
            tvUnread.visibility = View.VISIBLE
            tvUnread.text = item.unReadNum.toString()
        } else {
            tvUnread.visibility = View.GONE
        }
        holder.setText(R.id.tvName, item.patientName)

        val tvAge = holder.getView<TextView>(R.id.tvAge)
        // A non-null age gets the 岁 suffix, e.g. 45 becomes "45岁"; a null age hides the view.
        if (item.age != null) {
            tvAge.visibility = View.VISIBLE
            tvAge.text = "${item.age}岁"
        } else {
            tvAge.visibility = View.GONE
        }
        val messageVo = item.messageVo
        if (messageVo != null) {
            // TEXT shows the message itself, SOUND and PICTURE show fixed bracketed labels, CUSTOM
            // unwraps its payload, and any other type shows organName.
            val str = when (messageVo.msgType) {
                "TEXT" -> messageVo.message
                "SOUND" -> "[语音]"
                "PICTURE" -> "[图片]"
                "CUSTOM" -> {
                    val data = messageVo.messageContent?.data
                    val value = data?.value
                    // A ContentData payload shows its content; any other payload shows its
                    // toString(), and a missing payload shows an empty string.
                    if (value is ContentData) {
                        value.content
                    } else {
                        value?.toString() ?: ""
                    }
                }

                else -> {
                    item.organName
                }
            }
            holder.setText(R.id.tvContent, str)
            // msgTime is parsed by TimeUtils.string2Millis in its default format and turned into
            // relative chat time; a null msgTime sets null text.
            holder.setText(
                R.id.tvDate,
                messageVo.msgTime?.let { GetTimeAgo.getChatTimeAgo(TimeUtils.string2Millis(it)) })
        } else {
            // Without a message, updateTime goes through toLong() and is passed as millis to the
            // same relative-time helper.
            holder.setText(R.id.tvDate, item.updateTime?.toLong()?.let {
                GetTimeAgo.getChatTimeAgo(it)
            })
            holder.setText(R.id.tvContent, item.organName)
        }
        val ivPortrait = holder.getView<ImageView>(R.id.ivPortrait)
        val portrait = PortraitUtils.getPatientPortrait(item.gender)
        // Coil loads the portrait asynchronously and writes it into ivPortrait when it is ready.
        Coil.imageLoader(ivPortrait.context)
            .enqueue(ImageRequest.Builder(ivPortrait.context).data(portrait).target(ivPortrait).build())

        // The listener is replaced on every bind, so a recycled row never opens the previous
        // record's chat.
        holder.itemView.setOnClickListener {
            // Copying into locals lets the null checks smart-cast them; navChat runs only when all
            // three ids are present, otherwise the tap does nothing.
            val admId = item.admId
            val cardId = item.cardId
            val servCode = item.servCode
            if (admId != null && cardId != null && servCode != null) {
                RouteNav.navChat(admId, cardId, servCode)
            }

        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // viewType is ignored, so every row uses the same layout.
        return QuickViewHolder(R.layout.home_item_message, parent)
    }
}
