/*
 * Shows the account's babies in a ViewPager2, preselects the first one, and passes the current
 * choice to an activity-scoped BabyInfoViewModel when the confirm button is tapped. Each page
 * fragment gets its slice of babies through the "PAGE_BABIES" argument and reports taps back
 * through onBabyChosen, which only updates selectedBaby. The skip button asks the hosting
 * SplashActivity to show the birthday fragment. A summary line picks one of two fixed texts from
 * the hasBuyGmk flag of the info the view model loads and publishes as LiveData.
 */
package app.birthday

import account.AccountCenter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.GmkInfoEntity
import com.alvetro.library.coremodel.util.ListUtils
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.activity.SplashActivity
import app.log.Logger
import unnamed.setThrottledClick
import onboarding.viewmodel.BabyInfoViewModel

class BabyConfirmFragment : BaseFragment() {

    /**
     * Obtained from the activity's ViewModelProvider in onCreate, so every fragment of the same
     * activity that asks for BabyInfoViewModel gets this same instance.
     */
    private lateinit var viewModel: BabyInfoViewModel
    private var pager: ViewPager2? = null
    private var hintText: EnhanceTextView? = null
    private var confirmButton: CustomWithStatusTextView? = null
    private var skipButton: TextView? = null
    /**
     * Starts as the first baby in onViewCreated and is replaced by each page tap; it stays null
     * when the account has no babies, and that null is what the confirm button passes on.
     */
    private var selectedBaby: BabiesEntity.BabyEntity? = null
    private var summaryText: EnhanceTextView? = null

    companion object {
        fun create(): Fragment {
            return BabyConfirmFragment()
        }
    }

    /**
     * The adapter is inner because its superclass constructor reads the fragment's
     * childFragmentManager and viewLifecycleOwner. viewLifecycleOwner only exists once the view
     * has been created, so the adapter can only be built from onViewCreated onward.
     */
    inner class BabyPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {

        private var babies: List<List<BabiesEntity.BabyEntity>> = ArrayList()

        fun setBabies(babies: ArrayList<BabiesEntity.BabyEntity>) {
            // Each element of the partitioned list becomes one page, and getItemCount returns its
            // size.
            this.babies = ListUtils.partition(babies, 2)
            // Tells the pager that the whole list changed, so existing pages are rebuilt from the
            // new partition.
            notifyDataSetChanged()
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = BabyChoicePageFragment.newInstance(position).apply {
                // The tap listener is attached to the new page instance, so taps on any page end
                // up in onBabyChosen.
                setOnChoiceClick { baby: BabiesEntity.BabyEntity? ->
                    onBabyChosen(baby!!)
                }
            }
            val arguments = Bundle()
            // With no babies, getItemCount is 0, and a page built anyway still gets an empty
            // Bundle rather than no arguments.
            if (babies.isNotEmpty()) {
                val values: List<BabiesEntity.BabyEntity> = babies[position]
                arguments.putSerializable("PAGE_BABIES", ArrayList<BabiesEntity.BabyEntity>(values))
            }
            fragment.arguments = arguments
            return fragment
        }

        override fun getItemCount(): Int {
            return babies.size
        }
    }

    private fun initViews() {
        // Runs after inflation in onViewCreated; clearViews drops these references in
        // onDestroyView, so a fragment kept alive without its view does not hold the old view
        // tree.
        pager = requireView().findViewById(ViewIds.babyPager)
        hintText = requireView().findViewById(ViewIds.babyHintText)
        confirmButton = requireView().findViewById(ViewIds.confirmButton)
        skipButton = requireView().findViewById(ViewIds.skipButton)
        summaryText = requireView().findViewById(ViewIds.babySummaryText)
    }

    private fun clearViews() {
        pager = null
        hintText = null
        confirmButton = null
        skipButton = null
        summaryText = null
    }

    private fun onSkipClick(view: View) {
        (activity as SplashActivity).showBabyBirthdayFragment(true)
    }

    private fun updateSummary(gmkInfoEntity: GmkInfoEntity?) {
        // Comparing with true sends a null entity and a null flag to the else text.
        summaryText?.text = if (gmkInfoEntity?.hasBuyGmk == true) {
            "结合宝贝在星火学堂的学习情况\n智能推荐适合的英文读物哦"
        } else {
            "结合你在星火学堂已有宝贝信息\n智能推荐适合的英文读物哦"
        }
    }

    fun onBabyChosen(baby: BabiesEntity.BabyEntity) {
        Logger.warn("BabyConfirmFragment", "[onChoseBabyClick] bid=${baby._id}")
        selectedBaby = baby
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(BabyInfoViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.babyConfirmFragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        val adapter = BabyPagerAdapter(requireActivity())
        pager?.adapter = adapter
        val babies = AccountCenter.instance.babies
        // The hint is replaced only when there is more than one baby; with one or none, the
        // layout's own text stays.
        adapter.setBabies(babies as ArrayList<BabiesEntity.BabyEntity>)
        if (babies.size > 1) {
            hintText?.text = "选择1个宝贝，为其定制阅读计划"
        }
        selectedBaby = babies.getOrNull(0)
        confirmButton?.setThrottledClick {
            viewModel.onChooseBabyNext(selectedBaby)
        }
        skipButton?.setOnClickListener { onSkipClick(it) }
        // The observer is bound to viewLifecycleOwner, so it stops with the view. Because LiveData
        // hands the latest value to a newly active observer, a result that arrives before the
        // observer is added is still shown.
        viewModel.loadGmkInfo()
        viewModel.gmkInfoLiveData.observe(viewLifecycleOwner, Observer {
            updateSummary(it)
        })
    }
}
