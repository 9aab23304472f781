package holder

import android.view.View

/**
 * The pages of a banner (com.alvetro.banner.Banner) as its pager adapter reads them: the items,
 * whether the pages loop, and the listener of a tap on a page.
 */
class DataHolder<D> {

    interface ItemClickListener {
        fun onItemClick(view: View, item: Any?, position: Int)
    }

    var data: List<D> = emptyList()

    var isInfinite = false

    var clickListener: ItemClickListener? = null

    fun clearListener() {
        clickListener = null
    }
}
