/*
 * Supplies one LevelDetailFragment per level, in list order, with the page count equal to the list
 * size.
 */
package app.level

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alvetro.library.coremodel.http.data.LevelsEntity

class LevelPagerAdapter(fm: FragmentManager, private val levels: ArrayList<LevelsEntity.Level>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        // The adapter caches fragments by position, so a new fragment is built only the first time
        // each position is requested.
        return LevelDetailFragment.newInstance(levels[position].id);
    }

    override fun getCount(): Int {
        return levels.size;
    }
}
