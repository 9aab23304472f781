package app.level

import android.widget.ImageView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import rc.b_2
import rc.c_2
import res.ViewIds

class LevelAdapter(layoutResId: Int, data: MutableList<String>) : b_2<String, c_2>(layoutResId, data) {

    /**
     * Each item is used as the image URL for the levelImage view of its row.
     */
    override fun s(helper: c_2, item: String) {
        val image = helper.e(ViewIds.levelImage) as ImageView
        ImageLoaderHolder.getInstance().loadIntoView(ImageOptions(view = image, url = item))
    }
}
