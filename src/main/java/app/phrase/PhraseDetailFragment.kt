/*
 * Shows a swipeable pager of person items taken from WordsDetailCache and keeps it in step with a
 * view model supplied by the host PhraseDetailActivity. Data is read in onCreate, views are found
 * in onViewCreated, and onActivityCreated then builds the view model, the adapter, the first page
 * and the observers, in that order. Page swipes flow to the view model, and its one-shot events
 * flow back to refresh the adapter, move the pager, open a dialog or route to a book detail
 * screen.
 */
package app.phrase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.livedata.SingleUseValue
import app.log.Logger
import app.theme.ViewIds
import app.words.binding.AbstractPagerBinding
import app.words.related.RelatedBooksFragment
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.words.detail.phrase.PhraseDetailActivity
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.RelatedBookEntity
import router.RouteManager
import wordlist.WordsDetailCache

class PhraseDetailFragment : Fragment() {

    companion object {
        val TAG: String = PhraseDetailFragment::class.java.name

        fun newInstance(): PhraseDetailFragment {
            return PhraseDetailFragment()
        }
    }

    private lateinit var binding: AbstractPagerBinding
    private lateinit var viewModel: PhraseDetailViewModel
    private lateinit var adapter: PersonAdapter

    /**
     * Filled from the cache in onCreate; stays at 0 when the cache has no data, so the pager opens
     * on the first page.
     */
    private var currentPosition = 0
    private var persons: ArrayList<PersonItemEntity>? = null
    private var startIndex = 0
    private var backButton: View? = null
    private var pager: ViewPager2? = null

    /**
     * Called from onDestroyView so the fragment keeps no view references while it has no view.
     */
    private fun clearViews() {
        backButton = null
        pager = null
    }

    private fun bindViews(view: View) {
        backButton = view.findViewById(ViewIds.back)
        pager = view.findViewById(ViewIds.pager)
    }

    /**
     * Needs viewModel to be set, since the adapter is built from it; the adapter field is assigned
     * here and used afterwards by applyInitialData and the observers.
     */
    private fun initView() {
        backButton?.setOnClickListener { finishActivity(it) }
        pager?.apply {
            this@PhraseDetailFragment.adapter = PersonAdapter(viewModel, context)
            this.adapter = this@PhraseDetailFragment.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Logger.debug(TAG, "[onPageSelected] pos=%s", position)
                    // Forwards the selected index so the view model can track the current page.
                    viewModel.onPageSelect(position)
                }
            })
        }
        pager?.setPageTransformer { page, position -> transformPage(page, position) }
    }

    // Pages are shown without any transformation.
    private fun transformPage(page: View, position: Float) {
    }

    private fun finishActivity(view: View) {
        activity?.finish()
    }

    private fun observeViewModel() {
        viewModel.pageResetEvent.observe(viewLifecycleOwner) { event -> onDataChanged(event) }
        viewModel.scrollEvent.observe(viewLifecycleOwner) { event -> onItemChanged(event) }
        // Null values are skipped here, while the other observers pass the value straight on.
        viewModel.pageChangeEvent.observe(viewLifecycleOwner) { event -> event?.let { onCurrentItemChanged(it) } }
        viewModel.dialogEvent.observe(viewLifecycleOwner) { event -> showPhraseDialog(event) }
        viewModel.playState.observe(viewLifecycleOwner) { event -> onPlayingChanged(event) }
        viewModel.relatedBookEvent.observe(viewLifecycleOwner) { event -> openRelatedBook(event) }
    }

    private fun onCurrentItemChanged(event: SingleUseValue<Int>) {
        // Scrolls with animation, and only when take yields an index.
        event.take()?.let { pager?.setCurrentItem(it, true) }
    }

    private fun showPhraseDialog(event: SingleUseValue<String>) {
        event.take()?.let {
            // Shows RelatedBooksFragment with the taken string as its second argument; nothing
            // happens when no fragment manager is available.
            fragmentManager?.let { manager ->
                RelatedBooksFragment.newInstance(null, it).show(manager, RelatedBooksFragment.tag)
            }
        }
    }

    private fun onPlayingChanged(event: ListPlaying) {
        adapter.setPlaying(event)
    }

    private fun openRelatedBook(event: SingleUseValue<RelatedBookEntity>) {
        event.take()?.let {
            // Routes to the book detail screen with the book id and a fixed source tag.
            RouteManager.getInstance().build("/ggr_home/bookdetailactivity")
                .withString("id", it.getId())
                .withString("source", "AssociatedBook")
                .navigation()
        }
    }

    private fun onDataChanged(event: SingleUseValue<Unit>) {
        if (event.take() != null) {
            // Redraws every page, since this event carries no position.
            adapter.notifyDataSetChanged()
        }
    }

    private fun onItemChanged(event: SingleUseValue<Int>) {
        event.take()?.let { adapter.notifyItemChanged(it) }
    }

    /**
     * The view model gets the list before the adapter does; if persons is null, neither is
     * touched, but the pager still jumps to currentPosition without animation, for example to page
     * 3 when the cache held pos 3.
     */
    private fun applyInitialData() {
        persons?.let {
            viewModel.setData(it, startIndex)
            adapter.setData(it)
        }
        pager?.setCurrentItem(currentPosition, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must exist before initView builds the adapter, and observers start last,
        // once the initial data is in place.
        viewModel = (activity as PhraseDetailActivity).createViewModel()
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        applyInitialData()
        observeViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment creation; a null result leaves the defaults in place.
        WordsDetailCache.getData()?.let {
            currentPosition = it.pos
            persons = it.list
            startIndex = it.tabIndex
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AbstractPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the fragment leaves the foreground.
        viewModel.pauseAudio()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }
}
