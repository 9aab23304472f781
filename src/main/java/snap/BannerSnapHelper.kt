package snap

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Snaps a banner's pages one at a time. attachViewPager puts it in place of the pager's own snap
 * helper, on the pager's inner list.
 */
class BannerSnapHelper : PagerSnapHelper() {

    fun attachViewPager(viewPager: ViewPager2) {
        val list = viewPager.getChildAt(0) as? RecyclerView ?: return
        // ViewPager2 attaches its own snap helper; a list takes only one fling listener.
        list.onFlingListener = null
        attachToRecyclerView(list)
    }
}
