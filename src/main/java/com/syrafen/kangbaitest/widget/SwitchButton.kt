package com.syrafen.kangbaitest.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.syrafen.kangbaitest.R

/**
 * A two-state switch: a tap toggles it and tells the listener; checked draws a green track with
 * the knob on the right, unchecked a gray track with the knob on the left.
 */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private var checked = false
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Needed so taps reach performClick.
        isClickable = true
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun performClick(): Boolean {
        // Toggled before the listener is called, so it sees the new state; super.performClick then
        // calls any OnClickListener.
        checked = !checked
        invalidate()
        listener?.onCheckedChanged(this, checked)
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height, so the track ends are semicircles; height 40 gives r 20, a knob of
        // radius 17 centered 20 from the left or right edge.
        val r = height / 2f
        paint.color = if (checked) context.getColor(R.color.green) else Color.LTGRAY
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(if (checked) width - r else r, r, r - 3f, paint)
    }
}
