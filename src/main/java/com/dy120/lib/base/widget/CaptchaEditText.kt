/*
 * Reads the code length, colours, spacing, corner radius, stroke, mask and bold text from XML in
 * init, then caps input at that many digits and hides the caret and background so that onDraw
 * alone paints the field. onDraw splits the content width into equal boxes and draws each box's
 * fill, border and character. A TextWatcher added in init passes every edit to the listener most
 * recently stored by setOnTextInputListener; with none stored, edits go unreported.
 */
package com.dy120.lib.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dy120.lib.base.R

/**
 * A code input drawn as a row of boxes, one character each. The listener hears every change and,
 * once the last box is filled, the whole code.
 */
class CaptchaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * onTextInputChanged gets null text and length 0 only when the editable is null;
     * onTextInputCompleted always comes right after onTextInputChanged for the same edit.
     */
    interface OnTextInputListener {
        fun onTextInputChanged(text: String?, length: Int)
        fun onTextInputCompleted(text: String?)
    }

    /**
     * Sets both the LengthFilter and the number of boxes; it is read once in init, so the filter
     * keeps the XML value.
     */
    private var maxLength = 6
    private var borderColor = Color.parseColor("#DDDDDD")
    private var focusBorderColor = Color.parseColor("#0094DB")
    private var inputBorderColor = Color.parseColor("#03161F")
    private var boxBackgroundColor = Color.TRANSPARENT
    private var borderSpacing = 0f
    private var cornerRadius = 0f
    /**
     * A null or empty mask shows the real characters; otherwise the whole mask string is drawn in
     * place of each one.
     */
    private var cipherMask: String? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val box = RectF()
    private var listener: OnTextInputListener? = null

    init {
        val density = resources.displayMetrics.density
        borderSpacing = 8 * density
        borderPaint.strokeWidth = density
        val array = context.obtainStyledAttributes(attrs, R.styleable.CaptchaEditText)
        maxLength = array.getInt(R.styleable.CaptchaEditText_setMaxLength, maxLength)
        borderColor = array.getColor(R.styleable.CaptchaEditText_setBorderColor, borderColor)
        focusBorderColor = array.getColor(R.styleable.CaptchaEditText_setFocusBorderColor, focusBorderColor)
        inputBorderColor = array.getColor(R.styleable.CaptchaEditText_setInputBorderColor, inputBorderColor)
        boxBackgroundColor = array.getColor(R.styleable.CaptchaEditText_setBoxBackgroundColor, boxBackgroundColor)
        borderSpacing = array.getDimension(R.styleable.CaptchaEditText_setBorderSpacing, borderSpacing)
        cornerRadius = array.getDimension(R.styleable.CaptchaEditText_setBorderCornerRadius, cornerRadius)
        borderPaint.strokeWidth = array.getDimension(R.styleable.CaptchaEditText_setStrokeWidth, borderPaint.strokeWidth)
        cipherMask = array.getString(R.styleable.CaptchaEditText_setCipherMask)
        paint.isFakeBoldText = array.getBoolean(R.styleable.CaptchaEditText_setFakeBoldText, false)
        array.recycle()
        // Assigned after the attributes are read, so the limit uses the XML length; it replaces
        // any filters set in XML.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        inputType = InputType.TYPE_CLASS_NUMBER
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString()
                val length = code?.length ?: 0
                listener?.onTextInputChanged(code, length)
                // With maxLength 6, typing the sixth digit sends onTextInputChanged(code, 6) and
                // then onTextInputCompleted(code); deleting a digit and typing it again sends
                // completion again.
                if (length == maxLength) listener?.onTextInputCompleted(code)
            }
        })
    }

    fun setOnTextInputListener(listener: OnTextInputListener) {
        this.listener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last character.
        val end = text?.length ?: 0
        // setSelection calls back into this method with the end position, and that call reaches
        // super.
        if (selStart != end || selEnd != end) setSelection(end) else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val code = text?.toString().orEmpty()
        // With a width of 360, no padding, spacing of 8 and maxLength 6: (360 - 8 * 5) / 6 = 53.33
        // pixels per box.
        val boxWidth = (width - paddingLeft - paddingRight - borderSpacing * (maxLength - 1)) / maxLength
        // The border is drawn centred on the rect edge, so insetting by half the stroke keeps it
        // inside the box area.
        val half = borderPaint.strokeWidth / 2
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.textAlign = Paint.Align.CENTER
        // ascent is negative and descent positive, so this puts the middle of the glyphs at the
        // view's vertical centre.
        val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2
        for (i in 0 until maxLength) {
            val left = paddingLeft + i * (boxWidth + borderSpacing)
            box.set(left + half, paddingTop + half, left + boxWidth - half, height - paddingBottom - half)
            boxPaint.color = boxBackgroundColor
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint)
            // Filled boxes get inputBorderColor, and the box the next character goes into gets
            // focusBorderColor while the view is focused. The other boxes, and that box when
            // unfocused, get borderColor.
            borderPaint.color = when {
                i < code.length -> inputBorderColor
                i == code.length && isFocused -> focusBorderColor
                else -> borderColor
            }
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, borderPaint)
            if (i < code.length) {
                val shown = cipherMask?.takeIf { it.isNotEmpty() } ?: code[i].toString()
                canvas.drawText(shown, box.centerX(), baseline, textPaint)
            }
        }
    }
}
