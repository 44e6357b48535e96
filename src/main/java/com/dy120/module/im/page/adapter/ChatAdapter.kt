/*
 * Renders a chat conversation in a RecyclerView by turning each UIKitMessageBean into a view type
 * in the init block, where every type has its own listener object that inflates a binding and
 * fills it on bind. Text, image and sound rows are drawn on the sender or receiver side according
 * to isSelf. Their content comes from SDK messages or from remote history records, chosen by
 * msgSource. Custom messages become system rows or business cards chosen by bizMsgType and
 * businessCode. Shared helpers load images and portraits through Coil, play voice through the
 * single AudioPlayer, and show the revoke popup for recent own messages. doctorId, patientId,
 * organId and emrOrderStatus are read only inside click listeners, so they need to be set before
 * the user taps a card, not before binding.
 */
package com.dy120.module.im.page.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.dy120.lib.base.extra.isNotNullOrEmpty
import com.dy120.module.common.route.RouteNav
import com.dy120.module.common.utils.GetTimeAgo
import com.dy120.module.common.utils.LoginHelper
import com.dy120.module.common.utils.PortraitUtils
import com.dy120.module.entity.im.BizData
import com.dy120.module.im.databinding.ImItemCardDiagnosisBinding
import com.dy120.module.im.databinding.ImItemCardEndAdmissionBinding
import com.dy120.module.im.databinding.ImItemCardExaminationBinding
import com.dy120.module.im.databinding.ImItemCardHistoryMedicalBinding
import com.dy120.module.im.databinding.ImItemCardMedicineBinding
import com.dy120.module.im.databinding.ImItemCardOrderBinding
import com.dy120.module.im.databinding.ImItemCardPresBackBinding
import com.dy120.module.im.databinding.ImItemCardRecommendDoctorBinding
import com.dy120.module.im.databinding.ImItemCardReportBinding
import com.dy120.module.im.databinding.ImItemCardSucMedicalBinding
import com.dy120.module.im.databinding.UikitItemCardBinding
import com.dy120.module.im.databinding.UikitItemImageBinding
import com.dy120.module.im.databinding.UikitItemSoundBinding
import com.dy120.module.im.databinding.UikitItemSystemBinding
import com.dy120.module.im.databinding.UikitItemTextBinding
import com.dy120.module.im.page.DoctorIntroductionActivity
import com.dy120.module.im.uikit.bean.UIKitImageBean
import com.dy120.module.im.uikit.bean.UIKitMessageBean
import com.dy120.module.im.uikit.bean.UIKitSoundBean
import com.dy120.module.im.uikit.bean.UIKitUserBean
import com.dy120.module.im.uikit.widget.RevokeMessagePopup
import com.dy120.module.im.utils.AudioPlayer
import com.tencent.imsdk.v2.V2TIMSoundElem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Each holder class sits beside the listener that creates and binds it. The adapter itself keeps
 * only shared settings: the session ids, the revoke listener, the corner radius, the time-gap
 * threshold and the coroutine scope for downloads.
 */
class ChatAdapter : BaseMultiItemAdapter<UIKitMessageBean>() {
    /**
     * Session ids set by the owning screen and read only when a card is tapped. The order card
     * forces all three with !!, so tapping it while any of them is null throws.
     */
    var doctorId: String? = null
    var patientId: String? = null
    var organId: String? = null
    /**
     * Chooses between editing and viewing the record on the end-admission and success cards: null
     * or any value but 1 opens the editor, and 1 opens the detail page. The examination card
     * passes it on unchanged.
     */
    var emrOrderStatus: Int? = null
    /**
     * Copied onto each revoke popup at the moment it is shown, so a change here takes effect on
     * the next long press.
     */
    var revokeListener: RevokeMessagePopup.IClickListener? = null
    /**
     * Corner radius used for all four corners of message images and portraits: 8dp converted once
     * to pixels when the adapter is built.
     */
    private val round: Float = ConvertUtils.dp2px(8f).toFloat()
    /**
     * Threshold for the time header. A row shows its time only when timeSpan is strictly greater
     * than this, so a timeSpan of 601 shows the header and 600 hides it.
     */
    private val span = 600

