package com.elronor.wegoapp.utils.http

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

/**
 * A ring showing progress from 0 to 100: a grey track with the done part drawn over it clockwise from the top.
 * setProgress may be called from any thread.
 */
class CustomCircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val ringWidth = ConvertUtils.dp2px(4f).toFloat()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#E5E5E5")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FD2C55")
    }

    private val oval = RectF()

    /** 0 to 100; values outside are clamped. */
    @Volatile
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, MAX)
            postInvalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The largest circle that fits inside the padding, centred.
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val radius = (Math.min(contentWidth, contentHeight) - ringWidth) / 2
        val cx = paddingLeft + contentWidth / 2
        val cy = paddingTop + contentHeight / 2
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, 0f, 360f, false, trackPaint)
        canvas.drawArc(oval, -90f, 360f * progress / MAX, false, progressPaint)
    }

    companion object {
        const val MAX = 100
    }
}
