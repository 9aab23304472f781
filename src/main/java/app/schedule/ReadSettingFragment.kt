/*
 * Shows a schedule dialog screen that lists a reader's core words, with short words placed before
 * those too wide to fit a short slot. It watches a ScheduleDialogViewModel for the word data,
 * loading state, dismiss and settings events, and copies the activity-wide level progress from
 * HomeBookViewModel into it. The view model is fetched in initData and must exist before
 * getDataBindingConfig builds the adapter around it. A sound starts when the fragment is created
 * and is released on destroy if it is still playing.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding.HomeBinding2
import app.databinding.WordBinding
import app.livedata.SingleUseValue
import app.res.BR
import app.res.DimenIds
import app.res.LayoutRes
import app.res.RawRes
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.ScheduleDialogEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer

class ReadSettingFragment : BaseDataBindingFragment() {
    /**
     * Shared with the adapter, and given the same reordered list that showCoreWords posts, so span
     * sizes line up with item positions.
     */
    lateinit var mSpanSize: WordSpanSizeLookup
    lateinit var mAdapter: WordListAdapter
    lateinit var mViewModel: ScheduleDialogViewModel

    companion object {
        fun newInstance(): ReadSettingFragment {
            return ReadSettingFragment()
        }
    }


    /**
     * Reads the lateinit mViewModel, so initData must have run first or Kotlin throws
     * UninitializedPropertyAccessException; the item decoration gets its vertical and horizontal
     * gaps from two dimension resources.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        mSpanSize = WordSpanSizeLookup()
        mAdapter = WordListAdapter(
            LayoutRes.coreWordItem, null,
            mViewModel
        ).also {
            it.setSpanSizeLookup(mSpanSize)
        }
        return DataBindingConfig(
            LayoutRes.scheduleDialog, mViewModel
        )
            .addBindingParam(BR.bookListModel, mAdapter)
            .addBindingParam(
                BR.levelProgressModel, SpacingItemDecoration(
                    resources.getDimensionPixelOffset(
                        DimenIds.wordSpacingVertical
                    ),
                    resources.getDimensionPixelOffset(DimenIds.wordSpacingHorizontal)
                )
            )

    }

    override fun getLayoutId(): Int = BR.scheduleViewModel

    override fun initView2() {
        super.initView2()
        mViewModel.scheduleDialog.observe(viewLifecycleOwner) {
            showCoreWords(it)
        }
        mViewModel.loading.observe(viewLifecycleOwner) {
            updateLoading(it)
        }
        mViewModel.dismissEvent.observe(viewLifecycleOwner) { event ->
            navigateBack(event)
        }
        mViewModel.settingClickEvent.observe(viewLifecycleOwner) {
            navigateToReadSetting(it)
        }
       // Level progress lives in the activity-scoped model and is forwarded into this fragment's
       // model, which the layout binds.
       getActivityViewModel(HomeBookViewModel::class.java).currentLevelProgress.observe(viewLifecycleOwner) {
            updateCurrentLevelProgress(it)
       }
        // Observers are attached before loading starts so the first results reach them.
        mViewModel.loadData()
    }

    override fun initData() {
        mViewModel = getFragmentViewModel(ScheduleDialogViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val player = GlobeMediaPlayer.getInstance()
        player.playId(RawRes.scheduleDialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        val player = GlobeMediaPlayer.getInstance()
        // Release happens only while playback is running; a sound that already finished is left as
        // is.
        if (player.isPlaying()) {
            player.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offset = resources.getDimensionPixelOffset(DimenIds.rootClickOffset)
        // Widens the touch area of the root layout by the rootClickOffset dimension on each side.
        ClickUtils.expandClickArea((viewDataBinding as HomeBinding2).rootLayout, offset)
    }

    private fun updateCurrentLevelProgress(progress: HomeEntity.CurrentLevelProgress) {
        mViewModel.levelProgress.value = progress
    }

    /**
     * Sets the title count, sorts the words by measured width and stores the result in both the
     * span lookup and the view model.
     */
    private fun showCoreWords(it: ScheduleDialogEntity) {
        val binding = viewDataBinding as HomeBinding2
        SpanUtils.with(binding.titleText)
            .append("读本核心词：")
            .append("${it.nCoreWords}")
            .setStyle(SpanUtils.NUMBER_STYLE)
            .append("个")
            .create()
        val shortWords = ArrayList<WordResEntity>()
        val longWords = ArrayList<WordResEntity>()
        // Inflated without a parent only to borrow its text Paint, so widths are measured with the
        // same text settings the word item view uses.
        val wordBinding = WordBinding.inflate(LayoutInflater.from(requireContext()))
        val maxWidth = resources.getDimensionPixelOffset(DimenIds.shortWordMaxWidth)
        // Long words are moved behind the short ones
        for (word in it.words) {
            val measureText = wordBinding.textView.paint.measureText(word.text)
            // A word wider than the DimenIds.shortWordMaxWidth offset in pixels is flagged textLong.
            val textLong = measureText > maxWidth
            if (textLong) {
                word.isTextLong = true
                longWords.add(word)
            } else {
                word.isTextLong = false
                shortWords.add(word)
            }
        }
        // Order inside each group is kept: for words A (short), B (long), C (short) the result is
        // A, C, B.
        val newWordList = ArrayList<WordResEntity>()
        newWordList.addAll(shortWords)
        newWordList.addAll(longWords)
        // Assigned before the list is posted so the span lookup already holds the new order when
        // the list changes.
        mSpanSize.wordList = newWordList
        mViewModel.wordResList.value = newWordList
    }

    private fun updateLoading(it: Boolean) {
        val animationView = (viewDataBinding as HomeBinding2).animationView
        // Showing sets the view visible and starts the animation; hiding also cancels a running
        // animation so it does not keep going while gone.
        if (it) {
            animationView.setVisibility(View.VISIBLE)
            animationView.playAnimation()
        } else {
            animationView.setVisibility(View.GONE)
            if (animationView.isAnimating) {
                animationView.cancelAnimation()
            }
        }
    }

    private fun navigateBack(event: SingleUseValue<Unit>) {
        val consume = event.take()
        // Pops without animation only when take() returns a value; a null result leaves the stack
        // as it is.
        if (consume != null) {
            FragmentUtils.pop(parentFragmentManager, false)
        }
    }

    private fun navigateToReadSetting(event: SingleUseValue<Unit>) {
        val readsetting = event.take()
        if (readsetting != null) {
            // Opens the read setting route only when the event yields a value.
            ARouter.getInstance().build("/ggr_home/readsetting").navigation()
        }
    }
}
