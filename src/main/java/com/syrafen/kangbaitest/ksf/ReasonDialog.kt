/*
 * Shows one RecordItem's time and failed parts in a dialog half the screen wide. onCreate collects
 * a label for each set error flag in fixed order, then reveals that many of the four error
 * TextViews; the other views keep the layout's visibility.
 */
package com.syrafen.kangbaitest.ksf

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.syrafen.kangbaitest.databinding.DialogReasonBinding
import com.syrafen.kangbaitest.ksf.db.RecordItem
import java.text.SimpleDateFormat
import java.util.Date

class ReasonDialog(
    private val recordItem: RecordItem,
    context: Context
) :Dialog(context) {

    private val mBinding by lazy { DialogReasonBinding.inflate(layoutInflater) }
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val errors = ArrayList<String>()

    private val errorViews by lazy {
        val list = ArrayList<TextView>()
        list.add(mBinding.error1)
        list.add(mBinding.error2)
        list.add(mBinding.error3)
        list.add(mBinding.error4)
        list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // A ColorDrawable with no color is transparent, hiding the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable())
        val p = window?.attributes
        p?.let {
            val width = context.resources.displayMetrics.widthPixels
            // Example: a 1080-pixel-wide screen gives a 540-pixel dialog.
            p.width = (width * 0.5).toInt()
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Date(Long) takes milliseconds, so timestamp is read as epoch milliseconds.
        mBinding.timeValue.text = formatter.format(Date(recordItem.timestamp))

        if (recordItem.error1) {
            errors.add("摄像头")
        }
        if (recordItem.error2) {
            errors.add("照明灯")
        }
        if (recordItem.error3) {
            errors.add("Logo灯")
        }
        if (recordItem.error4) {
            errors.add("冷暖灯")
        }
        // Labels fill views from the first, so only error2 and error4 set fills views one and two;
        // four flags never overrun four views.
        val size = errors.size
        for (i in 0 until size) {
            errorViews[i].visibility = View.VISIBLE
            errorViews[i].text = errors[i]
        }
    }
}
