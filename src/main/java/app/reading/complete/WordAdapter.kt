/*
 * Fills a list of word cards. Each view holder gets a WordImageBinding when it is created, and
 * convert looks that binding up and hands it the row's WordResEntity, leaving display to the
 * layout's bindings.
 */
package app.reading.complete

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding.WordImageBinding
import com.alvetro.library.coremodel.http.data.WordResEntity

class WordAdapter(layoutResId: Int): BaseQuickAdapter<WordResEntity, BaseViewHolder>(layoutResId) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            WordImageBinding.bind(this.itemView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WordResEntity) {
        // A view with no binding is skipped.
        DataBindingUtil.getBinding<WordImageBinding>(helper.itemView)?.let {
            it.setEntity(item)
        }
    }

}
