package app.dialog5

import android.content.Context
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * A drop-down date picker (the baby's birthday in BabyInfoEditView); date is the picked day at
 * midnight UTC.
 */
class DatePopup(context: Context) : PopupWindow(context) {
    private val picker = DatePicker(context).apply { maxDate = System.currentTimeMillis() }

    init {
        contentView = picker
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val date: Date
        get() = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(picker.year, picker.month, picker.dayOfMonth)
        }.time
}
