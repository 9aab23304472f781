/*
 * Shows the level description screen: a back button and a vertical list of level images.
 * onViewCreated finds the views, subscribes to the view model's image list, attaches a
 * LevelAdapter over the local levels list and then asks the view model to load. Each delivered
 * list replaces the contents of levels in place and notifies the adapter. onDestroyView drops the
 * view references so that they are not held after the view is gone.
 */
package app.level

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModels
import com.alvetro.library.coremodel.base.BaseFragment
import res.LayoutRes
import res.ViewIds

class LevelDescFragment : BaseFragment() {

    private lateinit var mViewModel: LevelDescViewModel

    private lateinit var levelAdapter: LevelAdapter

    /**
     * The same list instance is handed to LevelAdapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private val levels = mutableListOf<String>()

    private fun onLevelsChanged(it: List<String>) {
        levels.clear()
        levels.addAll(it)
        levelAdapter.notifyDataSetChanged()
    }

    private var backButton: ImageView? = null

    private var levelList: RecyclerView? = null

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(): Fragment = LevelDescFragment()
    }

    private fun initSyntheticViews(view: View) {
        backButton = view.findViewById(ViewIds.backButton)
        levelList = view.findViewById(ViewIds.levelList)
    }

    private fun clearSyntheticViews() {
        backButton = null
        levelList = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
        = inflater.inflate(LayoutRes.fragmentLevelDesc, container, false)

    /**
     * Views are nulled before the base teardown, and later accesses use ?. so they do nothing
     * without a view.
     */
    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        mViewModel = ViewModels.providerOf(this).get(LevelDescViewModel::class.java)
        // LiveData delivers only once viewLifecycleOwner is started, which is after levelAdapter
        // is assigned below, so onLevelsChanged never sees it uninitialized.
        mViewModel.imagesLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                onLevelsChanged(it)
            }
        })
        backButton?.setOnClickListener(this::onBackClicked)
        levelAdapter = LevelAdapter(LayoutRes.itemLevelDesc, levels)
        levelList?.layoutManager = LinearLayoutManager(activity)
        levelList?.adapter = levelAdapter
        // Runs on every view creation, so returning to this screen fetches the images again.
        mViewModel.loadImages()
    }
}
