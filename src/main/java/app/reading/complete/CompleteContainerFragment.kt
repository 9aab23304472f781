/*
 * Hosts the completion screen's content area: a title, two tabs, an empty message, and a child
 * container that shows either the word list or the sentence list. onCreateView takes the view
 * model from the hosting CompletedActivity and binds it to the layout. onViewCreated then looks up
 * the views, shows the word list and registers three observers. Book progress sets the title and
 * its width, the word sets decide whether the tabs or the empty text appear, and the tab index
 * swaps the child fragment.
 */
package app.reading.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import app.binding.CompleteContentBinding
import app.constants.Colors
import app.constants.Dimens
import app.constants.Drawables
import app.constants.Id
import app.constants.Layout
import app.util6.AppText
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.reading.complete.CompleteViewModel
import com.alvetro.library.reading.complete.CompletedActivity

class CompleteContainerFragment : BaseFragment() {
    companion object {
        val TAG = CompleteContainerFragment::class.java.name

        fun newInstance(): CompleteContainerFragment {
            val fragment = CompleteContainerFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These are nullable so that each use is a no-op when the view is gone. They are set in
     * initSyntheticViews and nulled in clearSyntheticViews.
     */
    private var titleView: EnhanceTextView? = null
    private var rootLayout: ConstraintLayout? = null
    private var leftTextView: EnhanceTextView? = null
    private var rightTextView: EnhanceTextView? = null
    private var firstTabView: EnhanceTextView? = null
    private var secondTabView: EnhanceTextView? = null
    private var emptyView: EnhanceTextView? = null



    private lateinit var binding: CompleteContentBinding
    private lateinit var mViewModel: CompleteViewModel

    /**
     * Runs from onDestroyView so the fragment keeps no views from a destroyed hierarchy.
     */
    private fun clearSyntheticViews() {
        titleView = null
        rootLayout = null
        leftTextView = null
        rightTextView = null
        firstTabView = null
        secondTabView = null
        emptyView = null
    }

    /**
     * Looks up each view by id in the new root. A missing id leaves that field null, and the safe
     * calls elsewhere tolerate that.
     */
    private fun initSyntheticViews(rootView: View) {
        titleView = rootView.findViewById(Id.title)
        rootLayout = rootView.findViewById(Id.rootLayout)
        leftTextView = rootView.findViewById(Id.leftText)
        rightTextView = rootView.findViewById(Id.rightText)
        firstTabView = rootView.findViewById(Id.firstTab)
        secondTabView = rootView.findViewById(Id.secondTab)
        emptyView = rootView.findViewById(Id.emptyText)
    }

    private fun initView() {
        showWordFragment()
    }

    /**
     * The two tab methods are always called as a pair with opposite values, so exactly one tab
     * looks selected. Each tab has its own selected and normal background drawable.
     */
    private fun setSecondTabSelected(selected: Boolean) {
        if (selected) {
            secondTabView?.setTextColor(ResourcesCompat.getColor(resources, Colors.tabTextSelected, null))
            secondTabView?.setBackgroundResource(Drawables.secondTabSelected)
        } else {
            secondTabView?.setTextColor(ResourcesCompat.getColor(resources, Colors.tabTextNormal, null))
            secondTabView?.setBackgroundResource(Drawables.secondTabNormal)
        }
    }

    private fun setFirstTabSelected(selected: Boolean) {
        if (selected) {
            firstTabView?.setTextColor(ResourcesCompat.getColor(resources, Colors.tabTextSelected, null))
            firstTabView?.setBackgroundResource(Drawables.firstTabSelected)
        } else {
            firstTabView?.setTextColor(ResourcesCompat.getColor(resources, Colors.tabTextNormal, null))
            firstTabView?.setBackgroundResource(Drawables.firstTabNormal)
        }
    }

    private fun showSentenceFragment() {
        setFirstTabSelected(false)
        setSecondTabSelected(true)
        // Reuses the sentence list fragment if the child manager still holds one under its tag,
        // and otherwise creates a new one. commit schedules the swap rather than running it at
        // once.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
                Id.fragmentContainer,
                childFragmentManager.findFragmentByTag(SentenceListFragment.TAG) ?: SentenceListFragment.newInstance(),
                SentenceListFragment.TAG).commit()
    }

    /**
     * This runs from initView and again whenever the tab index is 0, so the tag lookup can hand
     * back the instance that is already shown instead of creating a duplicate.
     */
    private fun showWordFragment() {
        setFirstTabSelected(true)
        setSecondTabSelected(false)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
                Id.fragmentContainer,
                childFragmentManager.findFragmentByTag(WordListFragment.TAG) ?: WordListFragment.newInstance(),
                WordListFragment.TAG).commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(Layout.completeContent, container, false)
        // The cast requires CompletedActivity as the host; any other host throws
        // ClassCastException here.
        mViewModel = (activity as CompletedActivity).createViewModel()
        binding = CompleteContentBinding.bind(view)
        binding.viewModel = mViewModel
        // Tying the binding to the view lifecycle means the layout observes LiveData only while
        // this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        initView()

        mViewModel.bookProgressLive.observe(viewLifecycleOwner, Observer {
            // the title may only take the width left between the side texts
            titleView?.post {
                titleView?.apply {
                    // Example: screen 1000px, margin 20px gives 960; minus left 200 and right 150 leaves
                    // a title maxWidth of 610. Posted so the side texts are laid out and measured first.
                    val allWidth = AppText.getScreenWidth(context) - this@CompleteContainerFragment.resources.getDimension(Dimens.horizontalMargin).toInt() * 2
                    val contentWidth = allWidth - (leftTextView?.width ?: 0)
                    maxWidth = contentWidth - (rightTextView?.width ?: 0)
                }
            }
            // The text is set at once, while the width limit is applied later by the posted
            // runnable.
            titleView?.text = it.title
        })

        mViewModel.wordSetsLive.observe(viewLifecycleOwner) {
            // Tabs appear only when the phrase setting is on and there is at least one word set.
            // For example, an empty list hides both tabs and shows the empty text whatever the
            // setting is.
            val showTab = AppConfig.isShowPhrase() && it.size > 0
            firstTabView?.visibility = if (showTab) {
                View.VISIBLE
            } else {
                View.GONE
            }
            secondTabView?.visibility = if (showTab) {
                View.VISIBLE
            } else {
                View.GONE
            }

            emptyView?.visibility = if (showTab) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        mViewModel.wordTabIndex.observe(viewLifecycleOwner, Observer {
            // Only an index of exactly 0 selects the word list. Null, 1 or any other value selects
            // the sentence list.
            if (it != null && it == 0) {
                showWordFragment()
            } else {
                showSentenceFragment()
            }
        })
    }
}
