/*
 * Drives the home screen. loadHome fetches VIP status, home data and a top banner in parallel on
 * the IO dispatcher, then applyHomeData spreads the home entity over the LiveData fields that the
 * screen observes. Afterwards requestOperationAndPopup runs the home popup and the operation
 * banners concurrently and decides the red dot from a per-day preference stamp. Popup delivery
 * shares state with showDialog and dismissUpgradePopup: while a dialog is marked as showing, the
 * popup is held in pendingPopup and dispatched when the dialog is dismissed. Click handlers log
 * analytics and either emit SingleUseValue events or navigate directly.
 */
package com.alvetro.library.booknavigation.home

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.BookEventLogger
import analytics.ProtoEventLogger
import analytics.logEventByProto
import app.dialog.GuideDialog
import app.dialogs.DialogMgr
import app.dialogs.PopupRepository
import app.dialogs.UpdateUserMgr
import app.livedata.BooleanLiveData
import app.livedata.SingleLiveEvent
import app.livedata.SingleUseValue
import app.schedule.ScheduleRepo
import app.util6.AppContext
import app.util6.AppText
import app.util6.MarketUtils
import app.util6.PreferenceStore
import app.util6.DateUtil.formatNow
import app.util6.DateUtil.isSameWeek
import account.AccountCenter
import account.AccountCenterProxy
import com.blankj.utilcode.util.IntentUtils
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.booknavigation.popup.HomePopupDataWrapper as HomePopupData
import com.alvetro.library.booknavigation.popup.SignInPopupTask
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.alvetro.library.module_operationcenter.OperationCenterResourceId
import com.alvetro.library.sign.bean.resp.SignInCampaignResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository.ReadingChallengeRepository
import operation.center.BannerBinder
import operation.center.OperationCenterRepo
import router.RouteManager

class HomeBookViewModel : ViewModel() {

    /**
     * selectedIndex and pendingIndex move together only in advanceSelectedIndex, but selectedIndex
     * can also be written from outside.
     */
    var selectedIndex = 0
    var pendingIndex = 0
        private set
    /**
     * Set once a popup has been delivered through popupEvent. dismissUpgradePopup checks it before
     * releasing a held popup.
     */
    private var popupShown = false

    companion object {
        /**
         * Preference key that stores the formatted date on which the top icon red dot was last
         * dismissed.
         */
        private const val OPERATION_TOP_ICON_RED_DOT_HINT_SHOWN = "prefs_key_operating_top_icon_red_dot"
    }

    private val taskManager: HomeBookModel = HomeBookModel()

    private val vipDataSource: VipModel = VipModel()

    val baby = MutableLiveData<BabiesEntity.BabyEntity>()

    private val wordProgress = MutableLiveData<HomeEntity.WordProgress>()

    val currentLevelProgress = MutableLiveData<HomeEntity.CurrentLevelProgress>()

    val weeklySchedule = MutableLiveData<HomeEntity.WeeklySchedule>()

    val loading = MutableLiveData<Boolean>()

    val bubbleVisible = MutableLiveData<Boolean>()

    val magicIslandEvent = SingleLiveEvent<Void>()

    val vip = MutableLiveData<VipEntity>()

    val operationLoading = MutableLiveData<Boolean>()

    val operationBanner = MutableLiveData<OperationBannerEntity>()

    val operationBannerItem = MutableLiveData<OperationBannerItemEntity>()

    val redDotVisible = MutableLiveData<Boolean>()

    val topIconBanner = MutableLiveData<OperationBannerEntity>()

    val coins = MutableLiveData<Int>()

    val newPurchaseVip = MutableLiveData<HomeEntity.NewPurchaseVIP>()

    val hasNewCoins = MutableLiveData(false)

    val popupEvent = MutableLiveData<HomePopupData>()

    val albumListEvent = MutableLiveData<Void>()

    val albumEntranceVisible = MutableLiveData(false)

    val weeklyBookEvent = MutableLiveData<SingleUseValue<String>>()

