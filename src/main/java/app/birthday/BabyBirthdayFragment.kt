/*
 * Shows an onboarding screen where the user picks a baby's birth date from a year/month/day wheel
 * picker placed inside the layout's picker container. Turning the wheels only records birthDate
 * and flips the status view to true. Tapping the status view confirms the picker, which hands the
 * date to the activity-scoped BabyInfoViewModel. initViews must run before setupTimePicker,
 * because the picker needs the bound container, and clearViews drops the view references when the
 * view is destroyed.
 */
package app.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.common.widget.CustomWithStatusTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.onboarding.R
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import com.alvetro.magicprogresswidget.MagicProgressBar
import com.bigkoo.pickerview.view.TimePickerView
import unnamed.throttleClicks
import app.log.Logger
import onboarding.viewmodel.BabyInfoViewModel
import java.util.Calendar
import java.util.Date

class BabyBirthdayFragment : BaseFragment(), FragmentUtils.OnBackClickListener {

    companion object {
        private const val TAG = "BabyBirthdayFragment"

        /**
         * The flag is stored under "isNeedBack" and read in onViewCreated to decide whether the
         * back button is shown.
         */
        fun newInstance(isNeedBack: Boolean): Fragment {
            return BabyBirthdayFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isNeedBack", isNeedBack)
                }
            }
        }
    }

    private lateinit var viewModel: BabyInfoViewModel
    private lateinit var pvTime: TimePickerView

    private var statusView: CustomWithStatusTextView? = null
    private var progressBar: MagicProgressBar? = null
    private var backView: ImageView? = null
    private var pickerContainer: FrameLayout? = null
    private var birthDate: Date? = null

    override fun isBackEnabled(): Boolean = true

    /**
     * Returns whatever isBackEnabled returns, which is always true here.
     */
    override fun onBackClick(): Boolean = isBackEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity lets other fragments in the same activity see the same birthday
        // once it is set.
        viewModel = ViewModelProvider(requireActivity()).get(BabyInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_baby_birthday, container, false)
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        OnboardingLogger.logBabyAgeView()

        // Starts false and only becomes true once a date is changed.
        statusView?.setStatus(false)
        // Fills a third of the progress bar.
        progressBar?.setSmoothPercent(0.33f)

        if (arguments?.getBoolean("isNeedBack") == true) {
            backView?.visibility = View.VISIBLE
        }

        setupTimePicker()

        statusView?.let {
            it.throttleClicks {
                // returnData makes the picker call its confirm callback, onDateConfirmed, with the
                // date currently shown on the wheels.
                pvTime.returnData()
            }
        }

        backView?.setOnClickListener { onBackClicked(it) }
    }

    private fun initViews(view: View) {
        statusView = view.findViewById(R.id.status_text)
        progressBar = view.findViewById(R.id.progress_bar)
        backView = view.findViewById(R.id.back_button)
        pickerContainer = view.findViewById(R.id.picker_container)
    }

    /**
     * Runs before super.onDestroyView so no view references outlive the view; pvTime is not reset
     * here.
     */
    private fun clearViews() {
        statusView = null
        progressBar = null
        backView = null
        pickerContainer = null
    }

    private fun setupTimePicker() {
        val selectedDate = Calendar.getInstance()
        // The current year is read before subtracting seven, so both range bounds follow today's
        // year. If it is Y, the range runs from Y-18-01-01 to (Y+1)-12-31. Months are zero-based,
        // so 0 is January and 11 is December.
        val currentYear = selectedDate[Calendar.YEAR]

        // Preselect the date seven years ago
        selectedDate.add(Calendar.YEAR, -7)

        // Selectable range: January 1st eighteen years ago to December 31st next year
        val startDate = Calendar.getInstance()
        startDate.set(currentYear - 18, 0, 1)

        val rightNow = Calendar.getInstance()
        rightNow.set(currentYear + 1, 11, 31)

        // pvTime is assigned only past this point. The status click handler reads pvTime, so it
        // relies on the container having been found.
        val container = pickerContainer ?: return

        // Only year, month and day wheels are shown. The picker is drawn inside the fragment's
        // container, and neither outside taps nor the back key dismiss it.
        pvTime = TimePickerBuilder(requireContext(), { date, v -> onDateConfirmed(date, v) })
            .setLayoutRes(R.layout.layout_time_picker) { v -> onCancelClick(v) }
            .setTimeSelectChangeListener { date -> onDateChanged(date) }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(0xFFE5E5E5.toInt())
            .setContentTextSize(22)
            .setDate(selectedDate)
            .setRangDate(startDate, rightNow)
            .setDecorView(container)
            .setOutSideColor(0)
            .setOutSideCancelable(false)
            .setTextColorCenter(0xFF2E2E2E.toInt())
            .setTextColorOut(0xFF9F9F9F.toInt())
            .setLineSpacingMultiplier(1.7.toFloat())
            .isCyclic(false)
            .build()

        pvTime.setKeyBackCancelable(false)
        pvTime.show()
    }

    private fun onDateConfirmed(date: Date, v: View) {
        Logger.debug(TAG, "[timeSelectChangeListener] date=%s", date.toString())
        // The view model is updated only on confirmation, while birthDate changes on every
        // wheel change.
        viewModel.onBirthdaySet(date)
    }

    private fun onCancelClick(v: View) {
        // The picker layout needs no extra setup
    }

    private fun onDateChanged(date: Date) {
        birthDate = date
        // The isAdded check skips the status update when a wheel change arrives while the fragment
        // is not attached.
        if (isAdded) statusView?.setStatus(true)
    }

    private fun onBackClicked(v: View) {
        // Hands the tap to the activity's normal back handling, so the on-screen button acts like
        // the system back key.
        activity?.onBackPressed()
    }
}
