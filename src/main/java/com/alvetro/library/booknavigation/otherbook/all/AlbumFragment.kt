/*
 * Shows the hot modules in one horizontal list and, when the user scrolls back to its start, asks
 * the album view model to reset its expanded state. onCreateView installs an
 * OtherBookHotGroupAdapter before onViewCreated attaches the scroll listener, observes hotModules
 * and requests them, so the adapter exists before the first list arrives. Both view models are
 * taken from the parent fragment when there is one, so sibling fragments under that parent share
 * the same instances.
 */
package com.alvetro.library.booknavigation.otherbook.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.booknavigation.R
import meldatra.FirstItemOffsetDecoration
import com.alvetro.library.booknavigation.otherbook.hot.OtherBookHotGroupAdapter
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.MeldaTra

class AlbumFragment : BaseFragment() {

    val albumViewModel: AllBooksViewModel by viewModels(
        ownerProducer = { this.parentFragment ?: this }
    )
    val bookViewModel: BookListViewModel by viewModels(
        ownerProducer = { this.parentFragment ?: this }
    )

    /**
     * True when the last onScrolled step moved toward the start (dx below zero). Both listener
     * callbacks read it.
     */
    var scrollUp = false

    lateinit var content: RecyclerView

    private fun onHotModulesLoaded(modules: List<MeldaTra>) {
        // The cast holds because onCreateView always installs this adapter type. Each posted list
        // replaces the adapter's data rather than appending to it.
        val adapter = content.adapter as OtherBookHotGroupAdapter
        adapter.data = modules
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_recycler_content, container, false)
        content = rootView.requireViewById(R.id.content)
        content.addItemDecoration(FirstItemOffsetDecoration())
        content.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        content.adapter = OtherBookHotGroupAdapter(requireContext(), albumViewModel)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollHorizontally(-1) is false once the list sits at its start edge. On a
                // state change the direction comes from the last onScrolled call.
                if (!recyclerView.canScrollHorizontally(-1) && scrollUp) {
                    albumViewModel.resetExpanded()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: dx = -12 sets it true, while dx = 0 or 8 sets it false, so a move away
                // from the start never resets.
                scrollUp = dx < 0
                if (!recyclerView.canScrollHorizontally(-1) && scrollUp) {
                    albumViewModel.resetExpanded()
                }
            }
        })
        bookViewModel.hotModules.observe(viewLifecycleOwner, Observer<List<MeldaTra>> { hotModules ->
            onHotModulesLoaded(hotModules)
        })
        // Each view creation sends a new request. The observer above also receives the last loaded
        // list again once the recreated view starts.
        bookViewModel.loadHotModules()
    }
}
