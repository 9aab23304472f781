/*
 * Helpers for the address form. Three functions attach TextWatchers that restyle a field or toggle
 * a hint view as its text changes. createPickerOptions builds the three-level area picker that
 * GiftOrderFragment shows. The picker's custom layout wires its cancel and confirm buttons to the
 * built picker through a shared holder: confirm passes the chosen province, city and district
 * indices to OrderAddressViewModel2.selectArea, while cancel only closes the picker.
 */
package app.order2

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import kotlin.jvm.internal.Ref
import app.order.ColorIds
import app.order.IncludeIds
import order.ViewIds
import androidx.core.content.res.ResourcesCompat
import order.viewmodel.OrderAddressViewModel2

object PickerUtils {

    /**
     * 绑定hint显隐逻辑
     */
    @JvmStatic
    fun bindHintVisibility(et: EditText, view: View) {
        // setOnFocusChangeListener replaces any focus listener already on et. Both listeners apply
        // one rule: the view is visible only while et is focused and non-empty. For example,
        // typing "a" while focused shows it, and deleting back to empty or moving focus away hides
        // it, even if text is left.
        et.setOnFocusChangeListener { _, hasFocus ->
            view.visibility = if (et.text.isNullOrEmpty() || !hasFocus) View.INVISIBLE else View.VISIBLE
        }

        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.isNullOrEmpty() || !et.isFocused) {
                    view.visibility = View.INVISIBLE
                } else {
                    view.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }


    @JvmStatic
    fun applyBoldFont(et: TextView, style: String) {
        // Only text changes trigger this, so text set before the watcher is attached keeps its
        // typeface until the next edit. Empty text gets Typeface.DEFAULT and any other text gets
        // the bold asset font, which is loaded again on each change.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.isNullOrEmpty()) {
                    et.typeface = Typeface.DEFAULT
                } else {
                    et.typeface =
                        Typeface.createFromAsset(et.resources.assets, "fonts/alvetro_bold.ttf")
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    @JvmStatic
    fun applyStrokeStyle(et: TextView, style: String) {
        // Non-empty text is drawn with FILL_AND_STROKE and a 1.5 px stroke, which thickens the
        // glyphs. Empty text keeps FILL_AND_STROKE but with stroke width 0, so no extra outline is
        // drawn.
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (charSequence.isNullOrEmpty()) {
                    et.paint.apply {
                        this.style = Paint.Style.FILL_AND_STROKE
                        strokeWidth = 0f
                    }
                } else {
                    et.paint.apply {
                        this.style = Paint.Style.FILL_AND_STROKE
                        strokeWidth = 1.5f
                    }
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    /**
     * 创建省市区选择器
     */
    fun createPickerOptions(
        context: Context,
        decorView: ViewGroup,
        viewModel: OrderAddressViewModel2
    ): OptionsPickerView<String> {
        val res = context.resources
        // The button listeners are attached inside the builder's layout callback, so they capture
        // this holder instead of the picker. element is null until it is assigned after build(),
        // and the ?. calls do nothing in that case.
        val pvOptions = Ref.ObjectRef<OptionsPickerView<String>?>()
        // The select callback gets the three indices when returnData() runs, which in this file
        // happens in onPickerConfirm. setSelectOptions(0, 0, 0) is only the starting selection,
        // since GiftOrderFragment sets the view model's selection before each show. Five rows are
        // visible at 2.88 line spacing, and a tap outside the picker cancels it.
        val options: OptionsPickerView<String> =
            OptionsPickerBuilder(context) { provinceIndex, cityIndex, districtIndex, _ ->
                //返回的分别是三个级别的选中位置
                viewModel.selectArea(provinceIndex, cityIndex, districtIndex)
            }.setLayoutRes(IncludeIds.picker_layout) {
                bindPickerButtons(pvOptions, it)
            }.setDecorView(decorView)
                .setContentTextSize(18)
                .setDividerColor(ResourcesCompat.getColor(res, ColorIds.picker_divider, null))
                .setSelectOptions(0, 0, 0)
                .setTextColorCenter(ResourcesCompat.getColor(res, ColorIds.picker_text_selected, null))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.88f)
                .setOutSideCancelable(true)
                .isDialog(false)
                .setTextColorOut(ResourcesCompat.getColor(res, ColorIds.picker_text_normal, null))
                .setOptionsSelectChangeListener { provinceIndex, cityIndex, districtIndex ->
                    //实时监视回调
                }
                .build()
        pvOptions.element = options
        return options
    }


    /**
     * Closes without calling returnData(), so selectArea is not called for this choice.
     */
    private fun onPickerCancel(pvOptions: Ref.ObjectRef<OptionsPickerView<String>?>, v: View) {
        pvOptions.element?.dismiss()
    }

    private fun onPickerConfirm(pvOptions: Ref.ObjectRef<OptionsPickerView<String>?>, v: View) {
        // Confirm calls returnData() before dismiss(). Cancel only calls dismiss().
        pvOptions.element?.returnData()
        pvOptions.element?.dismiss()
    }

    private fun bindPickerButtons(
        pvOptions: Ref.ObjectRef<OptionsPickerView<String>?>,
        view: View
    ) {
        // The ids are looked up in the custom picker_layout passed to setLayoutRes(). The cancel and confirm
        // views must exist there, or findViewById returns null and this call fails.
        view.findViewById<TextView>(ViewIds.btn_cancel).setOnClickListener {
            onPickerCancel(
                pvOptions, it
            )
        } //取消按钮
        view.findViewById<TextView>(ViewIds.btn_confirm)
            .setOnClickListener {
                onPickerConfirm(
                    pvOptions, it
                )
            }
    }
}
