/*
 * Shows a sign-in campaign reminder with one of three random voice, picture and text sets. The
 * campaign travels as the "data" argument, is read in onCreate, and decides what the confirm
 * button does: it routes a non-blank jumpScheme through UriRouter or shows a toast. Close and
 * confirm both dismiss the dialog, and confirm first runs the optional completion callback.
 */
package com.alvetro.library.sign.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.sign.R
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import com.alvetro.library.sign.databinding.DialogDailyReminderBinding
import dialog.AbsCommonDialog2

/**
 * Create instances through newInstance, so the campaign always travels in the arguments, which
 * survive fragment recreation.
 */
class DailyReminderDialog : AbsCommonDialog2() {

    companion object {

        fun newInstance(signInCampaignResp: SignInCampaignResp): DailyReminderDialog {
            val instance = DailyReminderDialog()
            instance.arguments = Bundle().apply {
                putParcelable("data", signInCampaignResp)
            }
            return instance
        }
    }

    // The binding's static factory method is looked up reflectively and applied to the fragment's view
    private val binding by FragmentBindingDelegate {
        // requireView throws while no view exists, so binding must not be touched before
        // onCreateView returns; onViewCreated is the earliest place it is used.
        val view = requireView()
        DialogDailyReminderBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as DialogDailyReminderBinding
    }
    private var campaign: SignInCampaignResp? = null
    private var mOnActionComplete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave campaign null, which the confirm button treats the same as a blank
        // jumpScheme.
        campaign = arguments?.getParcelable("data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_daily_reminder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRandomReminder()
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            // isNullOrBlank covers a missing campaign, a null scheme and whitespace alike: a
            // jumpScheme of " " shows the toast rather than routing.
            if (campaign?.jumpScheme.isNullOrBlank()) {
                Toast.makeText(context, "活动已经结束", Toast.LENGTH_SHORT).show()
            } else {
                UriRouter.navigateToUrl(requireActivity(), campaign?.jumpScheme)
            }
            // Runs whether the user was routed or shown the toast.
            mOnActionComplete?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun showRandomReminder() {
        // 0..2 is inclusive, so three values are equally likely; 0 and 1 have their own branches
        // and 2 reaches else, and each branch starts its audio while the view is being set up.
        when ((0..2).random()) {
            0 -> {
                GlobeMediaPlayer.getInstance().playId(R.raw.audio_sign_daily_reminder_0)
                binding.ivRole.setImageResource(R.drawable.icon_llama)
                binding.tvContent.text = getText(R.string.string_sign_daily_reminder_0)
            }
            1 -> {
                GlobeMediaPlayer.getInstance().playId(R.raw.audio_sign_daily_reminder_2)
                binding.ivRole.setImageResource(R.drawable.icon_crocodile)
                binding.tvContent.text = getText(R.string.string_sign_daily_reminder_2)
            }
            else -> {
                GlobeMediaPlayer.getInstance().playId(R.raw.audio_sign_daily_reminder_1)
                binding.ivRole.setImageResource(R.drawable.icon_crocodile)
                binding.tvContent.text = getText(R.string.string_sign_daily_reminder_1)
            }
        }
    }
}
