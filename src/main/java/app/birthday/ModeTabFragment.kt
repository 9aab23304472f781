/*
 * Shows a three-tab choice screen in the onboarding flow and, when the submit button is pressed,
 * reports the chosen tab to the activity-scoped BabyInfoViewModel. View references are looked up
 * in onViewCreated and cleared in onDestroyView, so each use goes through a nullable call that
 * does nothing once the fields are null. Each tab click handler restyles all three tabs through
 * setTabSelected and records an index of 0, 1 or 2 in selectedTab, which the submit handler reads.
 * onViewCreated ends by clicking the first tab in code, so the screen opens with index 0
 * highlighted.
 */
package app.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import onboarding.viewmodel.BabyInfoViewModel
import app.analytics2.boolToString
import unnamed.onSingleClick

class ModeTabFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(): Fragment {
            return ModeTabFragment()
        }
    }

    /**
     * Lateinit and set in onCreate, so it must be assigned before onViewCreated reads isCreateBaby
     * from it.
     */
    private lateinit var mViewModel: BabyInfoViewModel
    /**
     * Index of the highlighted tab, written only by the three tab handlers and passed unchanged to
     * onReadSelected, so the first tab gives 0 and the third gives 2.
     */
    private var selectedTab: Int = 0
    private var firstTab: EnhanceTextView? = null
    private var secondTab: EnhanceTextView? = null
    private var thirdTab: EnhanceTextView? = null
    private var submitButton: CustomWithStatusTextView? = null
    private var backButton: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // Using the activity as the ViewModelProvider owner gives every fragment of that activity
        // the same BabyInfoViewModel, so the choice made here is visible to the rest of the flow.
        mViewModel = ViewModelProvider(activity).get(BabyInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.modeTabFragment, container, false)
    }

    override fun onDestroyView() {
        // Drops the view references before the base teardown, so the fragment keeps no hold on the
        // destroyed view hierarchy while it stays alive.
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        // Records that this screen was shown, passing isCreateBaby as converted by boolToString.
        OnboardingLogger.logBabyReadingLevelView(mViewModel.isCreateBaby.boolToString())

        firstTab?.setOnClickListener { onFirstTabClick(this, it) }
        secondTab?.setOnClickListener { onSecondTabClick(this, it) }
        thirdTab?.setOnClickListener { onThirdTabClick(this, it) }
        submitButton?.let {
            it.onSingleClick {
                // selectedTab is read at click time, so the index sent is that of the tab clicked
                // most recently.
                getViewModel(this).onReadSelected(getSelectedTab(this))
            }
        }
        // The submit button is enabled at once because the programmatic click below guarantees
        // that one tab is always selected.
        submitButton?.setStatus(true)
        backButton?.setOnClickListener { onBackClick(this, it) }
        // callOnClick runs onFirstTabClick directly, highlighting the first tab and setting
        // selectedTab to 0. It must follow the listener setup, because callOnClick on a view with
        // no listener does nothing.
        firstTab?.callOnClick()
    }

    private fun initSyntheticViews(view: View) {
        firstTab = (view.findViewById<EnhanceTextView>(ViewIds.firstTab))
        secondTab = (view.findViewById<EnhanceTextView>(ViewIds.secondTab))
        thirdTab = (view.findViewById<EnhanceTextView>(ViewIds.thirdTab))
        submitButton = (view.findViewById<CustomWithStatusTextView>(ViewIds.submitButton))
        backButton = (view.findViewById<ImageView>(ViewIds.backButton))
    }

    private fun clearSyntheticViews() {
        firstTab = null
        secondTab = null
        thirdTab = null
        submitButton = null
        backButton = null
    }

    /**
     * Highlighting sets the selected state, moves the view to the front of its parent so it is
     * drawn above its siblings, and applies the selected color with text style 2. Unhighlighting
     * applies the normal color with style 0 and leaves the drawing order unchanged.
     */
    private fun setTabSelected(view: EnhanceTextView?, enableHighlight: Boolean) {
        view?.setSelected(enableHighlight)
        if (enableHighlight) {
            view?.let {
                it.parent?.bringChildToFront(it)
            }
        }
        if (enableHighlight) {
            view?.setTextColor(resources.getColor(ColorRes.tabSelectedText))
            view?.setJlglTextStyle(2)
            // Returning here keeps the normal color and style below from overwriting the
            // highlighted ones.
            return
        }
        view?.setTextColor(resources.getColor(ColorRes.tabNormalText))
        view?.setJlglTextStyle(0)
    }

    private fun onFirstTabClick(fragment: ModeTabFragment, view: View) {
        // Every handler restyles all three tabs rather than only the previous one, so the
        // highlight stays exclusive whatever the earlier state was.
        setTabSelected(getFirstTab(), true)
        setTabSelected(getSecondTab(), false)
        setTabSelected(getThirdTab(), false)
        selectedTab = 0
    }

    private fun onSecondTabClick(fragment: ModeTabFragment, view: View) {
        setTabSelected(getFirstTab(), false)
        setTabSelected(getSecondTab(), true)
        setTabSelected(getThirdTab(), false)
        selectedTab = 1
    }

    private fun getFirstTab(): EnhanceTextView? {
        return firstTab
    }

    private fun getSecondTab(): EnhanceTextView? {
        return secondTab
    }

    private fun getThirdTab(): EnhanceTextView? {
        return thirdTab
    }

    private fun onThirdTabClick(fragment: ModeTabFragment, view: View) {
        setTabSelected(getFirstTab(), false)
        setTabSelected(getSecondTab(), false)
        setTabSelected(getThirdTab(), true)
        selectedTab = 2
    }

    private fun onBackClick(fragment: ModeTabFragment, view: View) {
        // Pops the back stack of the fragment manager that holds this fragment, with no check of
        // the selection.
        parentFragmentManager.popBackStack()
    }

    private fun getSelectedTab(fragment: ModeTabFragment): Int {
        return fragment.selectedTab
    }

    private fun getViewModel(fragment: ModeTabFragment): BabyInfoViewModel {
        return fragment.mViewModel
    }

}
