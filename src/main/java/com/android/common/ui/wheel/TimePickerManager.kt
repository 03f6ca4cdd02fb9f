package com.android.common.ui.wheel

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.android.common.ui.R
import java.util.Calendar
import java.util.Date

/**
 * The year-and-month picker, shown as a dialog at the bottom of the screen: a year wheel and a
 * month wheel between two bounds, cancel and confirm. Confirming hands the chosen month (its first
 * day) to the listener; any closing of the dialog tells the listener so.
 */
class TimePickerManager private constructor() {

    companion object {
        private val manager by lazy { TimePickerManager() }

        @JvmStatic
        fun getInstance(): TimePickerManager = manager
    }

    interface OnTimeSelectListener {
        fun onTimeSelect(date: Date?, v: View?)
        fun onDismiss()
    }

    private var dialog: Dialog? = null
    private var picker: WheelTimePicker? = null

    /**
     * Prepares the picker over [activity] showing [year]/[month] (1 to 12). The months offered run
     * between the bounds (startYear, startMonth) and (endYear, endMonth), given in either order.
     */
    fun create(
        activity: Activity?,
        title: String?,
        year: Int,
        month: Int,
        startYear: Int,
        endYear: Int,
        startMonth: Int,
        endMonth: Int
    ): TimePickerManager {
        dialog?.dismiss()
        dialog = null
        if (activity == null || activity.isFinishing) return this
        val root = LayoutInflater.from(activity).inflate(R.layout.layout_basepickerview, null)
        val content = LayoutInflater.from(activity)
            .inflate(R.layout.pickerview_time, root.findViewById<ViewGroup>(R.id.content_container), true)
        content.findViewById<TextView>(R.id.tvTitle)?.text = title ?: ""
        val first = Calendar.getInstance().apply { set(startYear, startMonth - 1, 1) }
        val last = Calendar.getInstance().apply { set(endYear, endMonth - 1, 1) }
        val (from, to) = if (first.after(last)) last to first else first to last
        to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH))
        picker = WheelTimePicker(
            content.findViewById(R.id.timepicker),
            booleanArrayOf(true, true, false, false, false, false),
            Gravity.CENTER,
            18
        ).apply {
            setRangeDate(from, to)
            setLabels(
                activity.getString(R.string.pickerview_year), activity.getString(R.string.pickerview_month),
                "", "", "", ""
            )
            setPicker(year, month, 1, 0, 0, 0)
        }
        dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(Gravity.BOTTOM)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return this
    }

    fun show(listener: OnTimeSelectListener?) {
        val dialog = dialog ?: return
        dialog.findViewById<View>(R.id.btnCancel)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btnSubmit)?.setOnClickListener { v ->
            listener?.onTimeSelect(picker?.getDate(), v)
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            if (this.dialog === dialog) {
                this.dialog = null
                picker = null
            }
            listener?.onDismiss()
        }
        dialog.show()
    }
}
