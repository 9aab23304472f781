/*
 * Keeps the view model's audioMode in step with the list while it scrolls: each scroll event reads
 * the view type of the first visible item and copies 1 or 0 into audioMode.
 */
package wordbank.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ViewTypeScrollListener(private val viewModel: WordsDetailViewModel): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch; other managers
        // are ignored.
        when (layoutManager) {
            is LinearLayoutManager -> {
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                // Any other view type, or no adapter, leaves audioMode unchanged.
                when {
                    recyclerView.adapter?.getItemViewType(firstVisibleItemPosition) == 1 -> {
                        viewModel.audioMode.value = 1
                    }
                    recyclerView.adapter?.getItemViewType(firstVisibleItemPosition) == 0 -> {
                        viewModel.audioMode.value = 0
                    }
                }
            }
        }

    }
}
