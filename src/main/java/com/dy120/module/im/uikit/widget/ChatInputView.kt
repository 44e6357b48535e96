/*
 * A chat input bar that switches between text, voice, expanded-menu and quick-reply panes, and
 * sends text, voice and image messages through TIMMsgManager. initView inflates the binding and
 * then wires the click, text, focus and touch listeners. Every pane change goes through
 * updateUiState, which sets view visibility and records the pane in mUiState; the toggle buttons
 * read that field to decide their next pane. The send paths force-unwrap admId, cardId, imAccount
 * and the callback, so initBizData must run before any message is sent. Voice input uses a
 * RecordingDialog built on the first press, which reports volume and the finished clip to
 * recordListener.
 */
package com.dy120.module.im.uikit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dy120.module.im.R
import com.dy120.module.im.databinding.UikitChatInputBinding
import com.dy120.module.im.page.AddQuickReplayActivity
import com.dy120.module.im.page.QuickReplayManagerActivity
import com.dy120.module.im.uikit.adapter.ExpandMenuVpAdapter
import com.dy120.module.im.uikit.adapter.QuickReplayAdapter
import com.dy120.module.im.uikit.adapter.SimpleMenuAdapter
import com.dy120.module.im.uikit.bean.CloudCustomBean
import com.dy120.module.im.uikit.bean.UIKitMenuBean
import com.dy120.module.im.uikit.interfaces.IChatInputClickMenuCallback
import com.dy120.module.im.uikit.interfaces.ISendMsgCallback
import com.dy120.module.im.uikit.page.ExpandFragment
import com.dy120.module.im.uikit.tim.TIMMsgManager
import com.dy120.module.im.utils.AudioRecorderUtils
import com.dy120.module.im.utils.Env

/**
 * 聊天底部输入框（默认样式）
 */
class ChatInputView : LinearLayout {

    /**
     * Current pane; the sound and menu toggles compare against it, so it must be kept in step with
     * the views by updateUiState only.
     */
    private var mUiState: ChatInputUiState = ChatInputUiState.DEFAULT

    private lateinit var mBinding: UikitChatInputBinding
    private var mQuickReplayAdapter: QuickReplayAdapter? = null
    private var mRecordDialog: RecordingDialog? = null
    /**
     * True from ACTION_DOWN through following ACTION_MOVE events, false after UP or CANCEL; the
     * permission callback reads it to skip showing the dialog once the finger has lifted.
     */
    private var mRecordTouching = false

    private var sendMsgCallback: ISendMsgCallback? = null
    private var admId: String? = null
    private var cardId: String? = null
    private var organCode: String? = null
    private var imAccount: String? = null

    /**
     * 展开菜单
     */
    private var mExpandMenu: List<UIKitMenuBean>? = null

    /**
     * 头部菜单
     */
    private var mHeaderMenu: List<UIKitMenuBean>? = null

