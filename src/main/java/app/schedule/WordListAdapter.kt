/*
 * Binds each word entity to its generated binding and gives every row a click listener that does
 * nothing, so taps on a row trigger no other action.
 */
package app.schedule

import android.view.View
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.WordResEntity
import app.databinding.WordBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 单词adapter
 *
 * @property viewModel ScheduleDialogViewModel
 */
class WordListAdapter(
    layoutResId: Int, data: List<WordResEntity>?, private val viewModel: ScheduleDialogViewModel
) : BindingQuickAdapter<WordResEntity, WordBinding>(layoutResId, data) {
    override fun convertBinding(binding: WordBinding, item: WordResEntity, helper: BaseViewHolder) {
        binding.entity = item
        // The listener is set on every bind because rows are recycled, and each call replaces the
        // previous listener.
        binding.root.setOnClickListener(::onRootClick)

    }

    // 拦截点击，不做处理
    private fun onRootClick(v: View) {

    }
}
