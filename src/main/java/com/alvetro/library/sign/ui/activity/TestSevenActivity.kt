/*
 * Screen for composing a test sign-in campaign and storing it in SignInStore. The test-mode
 * switch, through updateSignState, controls whether the sign-in switch, the day list (0..10) and
 * the two URL fields are shown. Each control's listener writes its value into SignInStore,
 * rebuilds SignInStore.selection from selectedDay via createCampaign, and shows formatSelection in
 * tvResult. Confirm copies the selection into SignInStore.campaign only while test mode is on and
 * clears two preference keys; otherwise it sets campaign to null. Reset clears the keys without
 * touching campaign, and both buttons finish the activity.
 */
package com.alvetro.library.sign.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import databinding.ActivityTestSevenBinding
import app.util6.PreferenceStore
import settings.FlagStore

@Route(path = "/ggr_sign/TestSevenActivity")
class TestSevenActivity : BaseActivity() {

    // Inflates the binding through its static method looked up by name and makes it the content view
    private val binding: ActivityTestSevenBinding by lazy {
        val inflated = ActivityTestSevenBinding::class.java
            .getMethod("c", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTestSevenBinding
        // This runs on the first read of binding, so whichever code first touches viewBinding is
        // what sets the content view.
        setContentView(inflated.root)
        val owner: Any = inflated
        // Only a ViewDataBinding gets this activity as its lifecycle owner; any other binding type
        // is returned unchanged.
        if (owner is ViewDataBinding) {
            owner.lifecycleOwner = this
        }
        inflated
    }
    private val adapter by lazy { SignDayAdapter() }
    private val viewBinding get() = binding

    /**
     * The signCount of the last tapped row; 0 selects the day-0 campaign. The sign-in switch
     * resets it when unchecked, but updateSignState does not.
     */
    private var selectedDay = 0

    override fun initView2() {
        super.initView2()
        viewBinding.rvDays.adapter = adapter
        viewBinding.switchTestMode.isChecked = FlagStore.testModeEnabled
        // This runs before the URL fields and the auto-sign switch are filled below, so the stored
        // values are shown last.
        updateSignState(viewBinding.switchTestMode.isChecked)
        viewBinding.etJump.setText(SignInStore.jumpUrl)
        viewBinding.etPop.setText(SignInStore.popUrl)
        // updateSignState has just unchecked this switch, so this restores the stored isAutoSign
        // while the switch stays hidden.
        viewBinding.switchAutoSign.isChecked = SignInStore.isAutoSign
    }

    override fun initListener() {
        super.initListener()
        viewBinding.switchTestMode.setOnCheckedChangeListener { _, isChecked -> updateSignState(isChecked) }
        viewBinding.switchSignIn.setOnCheckedChangeListener { _, isChecked ->
            SignInStore.signEnabled = isChecked
            if (isChecked) {
                viewBinding.rvDays.visibility = View.GONE
                viewBinding.etJump.visibility = View.GONE
                viewBinding.etPop.visibility = View.GONE
                viewBinding.tvJumpLabel.visibility = View.GONE
                viewBinding.tvPopLabel.visibility = View.GONE
                // Passing null empties the list.
                adapter.setNewData(null)
            } else {
                viewBinding.rvDays.visibility = View.VISIBLE
                viewBinding.etJump.visibility = View.VISIBLE
                viewBinding.etPop.visibility = View.VISIBLE
                viewBinding.tvJumpLabel.visibility = View.VISIBLE
                viewBinding.tvPopLabel.visibility = View.VISIBLE
                adapter.setNewData(createDayItems())
                // The fresh list has day 0 pre-checked, so selectedDay is set to match it.
                selectedDay = 0
            }
            // The switch is hidden in both branches; only tapping a non-zero day shows it again.
            viewBinding.switchAutoSign.visibility = View.GONE
            SignInStore.selection = selectedDay to SignInStore.createCampaign(selectedDay)
            viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
        }
        viewBinding.switchAutoSign.setOnCheckedChangeListener { _, checked ->
            SignInStore.isAutoSign = checked
            SignInStore.selection = selectedDay to SignInStore.createCampaign(selectedDay)
            viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
        }
        // Also fires on programmatic setText calls, such as the URL resets in updateSignState.
        // Clearing the field gives a blank jumpUrl and therefore a null jumpScheme.
        viewBinding.etJump.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                SignInStore.jumpUrl = s.toString()
                SignInStore.selection = selectedDay to SignInStore.createCampaign(selectedDay)
                viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        viewBinding.etPop.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Stored verbatim and passed into the campaign config on the rebuild below.
                SignInStore.popUrl = s.toString()
                SignInStore.selection = selectedDay to SignInStore.createCampaign(selectedDay)
                viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Unchecks every row, then checks the tapped one. For example, tapping day 7 with
        // auto-sign on stores (7, campaign with receiveReward true). A null item leaves the
        // selection unchanged and only triggers a redraw.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            adapter.data.forEach { it.isChecked = false }
            if (item != null) {
                selectedDay = item.signCount
                item.isChecked = true
                SignInStore.selection = item.signCount to SignInStore.createCampaign(item.signCount)
                // The day-0 campaign ignores isAutoSign, so the switch is hidden for it.
                if (item.signCount == 0) {
                    viewBinding.switchAutoSign.visibility = View.GONE
                } else {
                    viewBinding.switchAutoSign.visibility = View.VISIBLE
                }
            }
            // The whole list is redrawn because the previously checked row is not tracked.
            adapter.notifyDataSetChanged()
            viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
        }
        viewBinding.btnConfirm.setOnClickListener {
            // Reads the flag that updateSignState stores on every toggle of the test-mode switch.
            if (FlagStore.testModeEnabled) {
                SignInStore.campaign = SignInStore.selection.second
                clearPrefsFlags()
            } else {
                SignInStore.campaign = null
            }
            finish()
        }
        viewBinding.btnReset.setOnClickListener {
            clearPrefsFlags()
            finish()
        }
    }

