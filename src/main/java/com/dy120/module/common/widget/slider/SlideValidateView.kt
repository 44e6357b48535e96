package com.dy120.module.common.widget.slider

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.dy120.lib.base.utils.ConvertUtils
import com.dy120.module.common.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Slide-puzzle captcha view.
 *
 * Top: the background image, scaled to the view's content width, with the puzzle piece drawn at
 * (initX, initY) plus the horizontal drag offset. Below it: a track with a hint text, a progress
 * fill and a button. Pressing the piece or the button and moving drags the piece horizontally; on
 * release the piece's left edge, in the background image's own pixels (the server's coordinate
 * space), goes to the [ResultListener]. The piece then stays where it was dropped and does not
 * react to touches until [initial] or [setData] is called.
 *
 * Attributes (styleable `SlideValidateView`): `button` (drawable of the track button),
 * `progressColor` (fill left of the button), `progressHeight` (track height), `text`, `textColor`,
 * `textSize` (hint shown in the track).
 */
class SlideValidateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One captcha as the server sends it. The images are Base64 (an optional `data:...;base64,`
     * prefix is dropped); initX/initY place the piece on the background, in background pixels.
     * sliderWidth/sliderHeight are the piece's size in background pixels; 0 means the piece
     * image's own size.
     */
    class Data(
        val bgImage: String,
        val sliderImage: String,
        val initX: Int,
        val initY: Int
    ) {
        var sliderWidth: Int = 0
        var sliderHeight: Int = 0
    }

    fun interface ResultListener {
        /** [coordX] is the piece's left edge in background image pixels. */
        fun onSlideEnd(coordX: Float)
    }

    private var data: Data? = null
    private var bgBitmap: Bitmap? = null
    private var sliderBitmap: Bitmap? = null
    private var listener: ResultListener? = null

    /** Horizontal drag distance in view pixels, 0 at the start position. */
    private var offset = 0f
    private var dragging = false
    private var finished = false
    private var downX = 0f
    private var downOffset = 0f

    private val buttonDrawable: Drawable?
    private val progressColor: Int
    private val progressHeight: Int
    private val hintText: String
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EEEEEE") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val buttonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val placeholderPaint = Paint().apply { color = Color.parseColor("#F2F2F2") }
    private val gap = dp(12f)
    private val srcRect = Rect()
    private val dstRect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlideValidateView, defStyleAttr, 0)
        try {
            buttonDrawable = a.getDrawable(R.styleable.SlideValidateView_button)
            progressColor = a.getColor(R.styleable.SlideValidateView_progressColor, Color.parseColor("#3D7EFF"))
            progressHeight = a.getDimensionPixelSize(R.styleable.SlideValidateView_progressHeight, dp(40f))
            hintText = a.getString(R.styleable.SlideValidateView_text) ?: "向右拖动滑块完成拼图"
            textPaint.color = a.getColor(R.styleable.SlideValidateView_textColor, Color.parseColor("#999999"))
            textPaint.textSize = a.getDimension(
                R.styleable.SlideValidateView_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            )
        } finally {
            a.recycle()
        }
        progressPaint.color = progressColor
        progressPaint.alpha = 0x66
        buttonPaint.color = progressColor
    }

    fun setResultListener(listener: ResultListener?) {
        this.listener = listener
    }

    /** Decodes both images, puts the piece at its start and redraws. */
    fun setData(data: Data) {
        this.data = data
        bgBitmap = decode(data.bgImage)
        sliderBitmap = decode(data.sliderImage)
        initial()
        requestLayout()
    }

    /** Puts the piece back at its start position and lets it be dragged again. */
    fun initial() {
        offset = 0f
        dragging = false
        finished = false
        invalidate()
    }

    // ---- geometry -------------------------------------------------------------------------

    private val contentWidth: Int get() = max(0, width - paddingLeft - paddingRight)

    /** View pixels per background pixel. */
    private fun scale(): Float {
        val bg = bgBitmap ?: return 1f
        return if (bg.width > 0 && contentWidth > 0) contentWidth.toFloat() / bg.width else 1f
    }

    private fun imageHeight(forWidth: Int): Int {
        val bg = bgBitmap
        return if (bg != null && bg.width > 0) {
            (bg.height.toFloat() * forWidth / bg.width).roundToInt()
        } else {
            forWidth / 2
        }
    }

    private fun pieceWidth(): Float {
        val d = data
        val w = if (d != null && d.sliderWidth > 0) d.sliderWidth else sliderBitmap?.width ?: 0
        return w * scale()
    }

    private fun pieceHeight(): Float {
        val d = data
        val h = if (d != null && d.sliderHeight > 0) d.sliderHeight else sliderBitmap?.height ?: 0
        return h * scale()
    }

    private fun pieceStartLeft(): Float = paddingLeft + (data?.initX ?: 0) * scale()

    private fun pieceTop(): Float = paddingTop + (data?.initY ?: 0) * scale()

    private fun buttonWidth(): Int {
        val w = buttonDrawable?.intrinsicWidth ?: -1
        return if (w > 0) w else trackHeight()
    }

    private fun trackHeight(): Int = max(progressHeight, buttonDrawable?.intrinsicHeight ?: 0)

    private fun trackTop(): Float = (paddingTop + imageHeight(contentWidth) + gap).toFloat()

    /** Largest offset that keeps both the piece and the button inside the view. */
    private fun maxOffset(): Float {
        val right = (paddingLeft + contentWidth).toFloat()
        val byPiece = right - pieceStartLeft() - pieceWidth()
        val byButton = right - paddingLeft - buttonWidth()
        return max(0f, min(byPiece, byButton))
    }

    // ---- measure / draw -------------------------------------------------------------------

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize(dp(300f) + paddingLeft + paddingRight, widthMeasureSpec)
        val content = max(0, width - paddingLeft - paddingRight)
        val wanted = paddingTop + imageHeight(content) + gap + trackHeight() + paddingBottom
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = left + contentWidth
        val imageBottom = paddingTop + imageHeight(contentWidth).toFloat()

        // background image
        val bg = bgBitmap
        dstRect.set(left, paddingTop.toFloat(), right, imageBottom)
        if (bg != null) {
            srcRect.set(0, 0, bg.width, bg.height)
            canvas.drawBitmap(bg, srcRect, dstRect, bitmapPaint)
        } else {
            canvas.drawRect(dstRect, placeholderPaint)
        }

        // puzzle piece
        val piece = sliderBitmap
        if (piece != null) {
            val pl = pieceStartLeft() + offset
            val pt = pieceTop()
            srcRect.set(0, 0, piece.width, piece.height)
            dstRect.set(pl, pt, pl + pieceWidth(), pt + pieceHeight())
            canvas.drawBitmap(piece, srcRect, dstRect, bitmapPaint)
        }

        // track, progress, hint, button
        val top = trackTop()
        val bottom = top + trackHeight()
        val radius = trackHeight() / 2f
        dstRect.set(left, top, right, bottom)
        canvas.drawRoundRect(dstRect, radius, radius, trackPaint)
        val buttonLeft = left + offset
        val buttonRight = buttonLeft + buttonWidth()
        if (offset > 0f) {
            dstRect.set(left, top, buttonRight, bottom)
            canvas.drawRoundRect(dstRect, radius, radius, progressPaint)
        } else {
            val fm = textPaint.fontMetrics
            val baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f
            canvas.drawText(hintText, (left + right) / 2f, baseline, textPaint)
        }
        val button = buttonDrawable
        if (button != null) {
            button.setBounds(buttonLeft.roundToInt(), top.roundToInt(), buttonRight.roundToInt(), bottom.roundToInt())
            button.draw(canvas)
        } else {
            dstRect.set(buttonLeft, top, buttonRight, bottom)
            canvas.drawRoundRect(dstRect, radius, radius, buttonPaint)
        }
    }

    // ---- touch ----------------------------------------------------------------------------

    private fun hitsPiece(x: Float, y: Float): Boolean {
        val pl = pieceStartLeft() + offset
        val pt = pieceTop()
        return x >= pl && x <= pl + pieceWidth() && y >= pt && y <= pt + pieceHeight()
    }

    private fun hitsButton(x: Float, y: Float): Boolean {
        val bl = paddingLeft + offset
        val top = trackTop()
        return x >= bl && x <= bl + buttonWidth() && y >= top && y <= top + trackHeight()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!isEnabled || finished || data == null) return false
                if (!hitsPiece(event.x, event.y) && !hitsButton(event.x, event.y)) return false
                dragging = true
                downX = event.x
                downOffset = offset
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) return false
                offset = (downOffset + event.x - downX).coerceIn(0f, maxOffset())
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) return false
                offset = (downOffset + event.x - downX).coerceIn(0f, maxOffset())
                dragging = false
                finished = true
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
                performClick()
                listener?.onSlideEnd((pieceStartLeft() + offset - paddingLeft) / scale())
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                if (!dragging) return false
                parent?.requestDisallowInterceptTouchEvent(false)
                initial()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    // ---- helpers --------------------------------------------------------------------------

    private fun decode(base64: String): Bitmap? {
        val raw = if (base64.startsWith("data:")) base64.substringAfter(',') else base64
        if (raw.isBlank()) return null
        return try {
            ConvertUtils.base64ToBitmap(raw)
        } catch (e: Exception) {
            // bad Base64 or undecodable image: draw the placeholder instead
            null
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).roundToInt()
}
