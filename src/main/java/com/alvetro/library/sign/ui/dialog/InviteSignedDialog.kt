/*
 * Shows a campaign poster dialog whose image comes from configObj.homePop of the campaign passed
 * as the "data" argument. Tapping the poster routes to the campaign's jumpScheme through UriRouter
 * when it is non-blank or shows a toast otherwise, then runs the optional completion callback and
 * dismisses; the close icon only dismisses.
 */
package com.alvetro.library.sign.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.sign.R
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import com.alvetro.library.sign.databinding.DialogInviteSignedBinding
import dialog.AbsCommonDialog2
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions

/**
 * Build through newInstance, so the campaign arrives under the "data" argument read in
 * onCreate.
 */
class InviteSignedDialog : AbsCommonDialog2() {

    companion object {

        fun newInstance(signInCampaignResp: SignInCampaignResp): InviteSignedDialog {
            val instance = InviteSignedDialog()
            instance.arguments = Bundle().apply {
                putParcelable("data", signInCampaignResp)
            }
            return instance
        }
    }

    // The binding's static factory method is looked up reflectively and applied to the fragment's view
    private val binding by FragmentBindingDelegate {
        val view = requireView()
        DialogInviteSignedBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, view) as DialogInviteSignedBinding
    }
    private var campaign: SignInCampaignResp? = null
    private var mOnActionComplete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments leave campaign null, which gives the poster a null source and makes a
        // poster tap show the toast.
        campaign = arguments?.getParcelable("data")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_invite_signed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs from onViewCreated because binding needs the view; a missing campaign or
        // configObj hands the loader a null source.
        ImageLoaderHolder.instance.loadIntoView(
            ImageOptions(
                binding.ivPoster,
                campaign?.configObj?.homePop
            )
        )
        binding.ivClose.setOnClickListener {
            // dismissAllowingStateLoss closes the dialog even after the host's state was saved,
            // where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        binding.ivPoster.setOnClickListener {
            if (campaign?.jumpScheme.isNullOrBlank()) {
                Toast.makeText(context, "活动已经结束", Toast.LENGTH_SHORT).show()
            } else {
                // Reached only for a jumpScheme that passed the non-blank check just above.
                UriRouter.navigateToUrl(requireActivity(), campaign?.jumpScheme.orEmpty())
            }
            mOnActionComplete?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