    val vipBubbleEvent = BooleanLiveData<SingleUseValue<HomeEntity.NewPurchaseVIP>>()

    private val bookDetailEvent = BooleanLiveData<SingleUseValue<String>>()

    val weeklyBookId = BooleanLiveData<SingleUseValue<String>>()

    private val weekTaskEvent = MutableLiveData<SingleUseValue<String>>()

    private val weeklyTasksEvent = MutableLiveData<SingleUseValue<Triple<HomeEntity.WeeklyTasks, String, Boolean>>>()

    val scheduleIndexEvent = BooleanLiveData<SingleUseValue<Int>>()

    val signInEvent = BooleanLiveData<SingleUseValue<Unit>>()

    val scheduleIndex = MutableLiveData<SingleUseValue<Int>>()

    val bannerClickEvent = BooleanLiveData<Pair<Int, OperationBannerItemEntity>>()

    val bannerExposureEvent = BooleanLiveData<Pair<Int, OperationBannerItemEntity>>()

    val companionAppInstalled = MutableLiveData<Boolean>()

    /**
     * Forwards banner callbacks into bannerClickEvent and bannerExposureEvent as (position, item)
     * pairs. A null selected item posts nothing.
     */
    val bannerListener = object : BannerBinder.BannerListener {
        override fun onItemClick(position: Int, item: OperationBannerItemEntity) {
            item?.run { bannerClickEvent.value = Pair(position, item) }
        }

        override fun onItemSelected(position: Int, item: OperationBannerItemEntity?) {
            item?.run {
                bannerExposureEvent.value = Pair(position, item)
            }
        }

    }

    private val textEvent = MutableLiveData<String>()

    var pendingPopup: HomePopupData? = null
        private set
    /**
     * True from showDialog until dismissUpgradePopup. While it is set, showHomePopup holds its
     * result in pendingPopup instead of emitting it.
     */
    private var popupShowing = false

    /**
     * True only when the stored dismissal date equals today's formatNow("date") string, so the red
     * dot can return on a new day. It is false when nothing was stored.
     */
    private fun checkTodayRedDot(): Boolean {
        return PreferenceStore.getPrefs().getString(OPERATION_TOP_ICON_RED_DOT_HINT_SHOWN, null) == formatNow("date")
    }

    /**
     * Runs on the main thread after a successful home request and sets LiveData with value, so
     * observers see the changes in the order of these assignments.
     */
    private fun applyHomeData(
        home: HomeEntity,
        topBanner: OperationBannerEntity?,
    ) {
        albumEntranceVisible.value = home.showAlbumEntrance

        operationLoading.value = false
        loading.value = false
        wordProgress.value = home.wordProgress
        currentLevelProgress.value = home.currentLevelProgress
        AccountCenterProxy.reportLevel(home.currentLevelProgress)
        home.weeklySchedule?.let {
            // Takes the book at the schedule's current index. A missing list or an index out of
            // range yields an empty id, and the event is still emitted.
            val id = it.books?.getOrNull(it.index)?.id ?: ""
            weeklyBookId.value = SingleUseValue(id)
        }
        // The old schedule is read before it is overwritten so the index logic below can compare
        // nSet between loads.
        val old = weeklySchedule.value
        val new = home.weeklySchedule
        topIconBanner.value = topBanner
        weeklySchedule.value = new

        if (new?.remindSync == true) {
            PreferenceStore.getPrefs().edit {
                putBoolean("popup_key_remind_sync", true)
            }
        }

        // With forceResetIndex set, the index is nSet once and the flag is cleared. Otherwise it
        // resets to 0 when nSet changed since the last load, or on the first load in this
        // ViewModel when the stored show_home_time falls in the same week. For example, old nSet 2
        // and new nSet 3 give 0, an unchanged nSet keeps new.index, and a null schedule gives 1
        // unless a reset applies.
        var index = new?.index ?: 1
        if (forceResetIndex) {
            index = home.weeklySchedule?.nSet ?: 0
            forceResetIndex = false
        } else if ((old != null && new != null && old.nSet != new.nSet) || (old == null && isSameWeek(
                PreferenceStore.getPrefs().getLong("show_home_time", 0L),
                System.currentTimeMillis()
            ))
        ) {
            index = 0
        }
        scheduleIndex.postValue(SingleUseValue(index))

        // The timestamp is written after the comparison above, so the same-week check reads the
        // previous visit's time rather than this one.
        PreferenceStore.getPrefs().edit {
            putLong("show_home_time", System.currentTimeMillis())
        }
        hasNewCoins.value = home.hasNewCoins
        // newPurchaseVip is written only when the new value differs by equals, which avoids
        // notifying observers with an identical value.
        if (newPurchaseVip.value != null) {
            newPurchaseVip.value?.let {
                if (it != home.newPurchaseVIP) {
                    newPurchaseVip.value = home.newPurchaseVIP
                }
            }
        } else {
            newPurchaseVip.value = home.newPurchaseVIP
        }
        // The bubble shows unless onVipBubbleClick has set the "Bubble<id>" flag. Without a label
        // bubble it is hidden.
        home.newPurchaseVIP?.labelBubble?.let {
            bubbleVisible.value = !PreferenceStore.getPrefs().getBoolean("Bubble${it.id}", false)
        } ?: run {
            bubbleVisible.value = false
        }
        coins.value = home.nCoins

        taskManager.logShowHomeView(
            home.weeklySchedule?.nSet,
            home.weeklySchedule?.mode,
            home.currentLevelProgress?.getLevelInteger()
        )
    }

