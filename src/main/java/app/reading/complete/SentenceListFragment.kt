/*
 * Shows the current page's sentences in a vertical list fed by the activity's CompleteViewModel.
 * The RecyclerView is looked up in onViewCreated and dropped in onDestroyView. onActivityCreated
 * fetches the view model and subscribes the adapter to wordSetsLive for row data and to
 * playingLive for playback state, then builds the list. Pausing the fragment tells the view model
 * that playback stopped.
 */
package app.reading.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.constants.R
import app.dialog5.SpaceItemDecoration
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.reading.complete.CompleteViewModel
import com.alvetro.library.reading.complete.CompletedActivity

class SentenceListFragment : BaseFragment() {

    private var recyclerView: RecyclerView? = null
    lateinit var mAdapter: WordListAdapter
    lateinit var mViewModel: CompleteViewModel


    private fun clearSyntheticViews() {
        recyclerView = null
    }
    private fun initSyntheticViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun initView() {
        (recyclerView?.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = WordListAdapter(R.layout.item_page_sentence, mViewModel)
        val padding = resources.getDimensionPixelOffset(R.dimen.s_page_sentence_padding)
        // The span count of 1 matches the single-column layout.
        recyclerView?.addItemDecoration(SpaceItemDecoration(1, padding))
        recyclerView?.adapter = mAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be a CompletedActivity, or this cast throws.
        val vm = (activity as CompletedActivity).createViewModel()
        vm.wordSetsLive.observe(viewLifecycleOwner, Observer {
            mAdapter.setNewData(it)
        })
        vm.playingLive.observe(viewLifecycleOwner, Observer {
            mAdapter.updatePlaying(it)
        })
        // This must come before initView, which passes mViewModel to the adapter; reading the
        // lateinit field while unset would throw.
        mViewModel = vm
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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

    override fun onPause() {
        super.onPause()
        // mViewModel is already set here, because onActivityCreated runs before any onPause.
        mViewModel.onPlaybackStopped()
    }

    companion object {
        val TAG = SentenceListFragment::class.java.name
        fun newInstance() = SentenceListFragment()
    }
}
