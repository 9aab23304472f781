/*
 * Holds the schedule-setting screen state as LiveData. Loading and refreshing fetch the weekly
 * schedule off the main thread, and applySchedule spreads it into level, mode and progress fields.
 * The level buttons change only the local count, within the bounds of availableNums, and publish
 * the choice through selectedLevel. Mode switching flips syncMode at once, patches the server,
 * then reloads the schedule on success or restores the old mode on failure.
 */
package app.schedule

import analytics.ReadingLogger
import analytics.logEventByProto
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ScheduleApi
import com.alvetro.library.booknavigation.home.LevelProgressFormatter
import com.alvetro.library.booknavigation.net.entitiy.ScheduleWeeklyEntity
import com.alvetro.library.coremodel.http.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleUseValue
import app.net.ApiResult
import app.di.ServiceHub
import subtitle.SubtitleLoader

class ScheduleSettingViewModel : ViewModel() {

    val schedule = MutableLiveData<ScheduleWeeklyEntity>()
    val totalWordsText = MutableLiveData<String>()
    val weeksText = MutableLiveData<String>()
    val count = MutableLiveData<Int>()
    val syncMode = MutableLiveData<Boolean>()
    /**
     * Is HAS_PROGRESS when the schedule's xxProgress is non-empty, otherwise NO_PROGRESS.
     */
    private val progressState = MutableLiveData(SubtitleLoader.NO_PROGRESS)
    val loading = MutableLiveData<Boolean>()
    val canIncrease = MutableLiveData<Boolean>()
    val canDecrease = MutableLiveData<Boolean>()

    var selectedLevel = MutableLiveData<Int?>()

    var toast = MutableLiveData<String>()

    var recommendText = MutableLiveData<String>()

    val refreshEvent: MutableLiveData<SingleUseValue<Unit>> = MutableLiveData()

    val switchBlockedEvent = MutableLiveData<SingleUseValue<Unit>>()

    val toastEvent = MutableLiveData<SingleUseValue<String>>()

    val switchErrorEvent = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * schedule must be set first, because updateLevelState reads nBookWords and availableNums from
     * schedule.value.
     */
    private fun applySchedule(entity: ScheduleWeeklyEntity) {
        schedule.value = entity
        updateLevelState(entity.nSet)
        syncMode.value = entity.mode == "synchronous"
        progressState.value = if (entity.xxProgress.isNullOrEmpty()) {
            SubtitleLoader.NO_PROGRESS
        } else {
            SubtitleLoader.HAS_PROGRESS
        }
    }

    /**
     * A null level changes nothing. Example: level 3 with nBookWords 40 gives "156+" weeks and
     * "120+" words; with availableNums [1, 2, 3, 4, 5] both buttons are enabled, and at level 5
     * canIncrease is false. Missing bounds count as 0.
     */
    private fun updateLevelState(level: Int?) {
        level ?: return
        val nBookWords = schedule.value?.currentLevel?.nBookWords ?: 0
        count.value = level
        weeksText.value = "${(level * 52)}+"
        totalWordsText.value = "${(nBookWords * level)}+"
        val minLevel = schedule.value?.availableNums?.firstOrNull() ?: 0
        canDecrease.value = level > minLevel
        val maxLevel = schedule.value?.availableNums?.lastOrNull() ?: 0
        canIncrease.value = level < maxLevel
    }

    /**
     * The result is applied back on viewModelScope's main dispatcher; failures and null data leave
     * the current state unchanged.
     */
    private fun requestScheduleWeekly() {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                ServiceHub.lazyInstance.getService(ScheduleApi::class.java).getScheduleWeekly()
            }
            if (response is ApiResult.Success) {
                response.body.data?.let { applySchedule(it) }
            }
        }
    }

    /**
     * Choosing the current count does nothing, so selectedLevel changes only on a real change.
     */
    private fun selectLevel(level: Int) {
        if (count.value == level) {
            return
        }
        updateLevelState(level)
        selectedLevel.value = level
    }

    fun loadSchedule() {
        requestScheduleWeekly()
    }

    fun refreshSchedule() {
        requestScheduleWeekly()
    }

    /**
     * Only an explicit false shows the recommendation. True or a missing schedule fires
     * switchBlockedEvent and logs the click.
     */
    fun onChangeLevelClick() {
        if (schedule.value?.canSwitchLevel == false) {
            recommendText.value = "根据宝贝的呱美学习进度推荐您读${LevelProgressFormatter.formatLevel(schedule.value?.currentLevel?.id)}的书"
        } else {
            switchBlockedEvent.value = SingleUseValue(Unit)
            // 打点：更改学习级别点击
            logEventByProto(ReadingLogger.instance) { changeLevelClickBuilder }
        }
    }

    fun emitRefreshEvent() {
        refreshEvent.value = SingleUseValue(Unit)
    }

    /**
     * Does nothing until a schedule has set count, since it starts null.
     */
    fun decreaseLevel() {
        count.value?.let { selectLevel(it - 1) }
    }

    fun increaseLevel() {
        count.value?.let { selectLevel(it + 1) }
    }

    fun onSwitchModeClick() {
        val oldMode = syncMode.value == true
        val mode = if (oldMode) {
            "personality"
        } else {
            "synchronous"
        }
        // Flipped before the request so the UI shows the change at once; it is reverted below if
        // the request fails.
        syncMode.value = !oldMode

        viewModelScope.launch {
            loading.value = true
            val result = withContext(Dispatchers.IO) {
                ScheduleRepo().patchSchedule(null, mode)
            }
            loading.value = false
            val formatResult = (result is Result.Success)
            // 打点："设置阅读任务配置" 接口调用成功或失败
            logEventByProto(ReadingLogger.instance) {
                setReadingTaskModeClickBuilder.apply {
                    targetMode = mode
                    this.result = if (formatResult) "Success" else "Fail"
                }
            }
            // Reloading replaces syncMode with the mode from the server; the toast is set only
            // when the response asks for it.
            if (result is Result.Success) {
                requestScheduleWeekly()
                result.data?.let {
                    if (it.showToast) {
                        toast.value = it.toast
                    }
                }
            } else {
                // Every non-success result reverts the flip; only error code 252400 also fires
                // switchErrorEvent.
                syncMode.value = oldMode
                if (result is Result.Error) {
                    when (result.code) {
                        252400 -> {
                            switchErrorEvent.value = SingleUseValue(Unit)
                        }
                    }
                }
            }
        }
    }
}