    /**
     * One text row binding holds both the sender and the receiver layouts; bind hides one side and
     * shows the other.
     */
    class TextViewHolder(val binding: UikitItemTextBinding) : RecyclerView.ViewHolder(binding.root)
    private val textItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, TextViewHolder> {
        override fun onBind(holder: TextViewHolder, position: Int, item: UIKitMessageBean?) {
            // A null item returns before any view is touched, so the holder keeps whatever it
            // showed last.
            if (item == null) return
            val msgTime = item.msgTime
            // Holders are reused, so the header is set to GONE in both failing cases: a small gap
            // and a null msgTime. A row needs both a large gap and a time to show it. Every bind
            // below repeats this block.
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            // Own messages use the sender half and hide the receiver half and its portrait; the
            // else branch does the reverse. Both branches set all four views because a recycled
            // holder may carry the other side's visibility.
            if (item.isSelf) {
                holder.binding.llReceiver.visibility = View.GONE
                holder.binding.ivReceiverPortrait.visibility = View.GONE

                holder.binding.llSender.visibility = View.VISIBLE
                holder.binding.ivSenderPortrait.visibility = View.VISIBLE

                // The portrait is loaded before the text; loadPortrait does nothing when userBean
                // is null.
                loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
                // SDK history carries the text in the IM message's text element, while remote
                // history carries it in msgContent.
                if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                    item.imMsg?.let {
                        holder.binding.tvSenderMsg.text = it.textElem.text
                    }
                } else if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_REMOTE) {
                    item.remoteMsg?.let {
                        holder.binding.tvSenderMsg.text = it.msgContent
                    }
                }

                // A status of 1 shows and plays the send indicator. Any other value hides it with
                // INVISIBLE, which keeps its layout space, and stops the animation so a recycled
                // row does not keep it running.
                if (1 == item.status) {
                    holder.binding.sendStatus.visibility = View.VISIBLE
                    holder.binding.sendStatus.playAnimation()
                } else {
                    holder.binding.sendStatus.visibility = View.INVISIBLE
                    holder.binding.sendStatus.cancelAnimation()
                }
                // Long press offers revoke. SDK messages pass the SDK id, false and the SDK
                // timestamp; every other source passes the remote id, true and the remote
                // timestamp. showRevokePopup drops the request when the id or the timestamp is
                // missing.
                holder.binding.tvSenderMsg.setOnLongClickListener {
                    if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                        showRevokePopup(item.imMsg?.msgID, false, item.imMsg?.timestamp, holder.binding.tvSenderMsg)
                    } else {
                        showRevokePopup(item.remoteMsg?.msgId, true, item.remoteMsg?.timestamp, holder.binding.tvSenderMsg)
                    }
                    // Returns false, so the long press is not reported as consumed and Android
                    // still delivers a click on release. The image and sound rows return true
                    // instead.
                    false
                }
            } else {
                holder.binding.llReceiver.visibility = View.VISIBLE
                holder.binding.ivReceiverPortrait.visibility = View.VISIBLE

                holder.binding.llSender.visibility = View.GONE
                holder.binding.ivSenderPortrait.visibility = View.GONE

                // Received text fills the receiver view by the same msgSource rule as the sender
                // branch.
                loadPortrait(holder.binding.ivReceiverPortrait, item.userBean)
                if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                    item.imMsg?.let {
                        holder.binding.tvReceiverMsg.text = it.textElem.text
                    }
                } else if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_REMOTE) {
                    item.remoteMsg?.let {
                        holder.binding.tvReceiverMsg.text = it.msgContent
                    }
                }
            }
        }

        /**
         * The binding is inflated with attachToParent false because RecyclerView attaches the item
         * view itself. Every onCreate below follows the same pattern.
         */
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextViewHolder {
            return TextViewHolder(
                UikitItemTextBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }

    class ImageViewHolder(val binding: UikitItemImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Same two-sided layout as the text row, but each side is a single image view, and the content
     * always comes from item.image whatever msgSource is.
     */
    private val imageItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, ImageViewHolder> {
        override fun onBind(holder: ImageViewHolder, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            if (item.isSelf) {
                holder.binding.ivReceiverMsg.visibility = View.GONE
                holder.binding.ivReceiverPortrait.visibility = View.GONE

                holder.binding.ivSenderMsg.visibility = View.VISIBLE
                holder.binding.ivSenderPortrait.visibility = View.VISIBLE

                loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
                // loadImage also sets the tap-to-preview listener on the view, so images on both
                // sides respond to taps.
                item.image?.let {
                    loadImage(holder.binding.ivSenderMsg, it)
                }

                // The send indicator follows the same status rule as the text row: 1 plays it,
                // anything else hides it and stops it.
                if (1 == item.status) {
                    holder.binding.sendStatus.visibility = View.VISIBLE
                    holder.binding.sendStatus.playAnimation()
                } else {
                    holder.binding.sendStatus.visibility = View.INVISIBLE
                    holder.binding.sendStatus.cancelAnimation()
                }
                // Returns true to consume the long press, so the tap-to-preview listener set by
                // loadImage does not also fire on release.
                holder.binding.ivSenderMsg.setOnLongClickListener {
                    if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                        showRevokePopup(item.imMsg?.msgID, false, item.imMsg?.timestamp, holder.binding.ivSenderMsg)
                    } else {
                        showRevokePopup(item.remoteMsg?.msgId, true, item.remoteMsg?.timestamp, holder.binding.ivSenderMsg)
                    }
                    true
                }
            } else {
                holder.binding.ivReceiverMsg.visibility = View.VISIBLE
                holder.binding.ivReceiverPortrait.visibility = View.VISIBLE

                holder.binding.ivSenderMsg.visibility = View.GONE
                holder.binding.ivSenderPortrait.visibility = View.GONE

                loadPortrait(holder.binding.ivReceiverPortrait, item.userBean)
                item.image?.let {
                    loadImage(holder.binding.ivReceiverMsg, it)
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(
                UikitItemImageBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }

    class SoundViewHolder(val binding: UikitItemSoundBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Created on first use by playRemoteSound. Coroutines launched in it run on the main
     * dispatcher.
     */
    private val scope: CoroutineScope by lazy { MainScope() }
    /**
     * Each side has its own clickable container and duration label. A tap plays the voice with
     * that side's animated icon; only the sender container also gets the revoke long press.
     */
    private val soundItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, SoundViewHolder> {
        override fun onBind(holder: SoundViewHolder, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }

            if (item.isSelf) {
                holder.binding.llReceiver.visibility = View.GONE
                holder.binding.ivReceiverPortrait.visibility = View.GONE

                holder.binding.llSender.visibility = View.VISIBLE
                holder.binding.ivSenderPortrait.visibility = View.VISIBLE

                loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
                item.sound?.let {
                    // The duration is shown as the raw number with an s suffix, so a duration of 7
                    // gives "7s". If item.sound is null, the label keeps its previous text.
                    holder.binding.tvSenderDuration.text = "${it.duration}s"
                }
                // item.sound is read when the tap happens, not at bind time. SDK messages play
                // from the SDK sound element; remote messages need item.sound and play only when
                // both its url and path are set.
                holder.binding.llSender.setOnClickListener {
                    val sound = item.sound
                    if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                        item.imMsg?.let {
                            playSound(holder.binding.ivSenderSound, it.soundElem)
                        }
                    } else if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_REMOTE) {
                        if (null != sound) {
                            playRemoteSound(holder.binding.ivSenderSound, sound)
                        }
                    }
                }

                // Returns true, so a long press on the sender container opens the revoke popup
                // without also starting playback through its click listener.
                holder.binding.llSender.setOnLongClickListener {
                    if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                        showRevokePopup(item.imMsg?.msgID, false, item.imMsg?.timestamp, holder.binding.llSender)
                    } else {
                        showRevokePopup(item.remoteMsg?.msgId, true, item.remoteMsg?.timestamp, holder.binding.llSender)
                    }
                    true
                }
            } else {
                holder.binding.llReceiver.visibility = View.VISIBLE
                holder.binding.ivReceiverPortrait.visibility = View.VISIBLE

                holder.binding.llSender.visibility = View.GONE
                holder.binding.ivSenderPortrait.visibility = View.GONE

                loadPortrait(holder.binding.ivReceiverPortrait, item.userBean)
                // Received voice fills the receiver duration label with the same number-plus-s
                // format.
                item.sound?.let {
                    holder.binding.tvReceiverDuration.text = "${it.duration}s"
                }
                // Same playback rules as the sender side, animating the receiver's icon.
                holder.binding.llReceiver.setOnClickListener {
                    val sound = item.sound
                    if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_SDK) {
                        item.imMsg?.let {
                            playSound(holder.binding.ivReceiverSound, it.soundElem)
                        }
                    } else if (item.msgSource == UIKitMessageBean.SOURCE_HISTORY_REMOTE) {
                        if (null != sound) {
                            playRemoteSound(holder.binding.ivReceiverSound, sound)
                        }
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SoundViewHolder {
            return SoundViewHolder(
                UikitItemSoundBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }

    class SystemViewHolder(val binding: UikitItemSystemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * System rows have no sides and no portrait. The text is BizData.content when the payload is a
     * BizData, and the payload's toString otherwise. A customData whose data is null throws here
     * because of the !!.
     */
    private val systemItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, SystemViewHolder> {
        override fun onBind(holder: SystemViewHolder, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            item.customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvSystemMsg.text = value.content
                } else {
                    holder.binding.tvSystemMsg.text = value.toString()
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SystemViewHolder {
            return SystemViewHolder(
                UikitItemSystemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }

    class CardViewHolder(val binding: UikitItemCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Fallback row for the CUSTOMER type. It fills only the time header, so every message kind
     * without its own type is drawn with this layout and nothing but a time.
     */
    private val cardItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, CardViewHolder> {
        override fun onBind(holder: CardViewHolder, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CardViewHolder {
            return CardViewHolder(
                UikitItemCardBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * View type ids passed to addItemType. They differ from the msgType values read in
     * onItemViewType, although 1, 3 and 4 happen to match; msgType 2 can lead to any card type.
     * CARD_VERIFY_FAIL is drawn by the prescription-return card.
     */
    companion object {
        private const val TEXT = 1
        private const val CUSTOMER = 2
        private const val IMAGE = 3
        private const val SOUND = 4
        private const val SYSTEM = 6
        private const val CARD = 5
        private const val CARD_ORDER = 11
        private const val CARD_HISTORY_MEDICAL = 12
        private const val CARD_END_ADMISSION = 13
        private const val CARD_DOCTOR_DIAGNOSIS = 14
        private const val CARD_RECOMMEND_DOCTOR = 15
        private const val CARD_ARC = 16
        private const val CARD_DOCTOR_OBTAIN_DRUG = 17
        private const val CARD_ADM_REPORT = 18
        private const val CARD_SUC_MEDICAL = 19
        private const val CARD_VERIFY_FAIL = 20
    }

    class CardOrderVH(val binding: ImItemCardOrderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The order card shows the tag, description and requirement type. On tap it opens the order
     * detail with the payload's admissionId and the adapter's three ids, all forced with !!, so
     * the tap throws if any of them is null. The last argument is a fixed string.
     */
    private val cardItemOrder = object : OnMultiItemAdapterListener<UIKitMessageBean, CardOrderVH> {
        override fun onBind(holder: CardOrderVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            item.customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvTagName.text = value.tagName
                    holder.binding.tvDescription.text = value.description
                    holder.binding.tvRequireType.text = value.requireType
                    holder.itemView.setOnClickListener { _ ->
                        RouteNav.navReceiveOrderDetail(
                            value.admissionId!!,
                            doctorId!!,
                            organId!!,
                            patientId!!,
                            "zxmz"
                        )
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CardOrderVH {
            return CardOrderVH(
                ImItemCardOrderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    class CardHistoryMedicalVH(val binding: ImItemCardHistoryMedicalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Fills the content view by the same rule as the system row: BizData.content, or toString for
     * any other payload.
     */
    private val cardItemHistoryMedical = object : OnMultiItemAdapterListener<UIKitMessageBean, CardHistoryMedicalVH> {
        override fun onBind(holder: CardHistoryMedicalVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            item.customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvContent.text = value.content
                } else {
                    holder.binding.tvContent.text = value.toString()
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CardHistoryMedicalVH {
            return CardHistoryMedicalVH(
                ImItemCardHistoryMedicalBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }

    class EndAdmissionViewHolder(val binding: ImItemCardEndAdmissionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both button listeners are set on every bind and read customData and the adapter fields only
     * when tapped. Changing emrOrderStatus after binding therefore still changes which screen
     * opens.
     */
    private val endAdmissionItemOrder = object : OnMultiItemAdapterListener<UIKitMessageBean, EndAdmissionViewHolder> {
        override fun onBind(holder: EndAdmissionViewHolder, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }

            holder.binding.btnEmr.setOnClickListener {
                item.customData?.let {
                    val value = it.data!!.value
                    if (value is BizData) {
                        // For example, emrOrderStatus null or 0 leads to navEditEmr and 1 leads to
                        // navEmrDetail; either way nothing happens when admId is null. The organ
                        // code is taken from LoginHelper at tap time.
                        if (emrOrderStatus == null || 1 != emrOrderStatus) {
                            value.admId?.let { it1 ->
                                RouteNav.navEditEmr(it1, LoginHelper.getOrganCode())
                            }
                        } else {
                            value.admId?.let { it1 ->
                                RouteNav.navEmrDetail(it1, LoginHelper.getOrganCode())
                            }
                        }
                    }
                }
            }

            holder.binding.btnPatientInfo.setOnClickListener {
                // All three ids are checked before the call, so a tap while any of them is missing
                // does nothing instead of throwing.
                if (patientId != null && doctorId != null && organId != null) {
                    RouteNav.navPatientInfo(
                        doctorId!!,
                        organId!!,
                        patientId!!
                    )
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EndAdmissionViewHolder {
            return EndAdmissionViewHolder(
                ImItemCardEndAdmissionBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }
    }

    class RecommendDoctorVH(val binding: ImItemCardRecommendDoctorBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Card that recommends a doctor. It uses customData?.data?.let, so a missing data object skips
     * the fill instead of throwing as most other cards do.
     */
    private val recommendDoctorItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, RecommendDoctorVH> {
        override fun onBind(holder: RecommendDoctorVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            // This card always shows the sender portrait; there is no sender/receiver split.
            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)

            val customData = item.customData
            customData?.data?.let {
                val value = it.value
                if (value is BizData) {
                    val doctorPortrait = holder.binding.ivDoctorPortrait
                    // The doctor photo is loaded without rounded corners. When loading fails, Coil
                    // shows the default doctor portrait for the payload's gender.
                    val loader = Coil.imageLoader(doctorPortrait.context)
                    val request = ImageRequest.Builder(doctorPortrait.context)
                        .data(value.headPortraits)
                        .target(doctorPortrait)
                        .error(PortraitUtils.getDefaultDoctorPortrait(value.gender))
                        .build()
                    loader.enqueue(request)
                    holder.binding.tvDoctorName.text = value.doctorName
                    holder.binding.tvTitleName.text = value.titelName
                    holder.binding.tvDeptName.text = value.deptName
                    holder.binding.tvOrganName.text = value.organName
                    // Tapping the doctor block starts DoctorIntroductionActivity with a doctorId
                    // extra, and a null doctorId makes the tap do nothing. Here context resolves
                    // to the adapter's context property.
                    holder.binding.llDoctorInfo.setOnClickListener { _ ->
                        val docId = value.doctorId ?: return@setOnClickListener
                        val intent = Intent(context, DoctorIntroductionActivity::class.java)
                        intent.putExtra("doctorId", docId)
                        context.startActivity(intent)
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecommendDoctorVH {
            return RecommendDoctorVH(
                ImItemCardRecommendDoctorBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    class DoctorDiagnosisVH(val binding: ImItemCardDiagnosisBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The diagnosis card puts the message time header in tvSendDate, because tvTime in this layout
     * receives the diagnosisDate text below.
     */
    private val doctorDiagnosisItem = object : OnMultiItemAdapterListener<UIKitMessageBean, DoctorDiagnosisVH> {
        override fun onBind(holder: DoctorDiagnosisVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvSendDate.visibility = View.VISIBLE
                    holder.binding.tvSendDate.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvSendDate.visibility = View.GONE
                }
            } else {
                holder.binding.tvSendDate.visibility = View.GONE
            }

            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    // diagnosisDate and diagnosisContent are shown exactly as given, with no
                    // formatting.
                    holder.binding.tvTime.text = value.diagnosisDate
                    holder.binding.tvResult.text = value.diagnosisContent
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): DoctorDiagnosisVH {
            return DoctorDiagnosisVH(
                ImItemCardDiagnosisBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

    }

    class ArcVH(val binding: ImItemCardExaminationBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Examination card: fills the advice date, the diagnosis result and the inspection text, shows
     * a status tag, and opens the advice detail on tap.
     */
    private val arcItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, ArcVH> {
        override fun onBind(holder: ArcVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }

            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvDocAdviceDate.text = value.docAdviceDate
                    holder.binding.tvDiagnosisResult.text = value.diagnosisResult
                    holder.binding.tvInspectionCheck.text = value.inspectionCheck

                    // The tag image shows only when cardStatus is 3; any other value, null
                    // included, hides it again on a recycled holder.
                    if (3 == value.cardStatus) {
                        holder.binding.ivStatusTag.visibility = View.VISIBLE
                    } else {
                        holder.binding.ivStatusTag.visibility = View.GONE
                    }
                    // The tap opens the advice detail only when both admId and emrOrderStatus are
                    // known; otherwise it does nothing.
                    holder.itemView.setOnClickListener { _ ->
                        if (value.admId != null && emrOrderStatus != null) {
                            RouteNav.navMedicalAdviceDetail(value.admId!!, emrOrderStatus!!)
                        }
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ArcVH {
            return ArcVH(
                ImItemCardExaminationBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    class PresVH(val binding: ImItemCardMedicineBinding) : RecyclerView.ViewHolder(binding.root)

    private val presItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, PresVH> {
        override fun onBind(holder: PresVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    // presDate is treated as epoch milliseconds and formatted by TimeUtils with
                    // the yyyy-MM-dd HH:mm:ss pattern in the device's default time zone.
                    holder.binding.tvPresDate.text = TimeUtils.millis2String(value.presDate, "yyyy-MM-dd HH:mm:ss")
                    holder.binding.tvDiagnostic.text = value.diagnostic
                    holder.binding.tvDrugName.text = value.drugName
                    // The whole row is clickable and opens navEPresDetail with mosDrugId; a null
                    // id makes the tap do nothing.
                    holder.itemView.setOnClickListener { _ ->
                        value.mosDrugId?.let { it1 ->
                            RouteNav.navEPresDetail(it1)
                        }
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PresVH {
            return PresVH(
                ImItemCardMedicineBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

    }

    class AdmReportVH(val binding: ImItemCardReportBinding) : RecyclerView.ViewHolder(binding.root)

    private val admReportItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, AdmReportVH> {
        override fun onBind(holder: AdmReportVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }

            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvAppointTime.text = value.appointTime
                    holder.binding.tvReportTime.text = value.reportTime
                    // Builds the Chinese sentence by inserting value.sum and value.index as they
                    // are; a null value prints as the word null.
                    holder.binding.tvReportDescription.text = "该时段共${value.sum}位患者，该患者序列号为${value.index}"
                }
            }

        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdmReportVH {
            return AdmReportVH(
                ImItemCardReportBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

    }

    class SucMedicalVH(val binding: ImItemCardSucMedicalBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Success card: shows the finish date, the department and the diagnosis, and on tap opens the
     * record editor or the record detail.
     */
    private val sucMedicalItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, SucMedicalVH> {
        override fun onBind(holder: SucMedicalVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            loadPortrait(holder.binding.ivSenderPortrait, item.userBean)
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    // tvFinishDate is cleared when finishDate is absent.
                    holder.binding.tvFinishDate.text = value.finishDate?.let { it1 ->
                        TimeUtils.millis2String(it1, "yyyy-MM-dd HH:mm:ss")
                    } ?: ""
                    holder.binding.tvDeptName.text = value.deptName
                    holder.binding.tvDiagnose.text = value.diagnose
                    // The tap needs emrOrderStatus to be set and takes the admission id from
                    // customData.admissionId, not from the BizData payload. After that, 1 opens
                    // the record detail and any other value opens the editor.
                    holder.itemView.setOnClickListener {
                        if (emrOrderStatus != null) {
                            val admId = item.customData?.admissionId
                            if (admId != null) {
                                if (emrOrderStatus == null || 1 != emrOrderStatus) {
                                    RouteNav.navEditEmr(admId, LoginHelper.getOrganCode())
                                } else {
                                    RouteNav.navEmrDetail(
                                        admId,
                                        LoginHelper.getOrganCode()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SucMedicalVH {
            return SucMedicalVH(
                ImItemCardSucMedicalBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    class PresBackVH(val binding: ImItemCardPresBackBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Drawn for the drug_verify_fail code. It shows the content, and only btnDetail gets a
     * listener, which opens navEPresDetail with mainId. No click listener is set on the whole row.
     */
    private val presBackItemType = object : OnMultiItemAdapterListener<UIKitMessageBean, PresBackVH> {
        override fun onBind(holder: PresBackVH, position: Int, item: UIKitMessageBean?) {
            if (item == null) return
            val msgTime = item.msgTime
            if (item.timeSpan > span) {
                if (msgTime != null) {
                    holder.binding.tvTime.visibility = View.VISIBLE
                    holder.binding.tvTime.text = GetTimeAgo.getChatTimeAgo(msgTime)
                } else {
                    holder.binding.tvTime.visibility = View.GONE
                }
            } else {
                holder.binding.tvTime.visibility = View.GONE
            }
            val customData = item.customData
            customData?.let {
                val value = it.data!!.value
                if (value is BizData) {
                    holder.binding.tvContent.text = value.content
                    holder.binding.btnDetail.setOnClickListener {
                        value.mainId?.let { it1 ->
                            RouteNav.navEPresDetail(it1)
                        }
                    }
                }
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PresBackVH {
            return PresBackVH(
                ImItemCardPresBackBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

    }

    /**
     * Registers one listener per view type and then the lookup. BaseMultiItemAdapter runs onCreate
     * and onBind of whichever listener is registered for the id returned by onItemViewType.
     */
    init {
        addItemType(TEXT, textItemType)
        addItemType(IMAGE, imageItemType)
        addItemType(SOUND, soundItemType)
        addItemType(SYSTEM, systemItemType)
        addItemType(CUSTOMER, cardItemType)
        addItemType(CARD_ORDER, cardItemOrder)
        addItemType(CARD_HISTORY_MEDICAL, cardItemHistoryMedical)
        addItemType(CARD_END_ADMISSION, endAdmissionItemOrder)
        addItemType(CARD_DOCTOR_DIAGNOSIS, doctorDiagnosisItem)
        addItemType(CARD_RECOMMEND_DOCTOR, recommendDoctorItemType)
        addItemType(CARD_ARC, arcItemType)
        addItemType(CARD_DOCTOR_OBTAIN_DRUG, presItemType)
        addItemType(CARD_ADM_REPORT, admReportItemType)
        addItemType(CARD_SUC_MEDICAL, sucMedicalItemType)
        addItemType(CARD_VERIFY_FAIL, presBackItemType)
        // Maps each message to a view type id. Every id returned here must be one registered with
        // addItemType above.
        onItemViewType { i, list ->
            val bean = list[i] as UIKitMessageBean
            // Trace for msgType 2: bizMsgType OTHER with businessCode arc gives CARD_ARC, and
            // bizMsgType SYSTEM gives SYSTEM. No customData, a null bizMsgType or any other
            // bizMsgType each give CUSTOMER.
            when (bean.msgType) {
                1 -> {
                    TEXT
                }

                2 -> {
                    if (bean.customData != null) {
                        bean.customData!!.let {
                            if (it.bizMsgType != null) {
                                when (it.bizMsgType) {
                                    "OTHER" -> {
                                        // businessCode is forced with !!, so an OTHER message
                                        // without a code throws while the list asks for its view
                                        // type.
                                        getCardItemType(it.businessCode!!)
                                    }

                                    "SYSTEM" -> {
                                        SYSTEM
                                    }

                                    else -> {
                                        CUSTOMER
                                    }
                                }
                            } else {
                                CUSTOMER
                            }
                        }
                    } else {
                        CUSTOMER
                    }
                }

                3 -> {
                    IMAGE
                }

                4 -> {
                    SOUND
                }

                // Other elements (a file, a video...) take the row of a message not shown here.
                else -> {
                    CUSTOMER
                }
            }
        }
    }

    // Maps the business code of a custom message to its card view type.
    private fun getCardItemType(code: String): Int {
        // Matching is exact and case-sensitive, and unknown codes fall back to CUSTOMER. Adding a
        // card therefore needs an entry here, a constant, and a registration in init.
        return when (code) {
            "recommend" -> CARD_RECOMMEND_DOCTOR
            "order" -> CARD_ORDER
            "history_medical_info" -> CARD_HISTORY_MEDICAL
            "end_admission" -> CARD_END_ADMISSION
            "drug_verify_fail" -> CARD_VERIFY_FAIL
            "doctor_diagnosis" -> CARD_DOCTOR_DIAGNOSIS
            "doctor_obtain_drug" -> CARD_DOCTOR_OBTAIN_DRUG
            "suc_medical" -> CARD_SUC_MEDICAL
            "adm_report" -> CARD_ADM_REPORT
            "arc" -> CARD_ARC
            else -> CUSTOMER
        }
    }

    /**
     * Loads the local path when it is non-empty and the thumbnail URL otherwise. For example, a
     * null or empty localImagePath loads thumbImageUrl. Both go through the same rounded-corner
     * request.
     */
    private fun loadImage(imageView: ImageView, img: UIKitImageBean) {
        val url = if (img.localImagePath.isNotNullOrEmpty()) {
            img.localImagePath
        } else {
            img.thumbImageUrl
        }
        // Coil's enqueue is asynchronous and targets the view, so the picture appears after bind
        // returns.
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .transformations(RoundedCornersTransformation(round, round, round, round))
            .build()
        loader.enqueue(request)

        // A tap previews only the original URL, so an image with just a local path or a thumbnail
        // ignores taps.
        imageView.setOnClickListener {
            if (img.originalImageUrl.isNotNullOrEmpty()) {
                RouteNav.navPreviewImage(arrayListOf(img.originalImageUrl!!))
            }
        }
    }

    /**
     * A null userBean returns without changing the view.
     */
    private fun loadPortrait(portrait: ImageView, userBean: UIKitUserBean?) {
        userBean ?: return

        // With no portrait URL, type 1 gets the default doctor portrait for the gender and any
        // other type gets the patient portrait. Both paths apply the same rounded corners.
        if (userBean.portraitUrl.isNotNullOrEmpty()) {
            val loader = Coil.imageLoader(portrait.context)
            val request = ImageRequest.Builder(portrait.context)
                .data(userBean.portraitUrl)
                .target(portrait)
                .transformations(RoundedCornersTransformation(round, round, round, round))
                .build()
            loader.enqueue(request)
        } else {
            val res = if (1 == userBean.type) {
                PortraitUtils.getDefaultDoctorPortrait(userBean.gender)
            } else {
                PortraitUtils.getPatientPortrait(userBean.gender)
            }
            val loader = Coil.imageLoader(portrait.context)
            val request = ImageRequest.Builder(portrait.context)
                .data(res)
                .target(portrait)
                .transformations(RoundedCornersTransformation(round, round, round, round))
                .build()
            loader.enqueue(request)
        }
    }

    /**
     * Plays only when the bean has both url and path. If the file exists, any playback in progress
     * is stopped first, because every row shares the single AudioPlayer instance.
     */
    private fun playRemoteSound(image: ImageView, sound: UIKitSoundBean) {
        val url = sound.url
        val path = sound.path
        if (url != null && path != null) {
            if (FileUtils.isFileExists(path)) {
                if (AudioPlayer.getInstance().isPlaying) {
                    AudioPlayer.getInstance().stopPlay()
                }
                // The icon's drawable must be an AnimationDrawable, or the cast throws. The
                // animation starts before playback, and the same drawable is passed to
                // SoundCompletion along with the start call.
                val drawable = image.drawable as AnimationDrawable
                drawable.start()
                AudioPlayer.getInstance().startPlay(path, SoundCompletion(drawable))
            } else if (FileUtils.createOrExistsFile(path)) {
                // Not on the device yet: download it to path, then play it (RemoteSoundCollector).
                scope.launch {
                    // downloadRemoteSound runs inside a coroutine launched on the adapter's
                    // MainScope, so the tap handler returns at once.
                    downloadRemoteSound(sound, image)
                }
            }
        }
    }

    /**
     * SDK voice: the icon starts animating at once, and getUrl fetches the sound URL
     * asynchronously, handing the drawable to SoundValueCallback. The same AnimationDrawable cast
     * rule applies.
     */
    private fun playSound(image: ImageView, sound: V2TIMSoundElem) {
        val drawable = image.drawable as AnimationDrawable
        drawable.start()
        sound.getUrl(SoundValueCallback(drawable))
    }

    /**
     * Revoke is offered only within 120 seconds of sending. The timestamp is compared in seconds
     * against the current time in milliseconds divided by 1000. For example, with time 1000 and
     * now 1100 the difference is 100 and the popup shows; with now 1121 it is 121 and nothing
     * happens.
     */
    private fun showRevokePopup(msgId: String?, isServiceMsg: Boolean, time: Long?, view: View) {
        if (msgId == null) return
        if (time == null) return
        val currentTimestamp = System.currentTimeMillis() / 1000
        if (currentTimestamp - time > 120) {
            return
        }
        // Callers pass true for ids from remote history and false for SDK ids. The listener is
        // attached before show, so callbacks go to the current revokeListener.
        val popup = RevokeMessagePopup(msgId, isServiceMsg, context)
        popup.clickListener = revokeListener
        popup.show(view)
    }
}
