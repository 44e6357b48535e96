// Small replacement of XPopup (com.github.li-xiaojun:XPopup), written for this project from the
// calls the app makes; no registry serves the library. Not the library's code.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A popup: a full-screen overlay added to the activity's content view (android.R.id.content),
 * or to that of a dialog its fragments show (over everything, as the library's own window is),
 * that holds the layout of [getImplLayoutId] and dims what lies under it.
 *
 * The first show() inflates the layout into this view and then calls [onCreate], so subclasses
 * find their views with findViewById; the views are kept for later shows of the same instance.
 * show() moves the popup's lifecycle through ON_CREATE, ON_START and ON_RESUME; dismiss()
 * removes the overlay and ends the lifecycle with ON_DESTROY (ON_STOP only when
 * isDestroyOnDismiss(false)). A popup shown again after ON_DESTROY gets a new lifecycle (observers
 * bound to the old one stay gone, onCreate is not called again).
 */
open class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    /** Options from XPopup.Builder. */
    var popupInfo: PopupInfo = PopupInfo()

    /** Context given to XPopup.Builder; used when this view's own context has no activity. */
    internal var builderContext: Context? = null

    private var lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The activity the popup shows over. */
    protected val activity: Activity
        get() = hostActivity() ?: throw IllegalStateException("popup has no activity context")

    private var contentView: View? = null
    private var created = false
    private var showing = false
    private var downOutside = false
    private var backCallback: OnBackPressedCallback? = null
    private var hostLifecycle: Lifecycle? = null
    private val hostObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) dismiss()
    }
    private val shadowPaint = Paint().apply { color = 0x7F000000 }

    /** Layout shown in the popup; 0 shows nothing. */
    protected open fun getImplLayoutId(): Int = 0

    /** Cap on the content's height in pixels; 0 or less means no cap beyond the space there is. */
    protected open fun getMaxHeight(): Int = 0

    /** Called once, after the first show() has inflated the layout. */
    protected open fun onCreate() {}

    /**
     * A back press while the popup shows. Dismisses it when dismissOnBackPressed (the default).
     * Returns true when the press is used up here; false passes it on to the activity.
     */
    open fun onBackPressed(): Boolean {
        if (popupInfo.isDismissOnBackPressed) dismiss()
        return true
    }

    open fun show(): BasePopupView {
        if (showing) return this
        val host = hostActivity() ?: return this
        if (host.isFinishing || host.isDestroyed) return this
        val root: ViewGroup = (host as? FragmentActivity)?.let { shownDialog(it.supportFragmentManager) }
            ?: host.findViewById(android.R.id.content) ?: host.window.decorView as ViewGroup
        if (!created) {
            val id = getImplLayoutId()
            if (id != 0) {
                contentView = LayoutInflater.from(context).inflate(id, this, false).also { addView(it) }
            }
        }
        root.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showing = true
        isClickable = true

        if (lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        if (!created) {
            created = true
            onCreate()
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        if (host is ComponentActivity) {
            val dispatcher = host.onBackPressedDispatcher
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!onBackPressed() && showing) {
                        isEnabled = false
                        dispatcher.onBackPressed()
                        isEnabled = showing
                    }
                }
            }.also { dispatcher.addCallback(it) }
        }
        hostLifecycle = (host as? LifecycleOwner)?.lifecycle?.also { it.addObserver(hostObserver) }

        if (popupInfo.autoFocusEditText || popupInfo.autoOpenSoftInput) {
            findEditText(contentView)?.let { edit ->
                edit.requestFocus()
                if (popupInfo.autoOpenSoftInput) {
                    edit.post {
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
        return this
    }

    open fun dismiss() {
        if (!showing) return
        showing = false
        backCallback?.remove()
        backCallback = null
        hostLifecycle?.removeObserver(hostObserver)
        hostLifecycle = null
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(windowToken, 0)
        (parent as? ViewGroup)?.removeView(this)
        if (popupInfo.isDestroyOnDismiss) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        } else {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    // ----- placement; each kind of popup overrides these -----

    /** Part of this view the content may occupy. */
    internal open fun contentArea(w: Int, h: Int): Rect = Rect(0, 0, w, h)

    /** Widest the content may be inside [area]. */
    internal open fun maxContentWidth(area: Rect): Int = area.width()

    /** Whether the content takes the full width it may have. */
    internal open fun fillsWidth(): Boolean = false

    /** Top-left corner of content measured [cw] x [ch] inside [area]. */
    internal open fun contentOrigin(area: Rect, cw: Int, ch: Int): Point =
        Point(area.centerX() - cw / 2, area.centerY() - ch / 2)

    /** Part of this view that is dimmed. */
    internal open fun shadowArea(w: Int, h: Int): Rect = Rect(0, 0, w, h)

    /** Bounds of [view] in this view's coordinates. */
    internal fun boundsOf(view: View): Rect {
        val there = IntArray(2)
        val here = IntArray(2)
        view.getLocationInWindow(there)
        getLocationInWindow(here)
        val x = there[0] - here[0]
        val y = there[1] - here[1]
        return Rect(x, y, x + view.width, y + view.height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        val content = contentView ?: return
        val area = contentArea(w, h)
        val maxW = minOf(area.width(), maxContentWidth(area)).coerceAtLeast(0)
        var maxH = area.height().coerceAtLeast(0)
        val cap = getMaxHeight()
        if (cap > 0) maxH = minOf(maxH, cap)
        val lp = content.layoutParams
        val wSpec = when {
            lp.width > 0 -> MeasureSpec.makeMeasureSpec(minOf(lp.width, maxW), MeasureSpec.EXACTLY)
            lp.width == LayoutParams.MATCH_PARENT || fillsWidth() ->
                MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.EXACTLY)
            else -> MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST)
        }
        val hSpec = if (lp.height > 0) {
            MeasureSpec.makeMeasureSpec(minOf(lp.height, maxH), MeasureSpec.EXACTLY)
        } else {
            MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST)
        }
        content.measure(wSpec, hSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val content = contentView ?: return
        val cw = content.measuredWidth
        val ch = content.measuredHeight
        val at = contentOrigin(contentArea(right - left, bottom - top), cw, ch)
        content.layout(at.x, at.y, at.x + cw, at.y + ch)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (popupInfo.hasShadowBg) canvas.drawRect(shadowArea(width, height), shadowPaint)
        super.dispatchDraw(canvas)
    }

    // ----- touches -----

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            popupInfo.watchView?.let { popupInfo.notDismissWhenTouchInArea = arrayListOf(boundsOf(it)) }
        }
        return super.dispatchTouchEvent(event)
    }

    /** Touches the content's views leave unused. Outside the content: tap dismisses (or passes through). */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downOutside = !inContent(x, y)
                if (downOutside && popupInfo.isTouchThrough) return false
            }
            MotionEvent.ACTION_UP -> {
                val keep = popupInfo.notDismissWhenTouchInArea?.any { isIn(x, y, it) } == true
                if (downOutside && !inContent(x, y) && popupInfo.isDismissOnTouchOutside && !keep) {
                    post { dismiss() }
                }
                downOutside = false
            }
        }
        return true
    }

    private fun inContent(x: Float, y: Float): Boolean {
        val c = contentView ?: return false
        return x >= c.left && x < c.right && y >= c.top && y < c.bottom
    }

    private fun isIn(x: Float, y: Float, r: Rect) = x >= r.left && x <= r.right && y >= r.top && y <= r.bottom

    private fun shownDialog(fm: FragmentManager): ViewGroup? = fm.fragments.asReversed().firstNotNullOfOrNull { f ->
        shownDialog(f.childFragmentManager) ?: (f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.findViewById(android.R.id.content)
    }

    private fun hostActivity(): Activity? = findActivity(context) ?: findActivity(builderContext)

    private fun findActivity(start: Context?): Activity? {
        var c = start
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    private fun findEditText(view: View?): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
