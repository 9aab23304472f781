/*
 * Shows the settings screen as a vertical list with a header showing the app version name.
 * onViewCreated first builds the item list, optionally adding a complaint entry driven by remote
 * config. It then creates the adapter over that list, delegates clicks to the view model and
 * attaches the header. The adapter and the click handler both use the items list, so the list must
 * be final before the adapter is built.
 */
package com.alvetro.library.parentcenter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.configcenter.ConfigCenter
import app.parentcenter.binding.ParentCenterRecyclerBinding
import app.setting.SettingItem
import app.setting.SettingViewModel
import app.util6.AppText
import account.AccountCenter
import com.alvetro.library.coremodel.base.BaseViewModelFragment
import app.log.Logger
import com.blankj.utilcode.util.AppUtils
import org.json.JSONObject

class SettingFragment : BaseViewModelFragment<ParentCenterRecyclerBinding, SettingViewModel>() {
    private var backButton: ImageView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onViewCreated; addHeaderView depends on it already being assigned.
     */
    lateinit var mSettingAdapter: ReportListAdapter
    lateinit var mViewModel: SettingViewModel
    /**
     * Default list without id 6; loadSettingItems replaces it when the complaint entry is enabled,
     * so ids are not contiguous.
     */
    private var items = listOf(
        SettingItem(1, "清理缓存"),
        SettingItem(2, "注销账号", "注销后无法恢复，请谨慎操作"),
        SettingItem(3, "关于我们"),
        SettingItem(4, "个人信息收集清单"),
        SettingItem(5, "第三方信息共享清单"),
        SettingItem(7, "去评分"),
        SettingItem(8, "退出登录")
    )

    companion object {
        fun newInstance(): Fragment = SettingFragment()
    }

    private fun clearViews() {
        backButton = null
        recyclerView = null
    }

    private fun initViews(view: View) {
        backButton = view.findViewById(R.id.backImageView)
        recyclerView = view.findViewById(R.id.rv_content)
    }

    private fun addHeaderView() {
        val headView = LayoutInflater.from(activity).inflate(R.layout.parent_center_item_setting_header, null)
        headView.findViewById<TextView>(R.id.tv_version)?.apply {
            text = AppUtils.getAppVersionName()
        }
        // The header is added to the adapter, not to the RecyclerView, so it scrolls with the
        // items.
        mSettingAdapter.addHeaderView(headView)
    }

    private fun loadSettingItems() {
        val keyName = "settingComplaint"
        // A missing key yields null, which the check below treats the same as an empty string: the
        // complaint entry stays hidden.
        val complaintString = ConfigCenter.getString("AppConfig", keyName, null)
        Logger.debug("SettingFragment", "getComplaintInfo:$complaintString")
        var isShow = false
        var target = ""
        // Expects JSON such as {"isShow":true,"target":"..."}; missing fields default to false and
        // "".
        if ( !complaintString.isNullOrEmpty() ) {
            try {
                isShow = JSONObject(complaintString).optBoolean("isShow", false)
                target = JSONObject(complaintString).optString("target", "")
            } catch (e: Exception) {
                // malformed config: keep the complaint entry hidden or without a target
                target = ""
            }
        }
        // When isShow is false, the default list from the field initializer stays in place.
        if ( isShow ) {
            // A missing user or guaid gives "", so no partnerid parameter is appended.
            val userId = AccountCenter.instance.userInfo?.guaid ?: ""
            var url = target
            // The user id is appended only when both values are non-empty, after "?" or "&" as the
            // target needs; target "x?a=1" with id "42" gives "x?a=1&partnerid=42".
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(userId)) {
                url += (if (url.contains("?")) "&" else "?") + "partnerid=$userId"
            }
            // The whole list is rebuilt so that entry 6 sits between 5 and 7; its url may be empty
            // when no target was configured.
            items = listOf(
                SettingItem(1, "清理缓存"),
                SettingItem(2, "注销账号", "注销后无法恢复，请谨慎操作"),
                SettingItem(3, "关于我们"),
                SettingItem(4, "个人信息收集清单"),
                SettingItem(5, "第三方信息共享清单"),
                SettingItem(6, "投诉建议", url = url),
                SettingItem(7, "去评分"),
                SettingItem(8, "退出登录")
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.parent_center_recycler
    }

    override fun getViewModelClass(): Class<SettingViewModel> {
        return SettingViewModel::class.java
    }

    /**
     * Nothing to observe or load for this screen.
     */
    override fun initData() {
    }

    override fun bindViewModel(root: View, viewModel: SettingViewModel) {
        val binding = ParentCenterRecyclerBinding.inflate(root)
        binding.setPresenter(viewModel)
        mViewModel = viewModel
    }

    override fun onDestroyView() {
        clearViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ParentCenterTracker.logSettingView()
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // This must run before the adapter is built: the adapter captures the list, and a later
        // reassignment of items would leave the adapter and the click lookup on different lists.
        loadSettingItems()
        mSettingAdapter = ReportListAdapter(items, R.layout.parent_center_item_setting, mViewModel)
        mSettingAdapter.setOnItemClickListener { adapter, itemView, position ->
            activity?.let {
                // Passes the SettingItem from the same list the adapter shows, not just the
                // clicked position.
                mViewModel.onSettingItemClick(it, adapter, itemView, items[position])
            }
        }
        backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = mSettingAdapter
        // Runs last because it needs mSettingAdapter, which is assigned just above.
        addHeaderView()
    }
}