    /**
     * The popup and operation requests run concurrently, but the popup is awaited first. The red
     * dot and the banner item are set only after both have finished.
     */
    private fun requestOperationAndPopup(homeData: HomeEntity?) {
        viewModelScope.launch {
            val popupDeferred = async { showHomePopup(homeData) }
            val operationDeferred = async { requestOperationData() }
            popupDeferred.await()
            val operation = operationDeferred.await()
            val lastHintShown = checkTodayRedDot()
            // The red dot shows only when it was not dismissed today and the top icon item reports
            // hasRedDot. A null operation result hides it.
            redDotVisible.value = if (!lastHintShown) {
                operation?.hasRedDot == true
            } else {
                false
            }
            operationBannerItem.postValue(operation)
        }
    }

    /**
     * Skips the sign-in campaign request when SignInPopupTask reports that today was already read.
     * If DialogMgr says a dialog was shown recently, no operation popup is loaded. Otherwise a
     * fresh popup is fetched only when the operation center reports the popup resource as updated,
     * and the cached one is used in all other cases. The method returns the campaign.
     */
    private suspend fun showHomePopup(homeData: HomeEntity?): SignInCampaignResp? {
        val campaign = if (SignInPopupTask.isSevenDaysReadToday()) {
            null
        } else {
            ReadingChallengeRepository.getSignInCampaign()
        }
        val dispatchData = if (DialogMgr.getInstance().wasShownRecently()) {
            HomePopupData(homeData = homeData, signInCampaignResp = campaign)
        } else {
            val popup = withContext(Dispatchers.IO) {
                if (OperationCenterRepo.isResourceUpdated(OperationCenterResourceId.ID_POPUP_POSITION_HOME.value)) {
                    PopupRepository.fetchPopup()
                } else {
                    PopupRepository.getCachedPopup()
                }
            }
            HomePopupData(homeData = homeData, operationData = popup, signInCampaignResp = campaign)
        }
        // While another dialog is showing, keep the popup until it is dismissed.
        if (!popupShowing) {
            popupEvent.value = dispatchData
            popupShown = true
        } else {
            pendingPopup = dispatchData
        }
        return campaign
    }

