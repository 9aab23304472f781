/*
 * Abstract ViewPager2 adapter that builds banner pages from dataHolder.data, with subclasses
 * creating each page in createItemFragment. In infinite mode it reports Int.MAX_VALUE pages, and
 * every adapter position goes through IndexUtils.getRealPosition to pick a data index. getItemId
 * and containsItem share one id scheme, the default id plus the item's hash, so the pager can tell
 * which saved pages still match the current data.
 */
package app.banner

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import holder.DataHolder
import indexing.IndexUtils

internal abstract class BannerPagerAdapter<D> constructor(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    var dataHolder: DataHolder<D> = DataHolder()

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun attachClickListener(page: Fragment, item: D, position: Int) {
        // Bind the click listener to the page's view after a short delay
        if (dataHolder.clickListener != null) {
            // The click listener is read again at click time. If the page's view does not exist
            // yet after 500 ms, applyClickListener does nothing and that page never gets a
            // listener.
            handler.postDelayed({ applyClickListener(page, this, item, position) }, 500)
        }
    }

    override fun createFragment(position: Int): Fragment {
        val realPosition =
            IndexUtils.getRealPosition(position, dataHolder.isInfinite, dataHolder.data.size)
        return if (dataHolder.data.isNotEmpty()) {
            val item = dataHolder.data[realPosition]
            createItemFragment(realPosition, item).apply {
                attachClickListener(this, item, realPosition)
            }
        } else {
            // With no data, a blank Fragment is returned instead of indexing the empty list.
            Fragment()
        }
    }

    fun getDataCount(): Int {
        return dataHolder.data.size
    }

    override fun getItemCount(): Int {
        return if (dataHolder.isInfinite) Int.MAX_VALUE else dataHolder.data.size
    }

    override fun getItemId(position: Int): Long {
        val realPosition =
            IndexUtils.getRealPosition(position, dataHolder.isInfinite, dataHolder.data.size)
        var hashCode = 0L
        // An exception while reading the item is swallowed and leaves hashCode at 0, so the id
        // falls back to the default one.
        try {
            dataHolder.data[realPosition].let { hashCode = it?.hashCode()?.toLong() ?: 0L }
        } catch (e: Exception) {
        }
        // FragmentStateAdapter's default id is the position, so position 3 with an item hash of
        // 1000 gives id 1003.
        return super.getItemId(position) + hashCode
    }

    override fun containsItem(itemId: Long): Boolean {
        // An id belongs to a live page when subtracting an item's hash gives a position mapping to that item.
        val size = dataHolder.data.size
        if (size == 0) return super.containsItem(itemId)
        for (index in 0 until size) {
            val position = itemId - (dataHolder.data[index]?.hashCode()?.toLong() ?: 0L)
            // The range check comes before toInt so an out-of-range difference is not truncated
            // into a valid-looking position. With id 1003 and hash 1000, the candidate position is
            // 3.
            if (position in 0L until itemCount.toLong() &&
                IndexUtils.getRealPosition(position.toInt(), dataHolder.isInfinite, size) == index
            ) return true
        }
        return false
    }

    abstract fun createItemFragment(position: Int, data: D): Fragment

    companion object {

        private fun applyClickListener(
            page: Fragment,
            adapter: BannerPagerAdapter<*>,
            item: Any?,
            position: Int
        ) {
            page.view?.run {
                setOnClickListener {
                    // The item and position are the ones captured when the page was created
                    onItemClick(adapter, item, position, it)
                }
            }
        }

        private fun onItemClick(
            adapter: BannerPagerAdapter<*>,
            item: Any?,
            position: Int,
            it: View
        ) {
            adapter.dataHolder.clickListener?.onItemClick(it, item, position)
        }
    }
}
