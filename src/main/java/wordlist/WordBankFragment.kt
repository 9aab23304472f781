package wordlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.coremodel.util.requestPermissions
import com.alvetro.library.words.list.WordsDetailData
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LessonCompleteEvent
import app.livedata.SingleUseValue
import app.log.Logger
import router.RouteManager
import app.stats2.ReadingStats
import app.theme.DimenRes
import app.theme.Layout
import app.words.GameDataViewModel
import app.words.WordListViewModel
import app.words.WordsListFragment

/**
 * Word tab of the words list. It lays items out in a five-column grid and opens word details only
 * after the microphone permission is granted.
 */
class WordBankFragment : WordsListFragment() {

    private fun gotoBookDetail(event: SingleUseValue<Unit>) {
        // Navigates only when take() yields a value; a null result opens nothing.
        if (event.take() != null) {
            RouteManager.getInstance().build("/ggr_home/bookdetailactivity")
                .withString("id", getPlayData())
                .withString("source","WordBankToRead")
                .navigation()
        }
    }

    /**
     * Scoped to the activity, so every fragment in the same activity shares this GameDataViewModel
     * instance.
     */
    val viewModel: GameDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(GameDataViewModel::class.java)
    }

    private fun setSelection(wordItem: ReadingStats) {
        viewModel.currentSelection.value = wordItem
    }

    private fun setIndex(index: Int?) {
        viewModel.currentIndex.value = index
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and are not stacked on view recreation.
     */
    override fun getProgressData() {
        getListData().resultData.observe(viewLifecycleOwner,this::gotoBookDetail)

        getListData().selectionLiveData.observe(viewLifecycleOwner, this::setSelection)

        getListData().curTabIndex.observe(viewLifecycleOwner, this::setIndex)
    }

    override fun showDetail(detail: WordsDetailData) {
        // Stored before the permission prompt so the detail screen can read it; onDestroy clears
        // it.
        WordsDetailCache.setData(detail)
        this.activity?.let { activity ->
            requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO)
                    , {
                        // The detail screen's result, including completed words, comes back
                        // through onActivityResult.
                        RouteManager.getInstance()
                            .build("/ggr_words/detail")
                            .withString("word_or_wordsets", "MyWord")
                            .navigation(activity, 0x01)
                    }, {
                        // Denial only logs a warning; the detail screen is not opened.
                        Logger.warn(
                            tag,
                            "获取录音权限失败"
                        )
                    })
        }
    }

    override fun setupRecycler(rv: RecyclerView) {
        val dimen = rv.resources.getDimensionPixelOffset(DimenRes.itemSpacing)
        // The span count here must match the one given to ItemSpacingDecoration, or the first row
        // is detected wrongly.
        rv.layoutManager = GridLayoutManager(rv.context, 5, RecyclerView.VERTICAL, false)
        rv.addItemDecoration(ItemSpacingDecoration(5, dimen))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // extra is null when no Intent came back or the key is absent.
        val extra = data?.getParcelableArrayListExtra<PersonItemEntity>("completed_eva_words")
        syncItems(extra)
    }

    class ItemSpacingDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            // With 5 spans, positions 0–4 get no top offset; other rows get spacing above and
            // below, so rows are 2 × spacing apart (8px → 16px). A position of -1 also lands here.
            if (position < spanCount) { // top edge
                outRect.top = 0
                outRect.bottom = spacing
            } else {
                outRect.bottom = spacing
                outRect.top = spacing
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so the bus releases this fragment.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WordsDetailCache.clear()
        RxBus.getDefault().unregister(this)
    }

    override fun getSelectionLiveData(): Boolean = true

    override fun reloadAll(): WordListViewModel {
        return WordViewModel(WordModel(), "Word")
    }

    override fun createAdapter(): BaseQuickAdapter<PersonItemEntity, BaseViewHolder> {
        return WordAdapter(Layout.itemWord, { position ->
            getListData().postWordsDetail(position)
        })
    }

    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        Logger.debug(WordsListFragment.TAG, "[receiveSubLessonComplete]", event)
        // Any finished lesson reloads every list, not just the affected items.
        getListData().reloadAll()
    }

    companion object Factory {
        /**
         * The id goes into arguments so it survives fragment recreation.
         */
        fun newInstance(id: String?): WordBankFragment {
            return WordBankFragment().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                }
            }
        }

        val tag = WordBankFragment::class.java.name
    }
}