    /**
     * Fetches the home banner and the top icon concurrently on IO, and posts the banner with
     * postValue because this code runs off the main thread. It returns the first top icon item,
     * with a null hasRedDot defaulted to true, or null when there are no contents.
     */
    private suspend fun requestOperationData(): OperationBannerItemEntity? {
        return withContext(Dispatchers.IO) {
            val bannerDeferred = async {
                OperationCenterRepo.fetchBannerResource(OperationCenterResourceId.ID_BANNER_POSITION_HOME.value)
            }
            val topIconDeferred = async {
                OperationCenterRepo.fetchBannerResource(OperationCenterResourceId.ID_TOP_ICON_POSITION_HOME.value)
            }
            val banner = bannerDeferred.await()
            val topIcon = topIconDeferred.await()
            operationBanner.postValue(banner)
            val data = topIcon?.contents
            if (!data.isNullOrEmpty() && data.size >= 1) {
                val item = data[0]
                if (item.hasRedDot == null) {
                    item.hasRedDot = true
                }
                item
            } else {
                null
            }
        }
    }

    /**
     * When set, the next applyHomeData uses the schedule's nSet as the index. The flag is cleared
     * after that one use.
     */
    var forceResetIndex = false

    /**
     * Navigates straight to the book detail route with the book's id. A null book does nothing,
     * not even logging.
     */
    fun onWeekTaskClick(book: BookEntity?) {
        book?.apply {
            BookEventLogger.logBookClick(book, "WeekTask", mode = weeklySchedule.value?.mode)
            RouteManager.router().build("/ggr_home/bookdetailactivity")
                .withString("id", id).withString("source", "Home").navigation()
        }
    }

    /**
     * Emits the schedule's nSet, not its current book index. Nothing is emitted before a schedule
     * has loaded.
     */
    fun onScheduleIndexClick() {
        weeklySchedule.value?.let {
            scheduleIndexEvent.value = SingleUseValue(it.nSet)
        }
    }

    /**
     * Emits the id of the book at the schedule's current index. Nothing is emitted if the
     * schedule, the list or that entry is missing.
     */
    fun onWeeklyBookClick() {
        taskManager.logClickMoreBooks()
        weeklySchedule.value?.let {
            it.books?.getOrNull(it.index)?.id?.let { id ->
                weeklyBookEvent.value = SingleUseValue(id)
            }
        }
    }

    fun onBannerClick(position: Int, item: OperationBannerItemEntity) {
        bannerClickEvent.value = Pair(position, item)
    }

    /**
     * Setting the "Bubble<id>" preference keeps the bubble hidden on later applyHomeData calls.
     * Nothing happens while newPurchaseVip is null.
     */
    fun onVipBubbleClick() {
        taskManager.logButtonClick()
        newPurchaseVip.value?.let {
            vipBubbleEvent.value = SingleUseValue(it)
            PreferenceStore.getPrefs().edit {
                putBoolean("Bubble${it.labelBubble?.id}", true)
            }
        }
    }

    fun onWeeklyTaskClick() {
        ProtoEventLogger.logEventByProto {
            // A missing schedule is logged as a completed count of "0".
            weeklyReadingTaskClickBuilder.setCompleteNum((weeklySchedule.value?.nRead ?: 0).toString())
        }
        signInEvent.value = SingleUseValue(Unit)
    }

