/*
 * Backs a schedule dialog. loadData fetches the dialog entity on the IO dispatcher and publishes
 * it, with loading raised around the request. dismiss and onScheduleSettingClick emit one-shot
 * events for the UI to observe. The setting click sends its own event first and the dismissal half
 * a second later, so observers see the click before the close.
 */
package app.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ReadingLogger
import app.analytics2.logEventByProto
import app.livedata.SingleUseValue
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.ScheduleDialogEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScheduleDialogViewModel : ViewModel() {

    private val repository: ScheduleRepo by lazy { ScheduleRepo() }

    val scheduleDialog = MutableLiveData<ScheduleDialogEntity>()

    val wordResList = MutableLiveData<List<WordResEntity>>()

    val dismissEvent = MutableLiveData<SingleUseValue<Unit>>()

    val settingClickEvent = MutableLiveData<SingleUseValue<Unit>>()

    val loading = MutableLiveData<Boolean>()

    private val isLoading = MutableLiveData<Boolean>()

    val levelProgress = MutableLiveData<HomeEntity.CurrentLevelProgress>()

    /**
     * 加载页面数据
     */
    fun loadData() {
        viewModelScope.launch {
            loading.value = true
            val result = withContext(Dispatchers.IO) { repository.getScheduleDialog() }
            // Cleared whether or not the request succeeded. A non-Success result leaves
            // scheduleDialog at its previous value.
            loading.value = false
            if (result is Result.Success) {
                scheduleDialog.value = result.data
            }
        }
        // Logged right after the coroutine is launched, without waiting for the request, so it
        // fires even when the fetch fails.
        ReadingLogger.instance.logEventByProto { weeklyReadingTaskDialogBuilder }
    }

    /**
     * 关闭弹窗
     */
    fun dismiss() {
        dismissEvent.value = SingleUseValue(Unit)
    }

    /**
     * 点击日程设置，延迟后关闭弹窗
     */
    fun onScheduleSettingClick() {
        ReadingLogger.instance.logEventByProto { readingTaskAndLevelClickBuilder.setSource("WeeklyReadingTask") }
        settingClickEvent.value = SingleUseValue(Unit)
        viewModelScope.launch {
            // Leaves a 500 ms gap between settingClickEvent and dismissEvent. If the ViewModel is
            // cleared first, cancelling viewModelScope drops the dismissal.
            delay(500)
            dismissEvent.value = SingleUseValue(Unit)
        }
    }

}
