package detail

import android.widget.ImageView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.theme.ViewIds
import com.alvetro.library.words.model.entity.RelatedBookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The books of the related books panel (RelatedBooksFragment): each cell shows the book's cover.
 */
class RelatedBooksAdapter(layoutId: Int) : BaseQuickAdapter<RelatedBookEntity, BaseViewHolder>(layoutId) {
    override fun convert(helper: BaseViewHolder, item: RelatedBookEntity) {
        ImageLoaderHolder.instance.loadIntoView(ImageOptions(
            view = helper.getView<ImageView>(ViewIds.image),
            url = item.getCover()))
    }
}
