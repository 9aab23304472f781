/*
 * Shows a debug panel dialog listing the current activity, the app environment mode, and the
 * version name and code. Three rows act as shortcuts: one to the developer environment screen, one
 * to a routed test screen and one to a second dialog. Each shortcut dismisses this dialog right
 * after starting its target.
 */
package com.alvetro.library.coremodel.util

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import router.RouteManager
import app.util6.AppText
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.common.ext.showSafely
import com.alvetro.library.coremodel.R
import com.alvetro.library.coremodel.databinding.GgrDialogFeaturesHelpBinding
import com.alvetro.library.coremodel.debug.DevEnvActivity

/**
 * Use Factory.create so the bean travels in the arguments Bundle and survives
 * recreation.
 */
class FeaturesDialog constructor() : DialogFragment() {

    companion object Factory {
        fun create(featuresBean: FeaturesBean): FeaturesDialog {
            return FeaturesDialog().apply {
                arguments = Bundle().apply {
                    // The key must match the one read back in onCreate.
                    putSerializable("FeaturesBean", featuresBean)
                }
            }
        }
    }

    private var featuresBean: FeaturesBean? = null

    // Binds the fragment's view through the binding class's static factory, looked up reflectively
    private val viewBinding by FragmentBindingDelegate {
        // requireView throws if the binding is first read before onCreateView has returned a view;
        // onViewCreated is its first use.
        GgrDialogFeaturesHelpBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as GgrDialogFeaturesHelpBinding
    }

    /**
     * Created on the first click and reused for later clicks.
     */
    private val viewDialog by lazy { ViewDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs only when arguments exist; a Bundle without this key makes the non-null cast
            // throw, so instances should come from Factory.create.
            featuresBean = it.getSerializable("FeaturesBean") as FeaturesBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ggr_dialog_features_help, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping this environment row opens the developer environment screen.
        viewBinding.secondText.text = "当前环境:${AppConfig.getAppMode()}"
        viewBinding.secondText.setOnClickListener { onDevEnvClick(it) }
        viewBinding.fifthText.text = "版本名：${AppText.versionName}" +
                "  版本号：${AppText.versionCode}"

        viewBinding.fourthText.setOnClickListener { onTestSevenClick(it) }

        viewBinding.firstText.text = "当前Activity：${activity?.javaClass?.name}"


        viewBinding.thirdText.setOnClickListener { onViewDialogClick(it) }
    }

    private fun onDevEnvClick(v: View) {
        val intent = Intent(requireContext(), DevEnvActivity::class.java)
        startActivityForResult(intent, 20000)
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's
        // state has been saved.
        dismissAllowingStateLoss()
    }

    private fun onTestSevenClick(v: View) {
        RouteManager.getInstance().build("/ggr_sign/TestSevenActivity").navigation()
        dismissAllowingStateLoss()
    }

    private fun onViewDialogClick(v: View) {
        // Shown through the parent manager before this dialog dismisses itself, so the new dialog
        // does not depend on this fragment staying attached.
        viewDialog.showSafely(parentFragmentManager)
        dismissAllowingStateLoss()
    }
}