    /**
     * Clears two stored string flags by writing null, each in its own edit.
     */
    private fun clearPrefsFlags() {
        PreferenceStore.getPrefs().edit().putString("prefs_key_seven_reading_date", null).apply()
        PreferenceStore.getPrefs().edit().putString("prefs_key_operating_top_icon_red_dot", null).apply()
    }

    private fun createDayItems(): List<SignDayItem> {
        val days = mutableListOf<SignDayItem>()
        // Eleven items for days 0 through 10, with only day 0 checked.
        for (day in 0..10) {
            days.add(SignDayItem(day, day == 0))
        }
        return days
    }

    /**
     * Called at start with the stored flag and on each test-mode toggle. It always forces
     * signEnabled off and resets the auto-sign switch.
     */
    private fun updateSignState(isSwitchChecked: Boolean) {
        FlagStore.testModeEnabled = isSwitchChecked
        SignInStore.signEnabled = false
        if (isSwitchChecked) {
            viewBinding.switchSignIn.visibility = View.VISIBLE
        } else {
            viewBinding.switchSignIn.visibility = View.GONE
            // If the switch was checked, this fires its listener, which shows the list. The block
            // below runs afterwards and hides it again, so this order matters.
            viewBinding.switchSignIn.isChecked = false
        }
        // The visibility was just set from isSwitchChecked, so this branch follows the test-mode
        // state.
        if (viewBinding.switchSignIn.visibility == View.GONE) {
            viewBinding.rvDays.visibility = View.GONE
            viewBinding.etJump.visibility = View.GONE
            viewBinding.etPop.visibility = View.GONE
            viewBinding.tvJumpLabel.visibility = View.GONE
            viewBinding.tvPopLabel.visibility = View.GONE
            adapter.setNewData(null)
        } else {
            viewBinding.rvDays.visibility = View.VISIBLE
            viewBinding.etJump.visibility = View.VISIBLE
            viewBinding.etPop.visibility = View.VISIBLE
            viewBinding.tvJumpLabel.visibility = View.VISIBLE
            viewBinding.tvPopLabel.visibility = View.VISIBLE
            // Turning test mode on restores the default URLs, overwriting any edits.
            SignInStore.jumpUrl = "https://devspa.app.example/ggr-act/signin/index.html?aid=1#/"
            SignInStore.popUrl = "https://h5.app.example/activity/906eef9c83400451a7a4ae3be5db1084.png"
            viewBinding.etJump.setText(SignInStore.jumpUrl)
            viewBinding.etPop.setText(SignInStore.popUrl)
            adapter.setNewData(createDayItems())
        }
        viewBinding.switchAutoSign.visibility = View.GONE
        // When the listener is attached and the switch was checked, this also sets
        // SignInStore.isAutoSign to false.
        viewBinding.switchAutoSign.isChecked = false
        if (isSwitchChecked) {
            // The selection is reset to day 0 here, while selectedDay keeps its previous value.
            SignInStore.selection = 0 to SignInStore.createCampaign(0)
            viewBinding.tvResult.text = SignInStore.formatSelection(SignInStore.selection)
            viewBinding.btnReset.visibility = View.GONE
        } else {
            // With test mode off the result is cleared and Reset is offered; Confirm would set
            // campaign to null.
            viewBinding.tvResult.text = ""
            viewBinding.btnReset.visibility = View.VISIBLE
        }
    }
}