    /**
     * Logs the dialog result. On "Set" it patches the schedule on IO and then reloads the home
     * data, and loadHome runs whatever the patch returns.
     */
    fun onSwitchScheduleResult(set: Boolean) {
        ProtoEventLogger.logEventByProto {
            setReadingTaskModeDialogClickBuilder.setResult(
                if (set) {
                    "Set"
                } else {
                    "Cancel"
                }
            )
        }
        if (set) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) { ScheduleRepo().patchSchedule(null, "synchronous") }
                    .let {
                        if (it is Result.Success<*>) {
                            loadHome()
                        } else {
                            loadHome()
                        }
                    }
            }
        }
    }

    /**
     * Emits the current schedule book's id with the same lookup as onWeeklyBookClick, then logs
     * the collected word count, which may be null.
     */
    fun onBookExposure() {
        weeklySchedule.value?.let {
            it.books?.getOrNull(it.index)?.id?.let { id ->
                bookDetailEvent.value = SingleUseValue(id)
            }
        }
        taskManager.logClickWordBank(wordProgress.value?.nCollected)
    }

    // The previous pending index becomes the selected one.
    fun advanceSelectedIndex() {
        selectedIndex = pendingIndex
        pendingIndex += 1
    }

    fun onAlbumEntranceClick(fromHome: Boolean) {
        taskManager.logClickIntensiveReading(fromHome)
        // Setting null still notifies observers, so this event carries no payload.
        albumListEvent.value = null
    }

    fun onMagicIslandClick(fromHome: Boolean) {
        // A hasNewCoins with no value is logged as false.
        taskManager.logClickMagicIsland(hasNewCoins.value ?: false, fromHome)
        if (fromHome) {
            magicIslandEvent.clear()
        }
    }

    fun initUserSetting() {
        viewModelScope.launch {
            UpdateUserMgr.updateSetting()
        }
    }

    fun checkCompanionAppInstalled() {
        // Checks by package name. The result is published for the screen to observe.
        companionAppInstalled.value = AppText.isPackageInstalled(AppContext.context, "com.alvetro.lantaro")
    }

    /**
     * Launches the companion app when a launch intent exists, and otherwise opens its market page.
     */
    fun openCompanionApp() {
        val intent = IntentUtils.getLaunchAppIntent("com.alvetro.lantaro")
        intent?.let {
            AppContext.context.startActivity(intent)
        } ?: run {
            MarketUtils.openMarket(AppContext.context, "com.alvetro.lantaro")
        }
    }

    /**
     * baby is set synchronously before the coroutine starts. loading stays true until all three
     * requests have returned. On a failed home request, applyHomeData is skipped and
     * operationLoading becomes true, but requestOperationAndPopup still runs with null home data,
     * and VIP is applied independently of the home result.
     */
    fun loadHome() {
        baby.value = AccountCenter.instance.currentBaby
        viewModelScope.launch {
            loading.value = true
            val vipDeferred = async(Dispatchers.IO) { vipDataSource.getVip() }
            val homeDeferred = async(Dispatchers.IO) { taskManager.requestHome() }
            val topBannerDeferred = async(Dispatchers.IO) {
                OperationCenterRepo.fetchBannerResource(OperationCenterResourceId.ID_LIST_POSITION_HOME.value)
            }
            val vipResult = vipDeferred.await()
            val homeResult = homeDeferred.await()
            val topBanner = topBannerDeferred.await()
            loading.value = false
            var homeData: HomeEntity? = null
            if (homeResult is Result.Success<*>) {
                homeData = homeResult.data as HomeEntity
                applyHomeData(homeData, topBanner)
            } else {
                operationLoading.value = true
            }
            if (vipResult is Result.Success<*>) {
                vip.value = vipResult.data as VipEntity
            }
            requestOperationAndPopup(homeData)
        }
    }

    /**
     * Stores today's date, so checkTodayRedDot keeps the dot hidden for the rest of the day.
     */
    fun dismissRedDot() {
        redDotVisible.value = false
        PreferenceStore.getPrefs().edit {
            putString(OPERATION_TOP_ICON_RED_DOT_HINT_SHOWN, formatNow("date"))
        }
    }

    /**
     * Marks a dialog as showing before showing it, so a popup that arrives meanwhile is held. A
     * null dialog leaves the flag unchanged.
     */
    fun showDialog(dialog: GuideDialog?) {
        dialog?.let {
            popupShowing = true
            dialog.show()
        }
    }

    /**
     * Clears the showing flag so later popups are emitted directly by showHomePopup.
     */
    fun dismissUpgradePopup() {
        popupShowing = false
        // A held popup is dispatched only if none was delivered earlier; it is then cleared and
        // marked as delivered.
        if (!popupShown) {
            viewModelScope.launch {
                // When nothing is held, this does nothing, and a popup that arrives later is
                // emitted directly by showHomePopup.
                pendingPopup?.let {
                    popupEvent.value = it
                    popupShown = true
                    pendingPopup = null
                }
            }
        }
    }
}
