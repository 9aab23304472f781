/*
 * Shows a reading plan as a list of books under a progress header, and keeps both up to date from
 * two view models. The activity-scoped HomeBookViewModel feeds the header, a level label, an event
 * that opens ReadSettingFragment and a scroll target. The fragment-scoped ScheduleViewModel feeds
 * the book list. Each weekly schedule that arrives is shown in the header and then passed on to
 * ScheduleViewModel. Header and book clicks go back to HomeBookViewModel, and PlanItemDecoration
 * spaces the items and draws separators between them.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ImageUtils
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.home.LevelProgressFormatter
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.common.ext.inflateFragmentView
import com.alvetro.library.coremodel.base.LayoutFragment
import com.alvetro.library.coremodel.http.data.BookEntity
import adapters.ReadingPlanAdapter
import app.databinding.MagicProgressBinding
import app.databinding.ReadingPlanBinding
import app.livedata.SingleUseValue
import res.BookMessages
import res.DimenIds
import res.LayoutRes
import res.ViewIds
import app.schedule.ReadSettingFragment
import app.viewmodel2.ScheduleViewModel

class ReadingPlanFragment : LayoutFragment(LayoutRes.fragmentReadingPlan) {

    /**
     * The delegate resolves through requireView, so it may only be read while the fragment has a
     * view.
     */
    private val binding: ReadingPlanBinding by FragmentBindingDelegate {
        // The binding's bind method is looked up by its name
        ReadingPlanBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as ReadingPlanBinding
    }

    /**
     * The activity owns this instance, so anything else scoped to the same activity gets the same
     * data and events; planViewModel belongs to this fragment alone.
     */
    private val homeViewModel: HomeBookViewModel by activityViewModels()
    private val planViewModel: ScheduleViewModel by viewModels()

    private val adapter: ReadingPlanAdapter by lazy {
        ReadingPlanAdapter()
    }


    /**
     * Built on first use and kept for the life of the fragment instance; the !! throws if
     * inflateFragmentView returns null.
     */
    private val headerBinding: MagicProgressBinding by lazy {
        val headerView = inflateFragmentView(
            LayoutRes.readingPlanHeader,
            binding.recyclerView,
            false
        )!!
        MagicProgressBinding.bind(headerView)
    }


    /**
     * Opens ReadSettingFragment only when take() returns non-null and an activity is still
     * attached. It goes into the activity's fragment manager in the shared container, not into
     * this fragment's child manager.
     */
    private fun showDialogIfNeeded(event: SingleUseValue<Unit>) {
        if (event.take() != null) {
            activity?.let {
                FragmentUtils.add(
                    it.supportFragmentManager,
                    ReadSettingFragment.newInstance(),
                    ViewIds.fragmentContainer,
                    false,
                    true
                )
            }
        }
    }

    private fun updateBookList(list: List<BookEntity>) {
        adapter.setData(list)
    }

    /**
     * Fills the header from one weekly schedule: the two counts as text, then the bar and percent
     * from LevelProgressFormatter. Only after that is the schedule forwarded to planViewModel.
     */
    private fun bindWeeklySchedule(schedule: HomeEntity.WeeklySchedule) {
        headerBinding.detailText.text = schedule.getSetStr()
        headerBinding.primaryText.text = schedule.nNewCoreWords.toString()
        headerBinding.noteText.text = schedule.nOldCoreWords.toString()

        headerBinding.progressBar.setPercent(LevelProgressFormatter.progressOf(schedule))
        headerBinding.percentText.text = LevelProgressFormatter.formatProgress(schedule)
        planViewModel.applySchedule(schedule)
    }

    private fun bindLevelProgress(progress: HomeEntity.CurrentLevelProgress) {
        headerBinding.label2.text = "当前级别${progress.getLevelInteger()}"
    }

    private fun handleDialogEvent(event: SingleUseValue<Unit>) {
        showDialogIfNeeded(event)
    }

    /**
     * The position is consumed through take(); a null result means no scroll.
     */
    private fun scrollToPosition(event: SingleUseValue<Int>) {
        event.take()?.let {
            binding.recyclerView.smoothScrollToPosition(it)
        }
    }

    /**
     * Every observer uses the fragment as lifecycle owner, so updates arrive only while it is at
     * least started and stop once it is destroyed.
     */
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        planViewModel.books.observe(this, ::updateBookList)
        homeViewModel.weeklySchedule.observe(this, ::bindWeeklySchedule)
        homeViewModel.currentLevelProgress.observe(this, ::bindLevelProgress)
        homeViewModel.signInEvent.observe(this, ::handleDialogEvent)
        homeViewModel.scheduleIndex.observe(this,::scrollToPosition)
    }

    /**
     * Both header and book clicks report to the shared view model; the clicked item is cast to
     * BookEntity by its adapter position.
     */
    override fun initListener() {
        super.initListener()
        headerBinding.layout.setOnClickListener {
            homeViewModel.onWeeklyTaskClick()
        }
        adapter.setOnItemClickListener { _, _, position ->
            homeViewModel.onWeekTaskClick(adapter.getItem(position) as BookEntity)
        }
    }

    /**
     * The header is added to the adapter before the adapter is set on the list; the decoration
     * takes its dimensions from this view's context.
     */
    override fun initView(view: View) {
        super.initView(view)
        adapter.addHeaderView(headerBinding.root, 0, 0)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            PlanItemDecoration(
                view.context
            )
        )
    }

    companion object


    /**
     * Gives list items a right-hand gap and draws a separator bitmap after inner items.
     */
    private class PlanItemDecoration(
        private val context: Context
    ) : RecyclerView.ItemDecoration() {

        /**
         * Loaded once per decoration, bounded by the separator width and 14dp dimension resources,
         * then reused on every draw.
         */
        private val separatorBitmap: Bitmap = ImageUtils.getBitmap(
            BookMessages.planSeparator, context.resources.getDimensionPixelSize(DimenIds.separatorWidth),
            context.resources.getDimensionPixelSize(DimenIds.size14dp)
        )

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // With no adapter the count is 0, so no position matches the last index of -1.
            val itemCount = parent.adapter?.itemCount ?: 0
            val itemPosition: Int = parent.getChildLayoutPosition(view)

            // For example, with 3 items positions 0 and 1 get itemSpacing and position 2 gets
            // nothing. With 6 items positions 0 to 4 get itemSpacing and position 5 gets
            // lastItemSpacing.
            if (itemCount <= 4) {//个数少时最后一个不给右边距
                if (itemPosition != itemCount - 1) {
                    outRect.right = context.resources.getDimensionPixelSize(DimenIds.itemSpacing)
                }
            } else {
                if (itemPosition != itemCount - 1) {
                    outRect.right = context.resources.getDimensionPixelSize(DimenIds.itemSpacing)
                } else {
                    outRect.right = context.resources.getDimensionPixelSize(DimenIds.lastItemSpacing)
                }
            }
        }


        /**
         * Walks only the children currently laid out and skips position 0 and the last position.
         * Each remaining child gets the bitmap drawn at its right edge, at the separatorTop
         * height; with 5 items, separators follow positions 1, 2 and 3.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            val itemCount = parent.adapter?.itemCount ?: 0
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                val itemPosition = parent.getChildLayoutPosition(childAt)
                if (itemPosition != 0 && itemPosition != itemCount - 1) {
                    c.drawBitmap(
                        separatorBitmap,
                        (childAt.left + childAt.width + 0).toFloat(),
                        parent.resources.getDimensionPixelSize(DimenIds.separatorTop).toFloat(),
                        null
                    )
                }
            }
        }
    }
}
