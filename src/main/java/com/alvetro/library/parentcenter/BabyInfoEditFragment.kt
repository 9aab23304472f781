/*
 * Shows an editing screen for the current baby's details and closes it when the view model reports
 * completion. The view model arrives through bindViewModel, which also wires it into the data
 * binding. onViewCreated hands the same view model to the embedded BabyInfoEditView and prefills
 * it with the current baby's avatar. Because mViewModel is lateinit, bindViewModel must run before
 * initData or onViewCreated reads it.
 */
package com.alvetro.library.parentcenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.parentcenter.binding.BabyInfoEditBinding
import account.AccountCenter
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel
import com.alvetro.library.coremodel.widget.BabyInfoEditView

@Route(path = "/ggr_setting/babyeditinfofragment")
class BabyInfoEditFragment : BaseViewModelFragment<BabyInfoEditBinding, BabyinfoEditViewModel>() {
    private var backButton: ImageView? = null
    private var babyInfoView: BabyInfoEditView? = null
    /**
     * Assigned only in bindViewModel; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: BabyinfoEditViewModel

    companion object {
        fun newInstance(): Fragment = BabyInfoEditFragment()
    }

    /**
     * Called from onDestroyView so the fragment keeps no references to a destroyed view hierarchy.
     */
    private fun clearViews() {
        backButton = null
        babyInfoView = null
    }

    private fun initViews(view: View) {
        backButton = view.findViewById(R.id.backImageView)
        babyInfoView = view.findViewById(R.id.babyInfoView)
    }

    override fun getLayoutId(): Int {
        return LayoutRes.ggr_baby_info_edit_fragment
    }

    override fun getViewModelClass(): Class<BabyinfoEditViewModel> {
        return BabyinfoEditViewModel::class.java
    }

    override fun initData() {
        // Every emission triggers back navigation; the emitted value itself is ignored.
        mViewModel.completeLiveData.observe(this) {
            activity?.onBackPressed()
        }
    }

    override fun bindViewModel(root: View, viewModel: BabyinfoEditViewModel) {
        val binding = BabyInfoEditBinding.inflate(root)
        binding.setViewModel(viewModel)
        mViewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        babyInfoView?.bindViewModel(mViewModel)
        mViewModel.trackKey = "ParentCenter"
        // Prefill with the current baby's avatar
        AccountCenter.instance.currentBaby?.ava?.let {
            // Runs only when both the current baby and its avatar are non-null; otherwise
            // flagLiveData is left unchanged.
            mViewModel.flagLiveData.value = it
        }
    }
}
