/*
 * Phrase version of the shared words list. It shows PersonItemEntity cells in a two-column grid
 * and passes a tapped cell's data index to the view model. `showDetail` caches a detail and opens
 * the phrase detail screen, and a `resultData` event navigates to the book detail route. RxBus
 * registration lasts from `onCreate` to `onDestroy`, so a lesson-complete event reloads the list.
 */
package phrase

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.Logger
import app.theme.DimenRes
import app.theme.Layout
import app.words.WordsListFragment as BaseWordsListFragment
import app.words.WordListViewModel
import com.alvetro.library.words.detail.phrase.PhraseDetailActivity
import com.alvetro.library.words.list.WordsDetailData
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.LessonCompleteEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import wordlist.WordsDetailCache

class WordsListFragment : BaseWordsListFragment() {

    companion object {
        private val TAG: String = WordsListFragment::class.java.name

        fun getTag(): String = TAG

        /**
         * The id is stored in the arguments under the key "id"; a null id is stored as null.
         */
        fun newInstance(id: String?): WordsListFragment {
            val fragment = WordsListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun createViewModel(): WordListViewModel {
       return PhraseViewModel(WordSetDataSource(),"WordSet")
    }

    override fun hasAllTab(): Boolean{
        return false
    }

    override fun addObservers() {
        // Navigation happens only when `take()` yields a non-null value. The route receives
        // `getWordId()` and a fixed source tag.
        getWordListViewModel().resultData.observe(viewLifecycleOwner) { event ->
            event.take()?.let {
                ARouter.getInstance().build("/ggr_home/bookdetailactivity")
                    .withString("id", getWordId())
                    .withString("source", "WordBankToRead")
                    .navigation()
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<PersonItemEntity, BaseViewHolder> {
        return PersonItemAdapter(Layout.personItem) { pos ->
            getWordListViewModel().postWordsDetail(pos)
        }
    }

    override fun showDetail(data: WordsDetailData) {
        // The detail is cached before the activity starts and is also passed in the intent under
        // the key "serializable".
        WordsDetailCache.setData(data)

        val intent = Intent(getActivity(), PhraseDetailActivity::class.java)
        intent.putExtra("serializable", data)
        startActivity(intent)
    }
    override fun setupRecycler(rv: RecyclerView) {
        // The span count of 2 is repeated in the spacing decoration below, so the two must change
        // together.
        rv.layoutManager = GridLayoutManager(rv.context, 2, GridLayoutManager.VERTICAL, false)
        val padding = rv.resources.getDimensionPixelOffset(DimenRes.gridSpacing)
        rv.addItemDecoration(
            BaseWordsListFragment.SpacingDecoration(2, padding, padding)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration pairs with unregister in `onDestroy`, so events still arrive while the
        // fragment's view is destroyed.
        RxBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    @Subscribe
    fun receiveSubLessonComplete(event: LessonCompleteEvent) {
        Logger.debug(BaseWordsListFragment.TAG, "[receiveSubLessonComplete]", event)
        // Every completed-lesson event triggers a full reload, whatever its contents.
        getWordListViewModel().reloadAll()
    }
}
