/*
 * Fragment that lists the user's reading-challenge campaigns. initView sets up the list and starts
 * the load through the view model. loadData sends the campaign list to the adapter and a numeric
 * status to the state view. Tapping a campaign opens the in-app web page for its check-in
 * progress.
 */
package com.alvetro.library.sign.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.coremodel.base.LayoutFragment
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.sign.bean.resp.CheckInInfo
import databinding.ModuleSignFragmentCheckInBinding
import app.checkin.CheckInAdapter
import app.viewmodel3.CheckInViewModel
import app.util6.UrlParams
import router.RouteManager

@Route(path = "/ggr_sign/MyReadingChallengeList")
class CheckInFragment : LayoutFragment(settings.DiffCallbacks.checkInLayout) {
    private val binding: ModuleSignFragmentCheckInBinding by FragmentBindingDelegate {
        ModuleSignFragmentCheckInBinding.bind(
            requireView(),
        )
    }
    private val viewModel: CheckInViewModel by viewModels()
    /**
     * Created on first access in initView; each tapped item's info builds the URL of the page to
     * open.
     */
    private val adapter: CheckInAdapter by lazy {
        CheckInAdapter {
            RouteManager.getInstance().build("/ggr_coremodel/internalwebviewactivity")
                .withString(
                    "KEY_URL",
                    buildCheckInUrl(it),
                )
                .withString("Title", "打卡进度")
                .navigation()
        }
    }

    /**
     * Status 1 means loading, 2 content and 4 empty; any other value, 3 included, shows the error
     * view. The list is visible only in the content state.
     */
    private fun updateViewState(state: Int) {
        when (state) {
            1 -> {
                binding.stateView.showLoading()
                binding.recyclerView.visibility = View.INVISIBLE
            }

            2 -> {
                binding.stateView.showContent()
                binding.recyclerView.visibility = View.VISIBLE
            }

            4 -> {
                binding.stateView.showEmpty()
                binding.recyclerView.visibility = View.INVISIBLE
            }

            else -> {
                binding.stateView.showError()
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Resolves the check-in page path against the web base URL, then appends the v2 flag and the
     * item's metaId as parameters.
     */
    private fun buildCheckInUrl(info: CheckInInfo?) = UrlParams.appendParams(
        WebUrlManager.resolveUrl(
            "index.html#/checkin",
        ),
        mapOf(
            "v2" to 1,
            "metaId" to info?.metaId.toString(),
        ),
    )

    private fun loadUserCampaigns() {
        viewModel.loadUserCampaigns()
    }
    override fun loadData() {
        super.loadData()
        viewModel.getCampaigns().observe(this) {
            adapter.setNewData(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.getStatus().observe(this) {
            updateViewState(it)
        }
    }

    override fun initView(view: View) {
        super.initView(view)
        // Tapping the error view runs the same load again.
        binding.stateView.setOnErrorClickListener {
            loadUserCampaigns()
        }
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView?.adapter = adapter
        // Runs after the adapter is attached, so the first results fill a list that is already set
        // up.
        loadUserCampaigns()
    }
}
