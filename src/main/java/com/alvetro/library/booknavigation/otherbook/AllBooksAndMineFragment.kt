/*
 * Shows two pages, all books and mine, in a ViewPager with setPagingEnabled(false), linked to a
 * TabLayout. Pages change through the tabs or through the tab value that TabActionViewModel
 * publishes. onCreateView binds the activity-scoped OtherBookViewModel and the fragment-scoped
 * TabActionViewModel into the layout and mirrors each selected page into the selected flag.
 * onViewCreated then observes the requested tab and scrolls the pager to it, so viewPager must
 * already be assigned in onCreateView.
 */
package com.alvetro.library.booknavigation.otherbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.alvetro.library.booknavigation.otherbook.mine.TabActionViewModel
import com.alvetro.library.coremodel.base.BaseFragment
import app.databinding.OtherBookBinding
import res.BR
import res.LayoutRes

class AllBooksAndMineFragment : BaseFragment() {


    lateinit var viewPager: ViewPager
    val mineViewModel by viewModels<TabActionViewModel>()
    /**
     * Scoped to the hosting activity, so this is the same instance OtherBooksListV2Activity
     * observes for its navigation flags.
     */
    val sharedViewModel by activityViewModels<OtherBookViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OtherBookBinding =
            DataBindingUtil.inflate(inflater, LayoutRes.fragment_all_books_and_mine, container, false)
        binding.setLifecycleOwner(this)
        binding.setVariable(BR.otherBookPresenter, sharedViewModel)
        binding.setVariable(BR.mineViewModel, mineViewModel)
        binding.setVariable(BR.otherBookListener, OtherBookStateAdapter(this))
        binding.setVariable(BR.otherBookHandler, OtherBookStub())
        viewPager = binding.bookPager.also {
            it.setPagingEnabled(false)
        }
        // The TabLayout is linked before the adapter exists and builds its tabs once the adapter
        // is attached below.
        binding.tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = OtherBookPagerAdapter(childFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The flag is true only while the allBooksTab page is showing and false for any
                // other page. Only that page also logs the AllBook event.
                mineViewModel.selected.value = position == TabActionViewModel.allBooksTab
                if (position == TabActionViewModel.allBooksTab) {
                    BookEventLogger.logEvent("AllBook")
                }
            }
        })
        // These calls come after the adapter is attached because tabs exist only from then on. If
        // a tab is missing, the safe call skips it.
        binding.tabLayout.getTabAt(0)?.setCustomView(LayoutRes.tab_first)
        binding.tabLayout.getTabAt(1)?.setCustomView(LayoutRes.tab_second)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so it is removed with the view; re-observing replays the
        // latest tab.
        mineViewModel.getTab().observe(viewLifecycleOwner, ::scrollToTab)
    }

    /**
     * Only allBooksTab and mineTab move the pager, with smooth scrolling. Null or any other value
     * leaves the current page unchanged.
     */
    private fun scrollToTab(tab: Int?) {
        when (tab) {
            TabActionViewModel.allBooksTab -> {
                viewPager.setCurrentItem(TabActionViewModel.allBooksTab, true)
            }
            TabActionViewModel.mineTab -> {
                viewPager.setCurrentItem(TabActionViewModel.mineTab, true)
            }
        }
    }

    companion object
}
