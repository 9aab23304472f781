/*
 * Home screen fragment that shows the child's toolbar, a banner carousel, a floating banner, a
 * purchase bubble and a tabbed list, and queues startup popups. loadData subscribes to many
 * LiveData streams on the shared HomeBookViewModel and passes each value to a bind or open helper
 * that updates views, logs analytics or routes elsewhere. Clicks mostly call back into the
 * view-model, which emits events the fragment observes, so navigation usually runs view →
 * view-model → LiveData → fragment. Popup tasks are held in one HomePopupManager per fragment and
 * cleared in onDestroyView, while onResume updates the tab selection and a resume counter.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import adapter.BannerAdapter
import app.analytics2.GuaReadingLogger
import android.graphics.Rect
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import operation.center.BannerBinder
import com.youth.banner.Banner
import app.layout.AchievementBindAdapter
import com.alvetro.library.booknavigation.R
import app.databinding.HomeBinding
import com.alvetro.library.booknavigation.home.HomeBookViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.popup.AnotherBookPopupTask
import com.alvetro.library.booknavigation.popup.FavorablePopupTask
import com.alvetro.library.booknavigation.popup.HomePopupDataWrapper as HomePopupData
import com.alvetro.library.booknavigation.popup.HomePopupManager
import com.alvetro.library.booknavigation.popup.JlglLevelUpgradeDialogTask
import com.alvetro.library.booknavigation.popup.OperationPopupTask
import com.alvetro.library.booknavigation.popup.PushNoticePopupTask
import com.alvetro.library.booknavigation.popup.SignInPopupTask
import com.alvetro.library.booknavigation.popup.SwitchSchedulePopup
import com.alvetro.library.booknavigation.popup.VipNoticePopup
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.common.ext.colorOf
import com.alvetro.library.coremodel.base.LayoutFragment
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import app.dialog5.BaseDialog2
import app.dialogs.AppEvents
import app.guard.AppFeatureGate
import app.guard.NotificationPermissionGuide
import app.guide.HomeGuideTask
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.livedata.SingleUseValue
import app.log.Logger
import app.compliance.ProcessKiller
import purchase.PurchaseRouter
import com.chad.library.adapter.base.BaseQuickAdapter
import router.RouteManager
import app.extensions.showCircleUnlockDialog

/**
 * fileName:  NewHomeFragment
 * desc:      New Home Fragment.
 */
