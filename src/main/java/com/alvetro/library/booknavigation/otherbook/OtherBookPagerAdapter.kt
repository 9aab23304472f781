/*
 * Supplies the two other-books pages to a ViewPager: position 0 is a new AllBooksFragment and any
 * other position a new MyFragment, each created when the FragmentManager asks for that page.
 */
package com.alvetro.library.booknavigation.otherbook

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alvetro.library.booknavigation.otherbook.all.AllBooksFragment
import com.alvetro.library.booknavigation.otherbook.mine.MyFragment

class OtherBookPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        return if (position == 0) AllBooksFragment() else MyFragment()
    }
}
