/*
 * Screen that shows a free album's books in a grid. After super.onCreate the router injects the
 * campaign and album ids. Each onResume asks the view model for the album by that id. The view
 * model's progress text feeds the title, and its book list feeds the adapter. Tapping a book
 * either shows a notice or opens its detail page with the campaign id.
 */
package com.alvetro.library.sign.ui.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import databinding.ActivityFreeLimitedBinding
import app.checkin.BookAdapter
import app.viewmodel3.FreeLimitedViewModel
import app.util6.ToastUtils
import router.RouteManager
import settings.SpacingDimens

@Route(path = "/ggr_sign/FreeLimitedActivity")
class FreeLimitedActivity : BaseActivity() {

    /**
     * Inflation and setContentView run on first access, so whichever lifecycle hook touches
     * binding first installs the layout.
     */
    private val binding: ActivityFreeLimitedBinding by lazy {
        ActivityFreeLimitedBinding.inflate(layoutInflater).apply {
            setContentView(root)
            if (this is ViewDataBinding) {
                setLifecycleOwner(this@FreeLimitedActivity)
            }
        }
    }

    private val viewModel: FreeLimitedViewModel by viewModels()

    private val adapter = BookAdapter()

    @Autowired(name = "readChallengeCampaignId")
    @JvmField
    var campaignId: String? = null

    @Autowired(name = "readChallengeAlbumId")
    @JvmField
    var albumId: String? = null

    private class EdgeSpacingDecoration(
        context: Context,
    ) : RecyclerView.ItemDecoration() {
        private val edgeSpacing: Int =
            context.resources.getDimensionPixelOffset(SpacingDimens.edge)
        private val itemSpacing: Int =
            context.resources.getDimensionPixelOffset(SpacingDimens.item)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildLayoutPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0
            // Requires a GridLayoutManager; with any other layout manager this cast throws.
            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanCount = layoutManager.spanCount
            // Index of the item's row along the span axis; with spanCount 2, item 5 falls in row
            // 2.
            val rowPosition = itemPosition / spanCount
            // Row 0 is tested first, so it gets only the edge inset even when it is also the last
            // row: with 2 items, (2-1)/2 is 0 and no right edge is set.
            if (rowPosition == 0) {
                outRect.left = edgeSpacing
            } else if (rowPosition == (itemCount - 1) / 2) {
                // Example: with 7 items, (7-1)/2 = 3, so row 3 gets item spacing on the left and
                // edge spacing on the right.
                outRect.left = itemSpacing
                outRect.right = edgeSpacing
            } else {
                outRect.left = itemSpacing
            }

            val column = itemPosition % spanCount
            when (column) {
                // Only items in span position 0 get bottom spacing; the others keep the zero
                // bottom that super set.
                0 -> outRect.bottom = itemSpacing
                else -> {}
            }
        }
    }

    override fun dataBind() {
        super.dataBind()
        viewModel.getProgressText().observe(this) { text ->
            binding.titleText.text = text
        }
        viewModel.getBooks().observe(this) { books ->
            adapter.setNewData(books)
        }
    }

    override fun initListener() {
        super.initListener()
        binding.backButton.setOnClickListener { finish() }
        // Expired or locked books only show a toast. Any other book opens the detail page with the
        // campaign id, which is null if the intent lacked it.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { book ->
                if (book.isExpired || book.isLocked) {
                    ToastUtils.showToast("版权原因，本书暂时不在书架上哦")
                } else {
                    RouteManager.getInstance().build("/ggr_home/bookdetailactivity")
                        .withString("id", book.id)
                        .withString("source", "Album")
                        .withString("readChallengeCampaignId", campaignId)
                        .navigation()
                }
            }
        }
    }

    override fun initView2() {
        super.initView2()
        binding.recyclerView.run {
            adapter = this@FreeLimitedActivity.adapter
            addItemDecoration(EdgeSpacingDecoration(this@FreeLimitedActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so albumId and campaignId are set before onResume reads
        // albumId and before any click reads campaignId.
        RouteManager.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the album is fetched again each time the user returns to this
        // screen.
        viewModel.requestFreeAlbum(albumId)
    }
}