class NewHomeFragment : LayoutFragment(R.layout.ggr_fragment_new_home), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The generic binding provider returns an untyped value, so it is cast to HomeBinding here;
     * every view access in this class goes through this property.
     */
    private val binding: HomeBinding by FragmentBindingDelegate { HomeBindingProvider(this).invoke() as HomeBinding }
    /**
     * Scoped to the hosting activity, so view-model state such as selectedIndex and pendingIndex
     * outlives this fragment's view and is shared with other fragments of the same activity.
     */
    private val mViewModel by activityViewModels<HomeBookViewModel>()
    private var mAdapter = BannerAdapter()

    /**
     * One manager per fragment instance; showPopups adds tasks to it and onDestroyView empties it.
     */
    private val popupManager = HomePopupManager()
    /**
     * Incremented on every onResume and passed to FavorablePopupTask, so that task sees how many
     * times this fragment has resumed when popups are built.
     */
    private var resumeCount = 0

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun create(): NewHomeFragment {
            return NewHomeFragment()
        }
    }

    /**
     * Each stream is forwarded to one handler. hasNewCoins is observed twice, so one value updates
     * both the avatar border and the list animation flag.
     */
    override fun loadData() {
        mViewModel.baby.observe(this) { bindBaby(it) }
        mViewModel.coins.observe(this) { bindBabyCount(it) }
        mViewModel.hasNewCoins.observe(this) { bindAvatarBorder(it) }
        mViewModel.vip.observe(this) { bindVipBadge(it) }
        mViewModel.scheduleIndexEvent.observe(this) { onScheduleIndexEvent(it) }
        mViewModel.operationBannerItem.observe(this) { bindFloatingBanner(it) }
        mViewModel.redDotVisible.observe(this) { bindRedDotVisibility(it) }
        mViewModel.newPurchaseVip.observe(this) { onNewPurchaseVip(it) }
        mViewModel.bubbleVisible.observe(this) { onPurchaseFlag(it) }
        mViewModel.operationBanner.observe(this) { bindBannerEntity(it) }
        mViewModel.bannerClickEvent.observe(this) { onBannerClickEvent(it) }
        mViewModel.bannerExposureEvent.observe(this) { onBannerViewEvent(it) }
        mViewModel.vipBubbleEvent.observe(this) { onParentCenterEvent(it) }
        mViewModel.weeklyBookEvent.observe(this) { onOtherBookEvent(it) }
        mViewModel.magicIslandEvent.observe(this) { onMagicIslandEvent(it) }
        mViewModel.companionAppInstalled.observe(this) { bindHintVisibility(it) }
        mViewModel.hasNewCoins.observe(this) { bindAnimationVisible(it) }
        mViewModel.albumEntranceVisible.observe(this) { bindAlbumEntranceVisible(it) }
        mViewModel.albumListEvent.observe(this) { openAlbumList(it) }
        mViewModel.topIconBanner.observe(this) { bindBannerSwitch(it) }
        mViewModel.weeklySchedule.observe(this) { bindWeeklySchedule(it) }
        mViewModel.popupEvent.observe(this) { bindPopupEvent(it) }
    }

    /**
     * Both adapter callbacks are attached here: child-view clicks come back through
     * onItemChildClick, and banner item clicks go straight to the view-model.
     */
    override fun initListener() {
        super.initListener()
        binding.leftIcon.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        binding.rightIcon.setOnClickListener(this)
        binding.loadingAnimation.setOnClickListener(this)
        binding.backgroundIcon.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)

        mAdapter.setItemChildClickListener(this)
        mAdapter.setBannerListener { position, data ->
            mViewModel.onBannerClick(position, data)
        }
    }

    override fun initView(view: View) {
        binding.listView.adapter = mAdapter
        binding.listView.addItemDecoration(SpacingItemDecoration())
    }

    /**
     * right_icon reuses the banner click path with index -1, the index that marks the floating
     * banner in onBannerClick and trackBannerView. If no floating item is set, the tap does
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_icon -> mViewModel.openCompanionApp()
            R.id.close_icon -> mViewModel.onScheduleIndexClick()
            R.id.right_icon -> mViewModel.operationBannerItem.value?.let {
                mViewModel.onBannerClick(-1, it)
            }
            R.id.loading_animation, R.id.background_icon, R.id.title_text -> mViewModel.onVipBubbleClick()
        }
    }

    /**
     * tab_second reports a book exposure before switching tabs, while tab_first only switches.
     * Both pass the clicked view id to selectItem.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tab_first -> mAdapter.selectItem(view.id, true)
            R.id.tab_second -> {
                mViewModel.onBookExposure()
                mAdapter.selectItem(view.id, true)
            }
            R.id.weekly_book -> mViewModel.onWeeklyBookClick()
            R.id.reset_weekly_tasks -> mViewModel.onAlbumEntranceClick(true)
            R.id.task_mode -> mViewModel.onMagicIslandClick(true)
        }
    }

    private fun bindBaby(entity: BabiesEntity.BabyEntity?) {
        entity?.let {
            binding.toolbarBinding.nickText.text = it.nick
            AchievementBindAdapter.loadImage(binding.toolbarBinding.ivAvatar, it.ava, R.drawable.ic_default_avatar)
        }
    }

    /**
     * A null count is shown as the text "null", because Int?.toString() is called directly.
     */
    private fun bindBabyCount(count: Int?) {
        binding.toolbarBinding.countText.text = count.toString()
    }

    /**
     * hasNew true picks the highlight color and false the normal one.
     */
    private fun bindAvatarBorder(hasNew: Boolean) {
        binding.toolbarBinding.ivAvatar.setBorderColor(
            this@NewHomeFragment.colorOf(
                if (hasNew) R.color.avatar_border_highlight else R.color.avatar_border_normal
            )
        )
    }

    private fun bindVipBadge(vip: VipEntity) {
        binding.hintIcon.visibility = if (vip.vip) View.VISIBLE else View.GONE
    }

    private fun onScheduleIndexEvent(value: SingleUseValue<Int>) {
        showParentCenter(value)
    }

    /**
     * A null item hides the icon. Otherwise the image is loaded without animation. The item's
     * red-dot flag is copied from the view-model before logging, so the Redspot value in "Banner
     * View" and the later check in onBannerClick both use the current red-dot state.
     */
    private fun bindFloatingBanner(item: OperationBannerItemEntity?) {
        binding.rightIcon.run {
            if (item == null) {
                visibility = View.GONE
            } else {
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(this, item.image, animate = false)
                )
                item.hasRedDot = mViewModel.redDotVisible.value
                // Index -1 is logged as Number "0", since the log adds one to the index.
                trackBannerView(indexedBanner = -1 to item)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindRedDotVisibility(visible: Boolean) {
        binding.bottomOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun onNewPurchaseVip(it: HomeEntity.NewPurchaseVIP?) {
        bindNewPurchaseVip(it)
    }

    private fun onPurchaseFlag(it: Boolean?) {
        bindPlusVisibility(it)
    }

    private fun bindHintVisibility(installed: Boolean) {
        binding.leftIcon.visibility = if (installed) View.VISIBLE else View.GONE
    }

    /**
     * A null value is treated as false, as are the next two adapter bindings.
     */
    private fun bindAnimationVisible(visible: Boolean?) {
        mAdapter.setAnimationVisible(visible ?: false)
    }

    private fun bindAlbumEntranceVisible(visible: Boolean?) {
        mAdapter.setAlbumEntranceVisible(visible ?: false)
    }

    private fun bindBannerSwitch(banner: OperationBannerEntity?) {
        mAdapter.setBannerEntity(banner)
    }

    private fun bindWeeklySchedule(schedule: HomeEntity.WeeklySchedule?) {
        // A null schedule, or a schedule without a sync flag, turns sync mode off.
        mAdapter.setWeeklyScheduleSync(schedule?.isSyncMode ?: false)
    }

    private fun bindBannerEntity(banner: OperationBannerEntity?) {
        binding.apply {
            bindBannerGroup(banner)
        }
    }

    // ==================== Popup ====================

    private fun bindPopupEvent(data: HomePopupData) {
        showPopups(data)
    }

    // ==================== Event Handlers ====================

    private fun onBannerClickEvent(value: Pair<Int, OperationBannerItemEntity>) {
        onBannerClick(value)
    }

    private fun onBannerViewEvent(value: Pair<Int, OperationBannerItemEntity>) {
        trackBannerView(value)
    }

    private fun onParentCenterEvent(value: SingleUseValue<*>?) {
        openPurchasePage()
    }

    private fun onOtherBookEvent(value: SingleUseValue<String>?) {
        openOtherBook(value)
    }

    private fun onMagicIslandEvent(value: Void?) {
        openMagicIsland()
    }

    /**
     * Logs the click, clears the floating banner's red dot if it had one, then routes. http and
     * https URLs are wrapped as a "url" query parameter on an in-app route. Any other value,
     * including null, goes to navigateToUrl.
     */
    private fun onBannerClick(value: Pair<Int, OperationBannerItemEntity>) {
        val (itemIndex, item) = value
        // Number is 1-based: a carousel item at index 2 logs "3", and the floating banner at -1
        // logs "0". Missing type or URL is logged as "NA".
        GuaReadingLogger.instance.logEventWithParams(
            "Banner Click", mapOf(
                "Number" to (itemIndex + 1).toString(),
                "Resourceid" to (item.type ?: "NA"),
                "Url" to (item.clickUrl ?: "NA"),
                "Redspot" to (item.hasRedDot ?: false),
                "Priority" to "NA",
                "ContentID" to "NA"
            )
        )
        // Only the floating banner (index -1) dismisses the red dot, and only when its copied flag
        // is true.
        if (itemIndex == -1 && item.hasRedDot == true) {
            mViewModel.dismissRedDot()
        }
        when {
            URLUtil.isHttpUrl(item.clickUrl) || URLUtil.isHttpsUrl(item.clickUrl) -> {
                UriRouter.navigate(
                    requireActivity(), Uri.parse("jlglr://activityV2?").buildUpon()
                        .appendQueryParameter("url", item.clickUrl).build()
                )
            }

            else -> {
                item.clickUrl?.let {
                    // A jigsawIsland link calls onMagicIslandClick with false before navigating,
                    // unlike the task_mode tab, which passes true.
                    if (it.contains("jigsawIsland")) mViewModel.onMagicIslandClick(false)
                }
                UriRouter.navigateToUrl(requireActivity(), item.clickUrl)
            }
        }
    }

    /**
     * Uses the same parameter set and 1-based Number as the click log, so view and click events
     * for one banner can be matched.
     */
    private fun trackBannerView(indexedBanner: Pair<Int, OperationBannerItemEntity>) {
        val (index, item) = indexedBanner
        GuaReadingLogger.instance.logEventWithParams(
            "Banner View", mapOf(
                "Number" to (index + 1).toString(),
                "Resourceid" to (item.type ?: "NA"),
                "Url" to (item.clickUrl ?: "NA"),
                "Redspot" to (item.hasRedDot ?: false),
                "Priority" to "NA",
                "ContentID" to "NA"
            )
        )
    }

    /**
     * When the selection is unchanged since the last sync, the adapter is reset to the first tab.
     * The pending index is then always copied into selectedIndex. Example: if both are 1, the
     * first tab is selected and selectedIndex stays 1. If pending is 2 and selected is 1, no reset
     * happens and selectedIndex becomes 2.
     */
    private fun syncBannerState() {
        if (mViewModel.selectedIndex == mViewModel.pendingIndex) {
            mAdapter.setSelectedId(R.id.tab_first)
        }
        mViewModel.selectedIndex = mViewModel.pendingIndex
    }

    /**
     * take() consumes the value, so a re-delivered event does not open the dialog a second time.
     * The parent center opens only after the unlock succeeds, and the schedule index is passed as
     * "schedule_setting".
     */
    private fun showParentCenter(value: SingleUseValue<Int>) {
        value.take()?.let {
            AppEvents.logChildLockDialog("ParentCenter", "Rotate 360 Degrees Clockwise")
            showCircleUnlockDialog(
                {
                    AppEvents.logChildLockResult("ParentCenter", "Success", "Rotate 360 Degrees Clockwise")
                    RouteManager.router().build("/ggr_setting/parentcenteractivity").withInt("schedule_setting", it).navigation()
                }, "家长中心，这里需要家长操作", R.style.UnlockDialog, {}
            )
        }
    }

    private fun openPurchasePage() {
        PurchaseRouter.route()
            .withString("source", "Home")
            .withString("purchase_web_url", "index.html#/purchase")
            .navigation()
    }

    private fun openAlbumList(value: Void?) {
        RouteManager.router().build("/ggr_disney/albumList").withString("source", "Home").navigation()
    }

    /**
     * Nothing happens if the event is null or was already consumed. Otherwise the id is passed to
     * the other-book screen.
     */
    private fun openOtherBook(value: SingleUseValue<String>?) {
        value?.take()?.let {
            RouteManager.router().build("/ggr_home/otherbook").withString("id", it).navigation()
        }
    }

    /**
     * The card game process is stopped before the game loading screen is routed to, with request
     * code 2 and the given transition values.
     */
    private fun openMagicIsland() {
        Logger.warn("NewHomeFragment", "[openMagicIsland]")
        ProcessKiller.killCardGameProcess()
        RouteManager.router().build("/ggr_game/gameloadingtempactivity").withTransition(-1, -1).navigation(activity, 2)
    }

    /**
     * With no animation URL, any running animation is cancelled and the static icon is loaded,
     * falling back to a bundled drawable. Otherwise the animation is loaded from the URL and
     * repeats indefinitely (-1), and load failures are only logged. A null value hides the view,
     * stops it and clears the title.
     */
    private fun bindNewPurchaseVip(vip: HomeEntity.NewPurchaseVIP?) {
        vip?.run {
            binding.loadingAnimation.visibility = View.VISIBLE
            val animationView = binding.loadingAnimation
            if (animation == null) {
                animationView.cancelAnimation()
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(animationView, icon, errorResId = R.drawable.ic_new_purchase_vip)
                )
            } else {
                animationView.setFailureListener { logLottieError(it) }
                animationView.setAnimationFromUrl(animation)
                animationView.repeatCount = -1
                animationView.playAnimation()
            }
            binding.titleText.text = labelBubble?.text ?: ""
        } ?: run {
            binding.loadingAnimation.visibility = View.GONE
            binding.loadingAnimation.cancelAnimation()
            binding.titleText.text = ""
        }
    }

    private fun logLottieError(it: Throwable) {
        Logger.debug("NewHomeFragment", "[lottie error]$it")
    }

    /**
     * Checks only fragments of the parent fragment manager that are BaseDialog2 instances and
     * currently visible.
     */
    private fun isPopupShowing(): Boolean {
        return parentFragmentManager.fragments.any { it is BaseDialog2 && it.isVisible }
    }

    /**
     * The notification permission request runs on every popup event, before the early return, so
     * it happens even when no popups are queued.
     */
    private fun showPopups(it: HomePopupData) {
        // Ask for notification permission
        NotificationPermissionGuide.requestNotificationPermission(requireContext())

        // A visible dialog or a suspended manager drops this event entirely, and nothing is queued
        // for later.
        if (isPopupShowing() || popupManager.suspended) return
        // Guide task first
        if (AppFeatureGate.isStartVersionAtLeast262()) {
            // The guide task needs the root view height, so it relies on the layout having been
            // measured by the time this event arrives.
            popupManager.addPopup(HomeGuideTask(binding.root.height, it.homeData))
        }
        // The last three tasks are created only when homeData is non-null; otherwise null is
        // passed to addPopup.
        popupManager
            .addPopup(SignInPopupTask(parentFragmentManager, it.signInCampaignResp))
            .addPopup(VipNoticePopup(parentFragmentManager))
            .addPopup(SwitchSchedulePopup(parentFragmentManager, it.homeData, mViewModel))
            .addPopup(OperationPopupTask(it.operationData))
            .addPopup(FavorablePopupTask(resumeCount, parentFragmentManager))
            .addPopup(it.homeData?.let { homeData -> JlglLevelUpgradeDialogTask(homeData, parentFragmentManager, mViewModel) })
            .addPopup(it.homeData?.let { homeData -> AnotherBookPopupTask(homeData, parentFragmentManager, mViewModel) })
            .addPopup(it.homeData?.let { homeData -> PushNoticePopupTask(homeData, parentFragmentManager) })
        // Starts the queue after all tasks have been added.
        popupManager.showNextPopup()
    }

    // ==================== Utility ====================

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The offset is in dp and is converted to pixels for the current display density in
         * getItemOffsets.
         */
        val offset = 9.3f
        /**
         * Sets the item's side margins instead of filling outRect. At density 2.0, 9.3 dp becomes
         * 18.6 px, which is truncated to 18 on each side. Views without margin layout params are
         * left unchanged.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, parent.resources.displayMetrics)
            val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            lp.leftMargin = px.toInt()
            lp.rightMargin = px.toInt()
            view.layoutParams = lp
        }
    }

    private fun bindPlusVisibility(visible: Boolean?) {
        binding.contentGroup.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /**
     * Syncs the tab selection before counting the resume, so the first resume sees resumeCount 0
     * and leaves it at 1.
     */
    override fun onResume() {
        super.onResume()
        syncBannerState()
        resumeCount++
    }

    /**
     * A null banner or one with no contents hides the group. Otherwise the carousel is bound with
     * the banner's slide interval, its items and the view-model's click listener, and then shown.
     */
    private fun bindBannerGroup(banner: OperationBannerEntity?) {
        this.binding.emptyGroup.run {
            if (banner == null || banner.contents.isEmpty()) {
                visibility = View.GONE
            } else {
                @Suppress("UNCHECKED_CAST")
                BannerBinder.bindBanner(
                    binding.bannerView as Banner<OperationBannerItemEntity, BannerBinder.BannerImageAdapter<OperationBannerItemEntity, RecyclerView.ViewHolder>>, null, null, null, null, 12,
                    banner.slipTimeMs, banner.contents, mViewModel.bannerListener
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Popup tasks hold the parent fragment manager and view data, so they are cleared before the
     * view is torn down.
     */
    override fun onDestroyView() {
        popupManager.clearAllPopups()
        super.onDestroyView()
    }
}