    /**
     * Every constructor ends in initView, so the binding and listeners exist whichever way the
     * view is inflated.
     */
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated first because every listener below reaches views through mBinding.
        mBinding = UikitChatInputBinding.inflate(LayoutInflater.from(context), this, true)
        // Created before setListener, which attaches the item click through mQuickReplayAdapter?.
        // and would attach nothing if this were still null.
        mQuickReplayAdapter = QuickReplayAdapter()
        mBinding.rvQuickReplay.adapter = mQuickReplayAdapter
        setListener()
        setRecordListener()
    }

    private fun setListener() {

        // From SOUND this goes to INPUT, which also raises the keyboard; from any other pane it
        // goes to SOUND.
        mBinding.ftvUikitChatSound.setOnClickListener {
            if (mUiState == ChatInputUiState.SOUND) {
                updateUiState(ChatInputUiState.INPUT)
            } else {
                updateUiState(ChatInputUiState.SOUND)
            }
        }

        // Toggles only between EXPAND and DEFAULT, so pressing it in SEND or COMMON opens the menu
        // rather than closing anything.
        mBinding.ftvUikitChatMenu.setOnClickListener {
            if (mUiState == ChatInputUiState.EXPAND) {
                updateUiState(ChatInputUiState.DEFAULT)
            } else {
                updateUiState(ChatInputUiState.EXPAND)
            }
        }

        mBinding.tvUikitChatSend.setOnClickListener {
            // Empty text sends nothing and leaves the pane as it is.
            if (mBinding.etUikitInput.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // The pane is reset before sending; setText(null) below fires the watcher again, which
            // sets DEFAULT a second time.
            updateUiState(ChatInputUiState.DEFAULT)
            // Throws if initBizData has not run, because admId, cardId, imAccount and
            // sendMsgCallback are unwrapped with !!.
            val customBean = CloudCustomBean(admId!!, cardId!!)
            customBean.organCode = organCode
            customBean.envProfile = Env.getImEnvProfile()
            TIMMsgManager.sendC2CTextMsg(
                mBinding.etUikitInput.text.toString(),
                imAccount!!,
                customBean,
                sendMsgCallback!!
            )
            mBinding.etUikitInput.setText(null)
        }

        mBinding.etUikitInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Drives the send button: any text gives SEND, which shows the send button and hides
            // the menu button; clearing the text gives DEFAULT, which swaps them back.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    updateUiState(ChatInputUiState.DEFAULT)
                } else {
                    updateUiState(ChatInputUiState.SEND)
                }
            }
        })

        // Only gaining focus changes the pane; losing focus is left to the pane that cleared it.
        mBinding.etUikitInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateUiState(ChatInputUiState.INPUT)
            }
        }

        mBinding.llAdd.setOnClickListener {
            val intent = Intent(context, AddQuickReplayActivity::class.java)
            context.startActivity(intent)
        }

        mBinding.llManager.setOnClickListener {
            val intent = Intent(context, QuickReplayManagerActivity::class.java)
            context.startActivity(intent)
        }

        // setText fires the watcher, which moves to SEND, and then INPUT is applied; INPUT does
        // not touch the send or menu buttons, so the send button stays visible with the keyboard
        // up.
        mQuickReplayAdapter?.setOnItemClickListener { adapter, _, position ->
            val result = adapter.items[position] as String
            mBinding.etUikitInput.setText(result)
            // Puts the cursor after the inserted phrase, e.g. position 5 for a five-character
            // reply.
            mBinding.etUikitInput.setSelection(result.length)
            updateUiState(ChatInputUiState.INPUT)
        }
    }


    /**
     * 将按下、移动、抬起的三个事件都分发到这个方法
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setRecordListener() {
        // Returning true consumes ACTION_DOWN, so later MOVE and UP events for the same gesture
        // reach this listener. The dialog makes its views and recorder when shown, so they go to it
        // only while it shows (never with the microphone refused, nor once it stopped at its limit).
        mBinding.tvUikitChatRecord.setOnTouchListener { _, event ->
            mRecordTouching = event.action == MotionEvent.ACTION_DOWN || (mRecordTouching && event.action == MotionEvent.ACTION_MOVE)
            if (event.action != MotionEvent.ACTION_DOWN && mRecordDialog?.isShowing != true) return@setOnTouchListener true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRecord()
                }
                MotionEvent.ACTION_UP -> {
                    mRecordDialog?.dismiss()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A gesture taken away by the system sends nothing: the clip is discarded.
                    mRecordDialog?.cancelRecord()
                    mRecordDialog?.dismiss()
                }
                MotionEvent.ACTION_MOVE -> {
                    // event.y is relative to the record button's top edge, so values at or below
                    // -50 mean the finger has moved more than 50 pixels above the button.
                    if (event.y > -50f) {
                        //向上滑动取消
                        mRecordDialog?.showCancelHint(false)
                    } else {
                        mRecordDialog?.showCancelHint(true)
                    }
                }
            }
            true
        }
    }


    /**
     * Receives updates from the dialog's recorder: volume and elapsed time go to the dialog while
     * recording, and the finished clip arrives in onStop.
     */
    private val recordListener = object : AudioRecorderUtils.OnAudioStatusUpdateListener {
        override fun onUpdate(db: Double, time: Long) {
            mRecordDialog?.updateVolume(db, time)
        }

        override fun onStop(filePath: String?, recordTime: Long) {
            // With no file, nothing is sent and no toast is shown.
            if (null == filePath) return
            // Integer division: 999 gives 0 and shows the toast, while 1999 sends a clip reported
            // as 1 second.
            if ((recordTime / 1000) < 1) {
                showToast("录制时间少于一秒")
            } else {
                val customBean = CloudCustomBean(admId!!, cardId!!)
                customBean.organCode = organCode
                customBean.envProfile = Env.getImEnvProfile()
                TIMMsgManager.sendC2CSoundMsg(
                    filePath,
                    imAccount!!,
                    (recordTime / 1000).toInt(),
                    customBean,
                    sendMsgCallback!!
                )
            }
        }
    }

    private fun showToast(msg: CharSequence?) {
        // A null message is ignored; otherwise a short, centered, white-on-drawable toast is
        // shown.
        if (msg != null) {
            ToastUtils.make()
                .setBgResource(com.dy120.module.common.R.drawable.common_shape_toast)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(14)
                .setTextColor(Color.WHITE)
                .setDurationIsLong(false)
                .show(msg)
        }
    }

    private fun startRecord() {
        // Built once and reused for every later press, with a 60 second maximum, a 1 second
        // minimum and recordListener as its callback.
        if (mRecordDialog == null) {
            mRecordDialog = RecordingDialog.Builder(context)
                .setMaxRecordTime(60)
                .setMinRecordTime(1)
                .setCallback(recordListener)
                .build()
        }
        // When permission is missing, the dialog appears after the grant only while the finger is
        // still down; a denial leaves no feedback.
        if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
            //权限已授予
            mRecordDialog?.show()
        } else {
            //请求录音权限，授予后显示录音弹窗
            PermissionUtils.permission("android.permission.RECORD_AUDIO")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The grant may arrive after the finger has lifted, so the dialog opens
                        // only if the press is still in progress.
                        if (mRecordTouching) mRecordDialog?.show()
                    }

                    override fun onDenied() {

                    }
                })
                .request()
        }
    }

    /**
     * 更新UI
     */
    internal fun updateUiState(state: ChatInputUiState) {
        // Only SEND and the default branch set the send and menu buttons; SOUND, EXPAND, COMMON
        // and INPUT leave those two buttons as the previous pane left them.
        when (state) {
            //语音
            ChatInputUiState.SOUND -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_keyboard)
                mBinding.etUikitInput.visibility = View.GONE
                mBinding.tvUikitChatRecord.visibility = View.VISIBLE
                mBinding.llUikitChatMenu.visibility = View.GONE
                mBinding.llCommon.visibility = View.GONE
                this.mUiState = ChatInputUiState.SOUND
                // Hiding the keyboard and clearing focus keeps the focus listener from pulling the
                // bar straight back to INPUT.
                KeyboardUtils.hideSoftInput(mBinding.etUikitInput)
                mBinding.etUikitInput.clearFocus()
                //请求一次录音权限
                PermissionUtils.permission("android.permission.RECORD_AUDIO").request()

            }
            //展开菜单
            ChatInputUiState.EXPAND -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_microphone)
                mBinding.etUikitInput.visibility = View.VISIBLE
                mBinding.tvUikitChatRecord.visibility = View.GONE
                mBinding.llUikitChatMenu.visibility = View.VISIBLE
                mBinding.llCommon.visibility = View.GONE
                this.mUiState = ChatInputUiState.EXPAND
                // Hidden so the expanded menu is not covered by the soft keyboard.
                KeyboardUtils.hideSoftInput(mBinding.etUikitInput)
                mBinding.etUikitInput.clearFocus()

            }
            //半屏常用语
            ChatInputUiState.COMMON -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_microphone)
                mBinding.etUikitInput.visibility = View.VISIBLE
                mBinding.tvUikitChatRecord.visibility = View.GONE
                mBinding.llCommon.visibility = View.VISIBLE
                mBinding.llUikitChatMenu.visibility = View.GONE
                this.mUiState = ChatInputUiState.COMMON
                KeyboardUtils.hideSoftInput(mBinding.etUikitInput)
                mBinding.etUikitInput.clearFocus()

            }
            //文字输入
            ChatInputUiState.INPUT -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_microphone)
                mBinding.etUikitInput.visibility = View.VISIBLE
                mBinding.tvUikitChatRecord.visibility = View.GONE
                mBinding.llUikitChatMenu.visibility = View.GONE
                mBinding.llCommon.visibility = View.GONE
                this.mUiState = ChatInputUiState.INPUT
                // Shown without clearing focus, so the text field keeps focus for typing.
                KeyboardUtils.showSoftInput(mBinding.etUikitInput)
            }
            //发送消息
            ChatInputUiState.SEND -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_microphone)
                mBinding.etUikitInput.visibility = View.VISIBLE
                mBinding.tvUikitChatRecord.visibility = View.GONE
                mBinding.llUikitChatMenu.visibility = View.GONE
                mBinding.llCommon.visibility = View.GONE
                mBinding.tvUikitChatSend.visibility = View.VISIBLE
                mBinding.ftvUikitChatMenu.visibility = View.GONE
                this.mUiState = ChatInputUiState.SEND
                KeyboardUtils.showSoftInput(mBinding.etUikitInput)
            }
            //默认
            else -> {
                mBinding.ftvUikitChatSound.setImageResource(R.drawable.im_uikit_microphone)
                mBinding.etUikitInput.visibility = View.VISIBLE
                mBinding.tvUikitChatRecord.visibility = View.GONE
                mBinding.llUikitChatMenu.visibility = View.GONE
                mBinding.llCommon.visibility = View.GONE
                mBinding.tvUikitChatSend.visibility = View.GONE
                mBinding.ftvUikitChatMenu.visibility = View.VISIBLE
                this.mUiState = ChatInputUiState.DEFAULT
                // Clearing focus here means the next tap on the text field fires the focus
                // listener and returns to INPUT.
                KeyboardUtils.hideSoftInput(mBinding.etUikitInput)
                mBinding.etUikitInput.clearFocus()
            }
        }
    }

    /**
     * 展开常用语
     */
    fun expandQuickReplay(list: List<String>?) {
        // The pane is switched before the list is submitted, so the quick-reply panel is visible
        // when it fills.
        updateUiState(ChatInputUiState.COMMON)
        mQuickReplayAdapter?.submitList(list)
    }

    /**
     * 初始化发送消息数据
     */
    fun initBizData(
        admId: String,
        cardId: String,
        organCode: String,
        imAccount: String,
        callback: ISendMsgCallback
    ) {
        // Stores the values that every send path reads; they stay until this is called again.
        this.admId = admId
        this.cardId = cardId
        this.organCode = organCode
        this.imAccount = imAccount
        this.sendMsgCallback = callback
    }

    /**
     * 发送图片消息
     */
    fun sendImageMessage(path: String) {
        // Uses the same custom data as text and voice messages and has the same requirement that
        // initBizData has run.
        val customBean = CloudCustomBean(admId!!, cardId!!)
        customBean.organCode = organCode
        customBean.envProfile = Env.getImEnvProfile()
        TIMMsgManager.sendC2CImageMsg(
            path,
            imAccount!!,
            customBean,
            sendMsgCallback!!
        )
    }

    /**
     * 配置主屏幕展开菜单栏
     *
     * @param menu 主屏幕展开菜单栏
     */
    fun setExpandMenu(
        activity: FragmentActivity,
        menu: ArrayList<UIKitMenuBean>,
        callback: IChatInputClickMenuCallback
    ) {
        // An empty menu leaves the previous menu and pager untouched.
        if (menu.isEmpty()) return
        mExpandMenu = menu
        val fragmentList = ArrayList<Fragment>()
        // Up to 8 items fit on one page, and the page dots are hidden.
        if (menu.size <= 8) {
            //1页可以解决
            val fragment = ExpandFragment.newInstance(menu)
            fragmentList.add(fragment)
            mBinding.llUikitBottomNav.visibility = View.GONE
            fragment.callback = (object : IChatInputClickMenuCallback {
                override fun click(menu: UIKitMenuBean) {
                    //上传到App
                    callback.click(menu)
                    // The item named "常用语" keeps the panel open; every other item is passed to the
                    // caller first and then closes the bar to DEFAULT.
                    if ("常用语" != menu.name) {
                        //非常用语关闭
                        updateUiState(ChatInputUiState.DEFAULT)
                    }
                }
            })
        } else if (menu.size <= 18) {
            //2页可以解决
            val firstList: ArrayList<UIKitMenuBean> = arrayListOf()
            val secondList: ArrayList<UIKitMenuBean> = arrayListOf()
            for (index in menu.indices) {
                if (index < 8) {
                    firstList.add(menu[index])
                } else {
                    secondList.add(menu[index])
                }
            }
            val fragment = ExpandFragment.newInstance(firstList)
            fragment.callback = (object : IChatInputClickMenuCallback {
                override fun click(menu: UIKitMenuBean) {
                    //上传到App
                    callback.click(menu)
                    if ("常用语" != menu.name) {
                        //非常用语关闭
                        updateUiState(ChatInputUiState.DEFAULT)
                    }
                }
            })
            fragmentList.add(fragment)
            val fragment2 = ExpandFragment.newInstance(secondList)
            fragment2.callback = (object : IChatInputClickMenuCallback {
                override fun click(menu: UIKitMenuBean) {
                    //上传到App
                    callback.click(menu)
                    if ("常用语" != menu.name) {
                        //非常用语关闭
                        updateUiState(ChatInputUiState.DEFAULT)
                    }
                }
            })
            fragmentList.add(fragment2)
            mBinding.llUikitBottomNav.visibility = View.VISIBLE
        }
        // With more than 18 items the fragment list is empty, so the pager has no pages and the
        // dot row keeps its previous visibility.
        val adapter = ExpandMenuVpAdapter(activity, fragmentList)
        mBinding.vpUikitChatMenuExpand.adapter = adapter
        mBinding.vpUikitChatMenuExpand.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only two pages can exist, so position 1 marks the second dot and any other position
            // marks the first.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 1) {
                    mBinding.pointUikitNav1.setBackgroundResource(R.drawable.uikit_point_unselected)
                    mBinding.pointUikitNav2.setBackgroundResource(R.drawable.uikit_point_selected)
                } else {
                    mBinding.pointUikitNav1.setBackgroundResource(R.drawable.uikit_point_selected)
                    mBinding.pointUikitNav2.setBackgroundResource(R.drawable.uikit_point_unselected)
                }
            }
        })
    }


    /**
     * 配置头部菜单栏
     *
     * @param menu 头部菜单栏
     */
    fun setHeaderMenu(menu: List<UIKitMenuBean>, callback: IChatInputClickMenuCallback) {
        // An empty list leaves the header row hidden or as previously set.
        if (menu.isEmpty()) return
        mHeaderMenu = menu
        mBinding.rvUikitChatInputHeader.visibility = View.VISIBLE
        val simpleMenuAdapter = SimpleMenuAdapter()
        val linearLayoutManager = LinearLayoutManager(context)
        // HORIZONTAL resolves to the constant this LinearLayout subclass inherits, which has the
        // same value as the horizontal orientation of LinearLayoutManager.
        linearLayoutManager.orientation = HORIZONTAL
        mBinding.rvUikitChatInputHeader.layoutManager = linearLayoutManager
        mBinding.rvUikitChatInputHeader.adapter = simpleMenuAdapter
        simpleMenuAdapter.submitList(mHeaderMenu)
        // Indexes the same list that was submitted, so a position maps straight to its menu item.
        simpleMenuAdapter.setOnItemClickListener { _, _, position ->
            callback.click(menu[position])
        }
    }

    /**
     * 提交常用语数据
     */
    fun submitQuickReplayList(list: List<String>?) {
        // Replaces the quick-reply items without changing the pane, unlike expandQuickReplay.
        mQuickReplayAdapter?.submitList(list)
    }

}
