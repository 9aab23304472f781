/*
 * Shows a baby-info value row, inflated from a data-binding layout, with a date popup anchored
 * under its value text. The popup's visibility is exposed as a setter, a getter and a dismiss
 * listener, the three pieces a two-way binding attribute uses. Dismissing the popup fires the
 * listener, and reading the status also copies the popup's date into the view model's birthDay.
 */
package com.alvetro.library.coremodel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import account.BindingIds
import account.BookInfoLayoutIds
import account.ColorIds
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import app.babyinfo.ui.BabyInfoEditBinding
import app.dialog5.DatePopup
import utils.DateUtils
import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel

class BabyInfoEditView : RelativeLayout {

    /**
     * The popup is built only when first touched, but the getter and the listener setter both
     * touch it.
     */
    private val datePopLazy = lazy {
        DatePopup(context).apply { isFocusable = true }
    }

    lateinit var binding: BabyInfoEditBinding

    private var valueTextView: TextView? = null

    /**
     * Constructor used for XML inflation; it passes zero for both the default style attribute and
     * the style resource.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initBinding()
    }

    private fun bindViews(layout: View) {
        valueTextView = layout.findViewById(BindingIds.valueText)
    }

    private fun initBinding() {
        // Passing this with attachToRoot true makes the layout's root a child of this
        // RelativeLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            BookInfoLayoutIds.viewEditBabyinfo,
            this, true
        )
        bindViews(binding.root)
        valueTextView?.apply { setTextColor(resources.getColor(ColorIds.valueTextColor)) }
    }

    private val mDatePop: DatePopup by datePopLazy

    fun bindViewModel(viewModel: BabyinfoEditViewModel) {
        binding.viewModel = viewModel
    }


    fun setPopUpShowStatus(show: Boolean) {
        if (show) {
            // Does nothing if the value text was not found in the layout.
            valueTextView?.apply { mDatePop.showAsDropDown(this) }
        } else {
            mDatePop.dismiss()
        }
    }

    /**
     * The date is written to birthDay even while the popup is hidden, and birthDay is left
     * untouched if no view model is bound.
     */
    fun getPopUpShowStatus(): Boolean {
        // 更新一下值
        binding.viewModel?.apply { birthDay = DateUtils.formatDate(mDatePop.date) }
        return mDatePop.isShowing
    }

    fun setShowPopUpAttrChangeListener(listener: InverseBindingListener?) {
        // Replaces any earlier dismiss listener. With a null listener, dismissal notifies no one.
        mDatePop.setOnDismissListener {
            listener?.onChange()
        }
    }


}
