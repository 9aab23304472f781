/*
 * Provides the same two pages as OtherBookPagerAdapter for ViewPager2: createFragment returns a
 * new AllBooksFragment for position 0 and a new MyFragment for any other position.
 */
package com.alvetro.library.booknavigation.otherbook

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alvetro.library.booknavigation.otherbook.all.AllBooksFragment
import com.alvetro.library.booknavigation.otherbook.mine.MyFragment

class OtherBookStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) AllBooksFragment() else MyFragment()
    }
}
