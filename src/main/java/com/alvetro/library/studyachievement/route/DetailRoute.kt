/*
 * A fragment that only inflates the check-in rules layout; its companion builds fresh instances
 * and gives the fixed tag a host can use to find it again.
 */
package com.alvetro.library.studyachievement.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alvetro.library.studyachievement.R

/**
 * The check-in rules page.
 */
class DetailRoute : Fragment() {

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.ggr_daily_check_rule, container, false)

    companion object {
        fun newInstance(): Fragment = DetailRoute()

        fun tag(): String = "DetailRoute"
    }
}
