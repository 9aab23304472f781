/*
 * Binds each level image URL string to its row by loading that URL into the row's levelImage view
 * through the shared image loader.
 */
package app.level

import android.widget.ImageView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import res.ViewIds

class LevelAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        // The view is looked up per bind, so the layout passed to the constructor must contain
        // levelImage.
        val image = helper.getView<ImageView>(ViewIds.levelImage)
        ImageLoaderHolder.instance.loadIntoView(ImageOptions(view = image, url = item))
    }
}
