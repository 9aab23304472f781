/*
 * A fragment that shows three options, remembers which one was picked and passes that choice to a
 * view model shared across the activity. onCreate gets the view model. onViewCreated binds the
 * views, logs a view event, sets the progress bar and wires the listeners, then clicks the first
 * option in code so index 0 starts out selected. Each option handler sets selectedIndex and
 * restyles all three options, and the submit handler sends the current index. onDestroyView drops
 * every view reference.
 */
package app.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.boolToString
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.onboarding.ColorRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.magicprogresswidget.MagicProgressBar
import unnamed.throttleClicks
import onboarding.viewmodel.BabyInfoViewModel

class ProgressSelectFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment =
            ProgressSelectFragment()
    }

    /**
     * The picked option: 0, 1 or 2 for the first, second or third option. The submit handler reads
     * it when tapped, so with no tap since the default click it sends 0.
     */
    private var selectedIndex = 0

    /**
     * Set in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var viewModel: BabyInfoViewModel

    /**
     * The views are nullable because they exist only between onViewCreated and onDestroyView.
     */
    private var progressBar: MagicProgressBar? = null
    private var firstOption: EnhanceTextView? = null
    private var secondOption: EnhanceTextView? = null
    private var thirdOption: EnhanceTextView? = null

    private var submitButton: CustomWithStatusTextView? = null

    private var backButton: ImageView? = null

    /**
     * Called from onDestroyView, so a fragment kept on the back stack without its view holds no
     * views.
     */
    private fun clearViews() {
        progressBar = null
        firstOption = null
        secondOption = null
        thirdOption = null
        submitButton = null
        backButton = null
    }

    private fun initViews(view: View) {
        progressBar = view.findViewById(ViewIds.progressBar)
        firstOption = view.findViewById(ViewIds.firstOption)
        secondOption = view.findViewById(ViewIds.secondOption)
        thirdOption = view.findViewById(ViewIds.thirdOption)
        submitButton = view.findViewById(ViewIds.submitButton)
        backButton = view.findViewById(ViewIds.backButton)
    }

    /**
     * Each option handler writes selectedIndex and sets all three options, so that only one is
     * styled as selected.
     */
    private fun onFirstOptionClick(ignored: View) {
        selectedIndex = 0
        setOptionSelected(firstOption, true)
        setOptionSelected(secondOption, false)
        setOptionSelected(thirdOption, false)
    }

    private fun onSecondOptionClick(ignored: View) {
        selectedIndex = 1
        setOptionSelected(firstOption, false)
        setOptionSelected(secondOption, true)
        setOptionSelected(thirdOption, false)
    }

    private fun onThirdOptionClick(ignored: View) {
        selectedIndex = 2
        setOptionSelected(secondOption, false)
        setOptionSelected(firstOption, false)
        setOptionSelected(thirdOption, true)
    }

    private fun onBackClick(ignored: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * A null view is skipped. The checked view is raised to the front of its parent, then gets the
     * selected colour and text style 2. An unchecked view gets the normal colour and style 0.
     */
    private fun setOptionSelected(view: EnhanceTextView?, checked: Boolean) {
        if (view == null) {
            return
        }
        view.isSelected = checked
        if (checked) {
            view.parent.bringChildToFront(view)
        }
        if (checked) {
            view.setTextColor(resources.getColor(ColorRes.selectedText))
            view.setJlglTextStyle(2)
        } else {
            view.setTextColor(resources.getColor(ColorRes.normalText))
            view.setJlglTextStyle(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the activity, so every fragment in that activity gets the same
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(BabyInfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With attachToRoot set to false, the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(LayoutRes.progressSelect, container, false)
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        OnboardingLogger.logKnowAlphabetsView(viewModel.isCreateBaby.boolToString())
        // Sets the bar to 66 percent.
        progressBar?.setSmoothPercent(0.66f)

        firstOption?.setOnClickListener(::onFirstOptionClick)
        secondOption?.setOnClickListener(::onSecondOptionClick)
        thirdOption?.setOnClickListener(::onThirdOptionClick)
        submitButton?.setStatus(true)
        // Select the first option by default
        firstOption?.callOnClick()

        backButton?.setOnClickListener(::onBackClick)

        // The click is handled through throttleClicks and forwards the index as it stands at that
        // moment.
        submitButton?.throttleClicks {
            viewModel.onLetterSelected(selectedIndex)
        }
    }
}
