/*
 * Shows a slide-puzzle captcha in a dialog and reports the outcome of the slide. On view creation
 * it reads tempCode and phoneNum from the arguments, asks SliderVm for a puzzle and feeds each one
 * to the SlideValidateView. When the user lets go, the slide x coordinate and the stored bizSeq go
 * to sendSMSCode. A success result goes to the callback and closes the dialog; any other result
 * shows a hint and, two seconds later, either loads a new puzzle or resets the slider. Those
 * delayed steps run on a main-looper Handler whose pending messages are cleared in onDestroy.
 */
package com.dy120.module.common.widget.slider

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.dy120.module.common.R
import com.dy120.module.common.databinding.PopupSliderCaptchaBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dy120.module.entity.work.GetAuthCodeRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 滑块验证弹框
 */
class SliderDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; reading mBinding before that throws.
     */
    private var _binding: PopupSliderCaptchaBinding? = null
    private val mBinding get() = _binding!!

    private val mViewModule by viewModel<SliderVm>()
    /**
     * Bound to the main looper, so the delayed hint and reset steps run on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Sequence of the puzzle now shown; it stays empty until the first puzzle arrives and is
     * replaced by each new one.
     */
    private var mBizSeq: String = ""
    private var mCallback: ((ValidationSlideRes) -> Unit)? = null

    /**
     * Runs from onStart, once the dialog window exists. For example, on a 1080 px wide screen at
     * density 3 the margin is 60 px, so the dialog is 1080 - 120 = 960 px wide.
     */
    private fun resizeDialogFragment() {
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        // Transparent, so only the inflated layout's own background is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //计算宽高
        val margin = SizeUtils.dp2px(20f)
        val displayMetrics = resources.displayMetrics
        val params = window!!.attributes
        params.width = displayMetrics.widthPixels - 2 * margin
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    /**
     * A null message shows no toast.
     */
    private fun showToast(msg: CharSequence?) {
        msg?.let {
            ToastUtils.make().setBgResource(R.drawable.common_shape_toast)
                .setGravity(Gravity.CENTER, 0, 0)
                .setTextSize(14)
                .setTextColor(ColorUtils.getColor(R.color.colorWhite))
                .setDurationIsLong(false)
                .show(msg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = PopupSliderCaptchaBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed reset or refresh, so none runs after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * An Activity is used as it is; any other ContextWrapper is unwrapped one layer. With a
     * destroyed or finishing Activity, super is skipped; for any non-Activity context, errors from
     * super are swallowed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        var ctx: Context? = context
        if (ctx is ContextWrapper && ctx !is Activity) {
            ctx = ctx.baseContext
        }
        if (ctx is Activity) {
            if (ctx.isDestroyed || ctx.isFinishing) {
                return
            }
            super.onDismiss(dialog)
        } else {
            try {
                super.onDismiss(dialog)
            } catch (_: Throwable) {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        resizeDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives an empty string.
        val tempCode = requireArguments().getString("tempCode", "")
        val phoneNum = requireArguments().getString("phoneNum", "")

        mViewModule.toastEvent.observe(this) { showToast(it) }
        // Clears the hint now and resets the slider after 2000 ms.
        mViewModule.resetEvent.observe(this) {
            mBinding.tvHint.text = ""
            mHandler.postDelayed({
                mBinding.tvHint.text = ""
                mBinding.validate.initial()
            }, 2 * 1000)
        }
        mViewModule.showLoading.observe(this) {
            if (it) {
                mBinding.loading.visibility = View.VISIBLE
            } else {
                mBinding.loading.visibility = View.GONE
            }
        }
        // Every puzzle field except bizSeq is force-unwrapped, so a puzzle with a null image,
        // position or size throws here.
        mViewModule.slider.observe(this) {
            mBizSeq = it.bizSeq.toString()
            mBinding.validate.setData(SlideValidateView.Data(it.bgImage!!, it.sliderImage!!, it.initX!!, it.initY!!).apply {
                sliderHeight = it.sliderHeight!!
                sliderWidth = it.sliderWidth!!
            })
        }
        // Three outcomes: success ends the dialog, reFresh loads a new puzzle, and any other
        // failure lets the user try the same puzzle again.
        mViewModule.result.observe(this) {
            if (it.success) {
                mCallback?.invoke(it)
                dismiss()
            } else if (it.reFresh) {
                mBinding.tvHint.text = "请控制拼图与缺口部分对齐"
                mHandler.postDelayed({
                    mBinding.tvHint.text = ""
                    mViewModule.getSliderImage(phoneNum)
                }, 2 * 1000)
            } else {
                mBinding.tvHint.text = "请控制拼图与缺口部分对齐"
                mHandler.postDelayed({
                    mBinding.tvHint.text = ""
                    mBinding.validate.initial()
                }, 2 * 1000)
            }
        }
        // Loads the first puzzle.
        mViewModule.getSliderImage(phoneNum)
        mBinding.validate.setResultListener(object : SlideValidateView.ResultListener {
            // toInt truncates toward zero, so 123.9 is sent as 123.
            override fun onSlideEnd(coordX: Float) {
                // 发送验证码
                mViewModule.sendSMSCode(tempCode, phoneNum, coordX.toInt(), mBizSeq)
            }
        })
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mBinding.ivRefresh.setOnClickListener {
            mViewModule.getSliderImage(phoneNum)
        }
    }

    /**
     * Must be set before a success result arrives; otherwise the dialog still closes but nobody is
     * told.
     */
    fun setCallback(listener: (ValidationSlideRes) -> Unit) {
        this.mCallback = listener
    }

    companion object {
        /**
         * Hands the answer to a code request on to [codeSent]; when the server sends no code until
         * the slide captcha is passed (needSlider), first shows the captcha on [context] and hands
         * on the answer of the captcha instead.
         */
        suspend fun afterCodeRequest(context: Context, tempCode: String, phoneNum: String, res: GetAuthCodeRes, codeSent: (GetAuthCodeRes) -> Unit) {
            // Only a FragmentActivity can host the dialog, so any other context takes the else
            // branch and gets the unchanged answer even when needSlider is true.
            if (res.needSlider == true && context is FragmentActivity) {
                // The dialog is shown on the main dispatcher, whatever dispatcher the caller
                // suspends on.
                withContext(Dispatchers.Main) {
                    newInstance(tempCode, phoneNum).apply {
                        // Copies the captcha answer's fields into a new GetAuthCodeRes, so
                        // codeSent sees the same type in both branches.
                        setCallback { slid ->
                            codeSent(GetAuthCodeRes(slid.authKey, slid.canNext, slid.currentIndex, slid.exprieTime, slid.needSlider))
                        }
                    }.show(context.supportFragmentManager, "slider")
                }
            } else {
                codeSent(res)
            }
        }

        /**
         * Builds the dialog with its arguments bundle, so requireArguments finds a bundle when the
         * dialog is made here.
         */
        fun newInstance(tempCode: String, phoneNum: String): SliderDialogFragment {
            return SliderDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("tempCode", tempCode)
                    putString("phoneNum", phoneNum)
                }
            }
        }
    }
}
