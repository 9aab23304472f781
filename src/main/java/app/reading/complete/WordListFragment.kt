/*
 * Shows the page's words as a tappable grid fed by the activity's CompleteViewModel.
 * onActivityCreated subscribes to wordsLive, and each emitted list goes through showWords.
 * showWords sets a grid sized to the word count, attaches a new WordAdapter and forwards taps to
 * playWordCard. The RecyclerView is found in onViewCreated and cleared in onDestroyView.
 */
package app.reading.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.R
import app.dialog5.SpaceItemDecoration
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.reading.complete.CompleteViewModel
import com.alvetro.library.reading.complete.CompletedActivity
import kotlin.math.min

class WordListFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    lateinit var mViewModel: CompleteViewModel


    private fun clearSyntheticViews() {
        recyclerView = null
    }
    private fun initSyntheticViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun showWords(entities: ArrayList<WordResEntity>) {
        val size = entities.size
        // At most four columns
        val count = min(size, 4)
        val padding = resources.getDimensionPixelOffset(R.dimen.s_page_word_padding)
        // For example, 3 words give one row of 3 columns, and 10 words give 4 columns over three
        // rows, the last row holding two words.
        recyclerView?.layoutManager = GridLayoutManager(context, count, RecyclerView.VERTICAL, false)
        // Every emission builds a new adapter, which replaces the one on the RecyclerView. The
        // data is set only after the adapter is attached.
        WordAdapter(R.layout.item_page_word).apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as WordResEntity
                mViewModel.playWordCard(item)
            }
            // The decoration gets the same column count as the grid.
            recyclerView?.addItemDecoration(SpaceItemDecoration(count, padding))
            recyclerView?.adapter = this
            setNewData(entities)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val vm = (activity as CompletedActivity).createViewModel()
        vm.wordsLive.observe(viewLifecycleOwner, Observer {
            showWords(it)
        })
        // The click handler reads mViewModel only when tapped, which is after this assignment.
        mViewModel = vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is the same layout as the sentence list, and it supplies the R.id.recyclerView that
        // initSyntheticViews looks up.
        return inflater.inflate(R.layout.fragment_sentence_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    companion object {
        val TAG = WordListFragment::class.java.name
        fun newInstance() = WordListFragment()
    }
}
