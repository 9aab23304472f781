/*
 * Lets the user pick a reading level from a tab strip linked to a pager of level pages.
 * LevelViewModel drives the screen: loadLevels fills levelsLiveData, which rebuilds the tabs, and
 * tab selections go back through selectLevelByIndex. One-shot SingleUseValue events from the view
 * model open the description screen, ask for confirmation before openLevel, set an OK result or
 * jump the pager. initView must run before any levels arrive, because populateTabs uses the
 * binding and the tab listener that initView creates.
 */
package com.alvetro.library.booknavigation.level

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import app.databinding.BookTabsBinding
import app.databinding.LevelItemBinding
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.LevelsEntity

import app.extensions.showTwoButtonDialog
import app.level.LevelPagerAdapter
import app.level.LevelViewModel
import app.livedata.SingleUseValue
import res.BR
import res.BookMessages
import res.LayoutRes
import router.RouteManager
import app.util6.StringUtils

/**
 * Activity for switching the reading level, with one pager tab per level.
 */
@Route(path = "/ggr_home/levelswitchactivity")
class LevelSwitchActivity : BaseDataBindingActivity() {

    /**
     * Assigned in initVariables; getDataBindingConfig reads it, so initVariables has to run before
     * that call.
     */
    lateinit var mViewModel: LevelViewModel

    lateinit var mBinding: BookTabsBinding

    /**
     * Kept as a field so populateTabs can detach and reattach this same instance.
     */
    lateinit var mTabChangeListener: TabLayout.OnTabSelectedListener

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(LayoutRes.activity_level_switch, mViewModel)

    override fun getLayoutId(): Int = BR.viewModel

    override fun initVariables() {
        mViewModel = getViewModel(LevelViewModel::class.java)
    }

    override fun afterBinding() {
        super.afterBinding()
        mViewModel.levelsLiveData.observe(this, Observer { populateTabs(it) })
        mViewModel.refreshTrigger.observe(this, Observer { navigateToLevelDesc(it) })
        mViewModel.levelChangeLiveData.observe(this, Observer { showSwitchConfirm(it) })
        mViewModel.levelSelectedLiveData.observe(this, Observer { finishWithResult(it) })
        mViewModel.currentLevelIndexLiveData.observe(this, Observer { scrollToPage(it) })
    }

    private fun navigateToLevelDesc(event: SingleUseValue<Unit>) {
        // Acts only when take() yields a value; the route path is the one LevelDescActivity
        // registers.
        if (event.take() != null) {
            RouteManager.getInstance()
                .build("/ggr_home/leveldescactivity")
                .navigation()
        }
    }

    private fun showSwitchConfirm(event: SingleUseValue<Pair<String, String>>) {
        val pair = event.take() ?: return
        // pair.first holds the current level text and pair.second the target; only the extracted
        // numbers appear in the highlighted HTML message, while the confirm action passes the raw
        // target string to openLevel.
        val currentLevel = StringUtils.extractInt(pair.first)
        val targetLevel = StringUtils.extractInt(pair.second)
        showTwoButtonDialog(
            "确定切换吗？",
            "宝贝当前在<font color='#29C07B'><b>级别$currentLevel</b></font>哦，<font color='#29C07B'><b>切换到级别${targetLevel}</b></font>后每周阅读计划会随之更新哦",
            BookMessages.confirm,
            { mViewModel.openLevel(pair.second) }
        )
    }

    private fun finishWithResult(event: SingleUseValue<LevelsEntity>) {
        if (event.take() != null) {
            setResult(RESULT_OK)
        }
    }

    private fun scrollToPage(event: SingleUseValue<Int>) {
        // Passing false moves the pager straight to the page without a scroll animation.
        event.take()?.let { page ->
            mBinding.viewPager.setCurrentItem(page, false)
        }
    }

    private fun populateTabs(data: LevelsEntity) {
        // Detaches the listener while the adapter is replaced, so the tabs that setupWithViewPager
        // rebuilds from the new adapter are not sent to selectLevelByIndex as user choices; it is
        // reattached at the end.
        mBinding.tabLayout.removeOnTabSelectedListener(mTabChangeListener)

        val adapter = LevelPagerAdapter(supportFragmentManager, data.levels)
        mBinding.viewPager.adapter = adapter

        // Set up custom tab views
        for (i in 0 until adapter.count) {
            val tab = mBinding.tabLayout.getTabAt(i)
            if (tab != null) {
                // The tab view is given as parent only for layout params; setCustomView attaches
                // the inflated root.
                val tabBinding = LevelItemBinding.inflate(
                    layoutInflater, tab.view, false
                )
                tabBinding.setLevels(data)
                // getOrNull yields null instead of throwing when the tab index is past the end of
                // data.levels.
                tabBinding.setLevel(data.levels.getOrNull(i))
                // Flushes the bindings now, so the custom view shows its values before it is
                // placed in the tab.
                tabBinding.executePendingBindings()
                tab.setCustomView(tabBinding.getRoot())
            }
        }

        mBinding.tabLayout.addOnTabSelectedListener(mTabChangeListener)
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private fun initView() {
        // The cast fails unless the configured layout produces a BookTabsBinding.
        mBinding = viewDataBinding as BookTabsBinding
        mBinding.icon.setOnClickListener { onCloseClicked(it) }
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        mTabChangeListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mViewModel.selectLevelByIndex(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Runs after initView, so the binding and the tab listener exist when level data comes
        // back.
        mViewModel.loadLevels()
    }
}
