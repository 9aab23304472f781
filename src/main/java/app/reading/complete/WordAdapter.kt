package app.reading.complete

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.adapter.BaseAdapter
import app.adapter.BaseViewHolder
import app.binding.ItemPageWordBinding
import com.alvetro.library.coremodel.http.data.WordResEntity

class WordAdapter(layoutResId: Int): BaseAdapter<WordResEntity, BaseViewHolder>(layoutResId) {
    override fun createItemHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.createItemHolder(parent, viewType).apply {
            // The binding is made once per holder when it is created, so convert only sets the
            // entity on it.
            ItemPageWordBinding.bind(this.itemView)
        }
    }

    override fun convert(helper: BaseViewHolder, item: WordResEntity) {
        DataBindingUtil.getBinding<ItemPageWordBinding>(helper.itemView)?.let {
            it.setEntity(item)
        }
    }

}
