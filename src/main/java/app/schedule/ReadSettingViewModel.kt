/*
 * Holds the reading settings screen state: the weekly schedule, a saved task count, and the
 * scoring standard read from and written to preferences. Closing the screen through onBackPress
 * sends only the changes that differ from the saved values, on the IO dispatcher, shows loading
 * while they run, then logs a save event and emits finishEvent. Call loadScoringStandard before
 * comparing, because it sets the saved baseline.
 */
package app.schedule

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ReadingLogger
import app.analytics.logEventByProto
import app.analytics.nullToNA
import app.livedata.SingleUseValue
import app.res.ViewIds
import app.util6.PreferenceStore
import com.alvetro.library.booknavigation.net.entitiy.ScheduleWeeklyEntity
import com.alvetro.library.coremodel.http.data.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReadSettingViewModel : ViewModel() {
    var schedule: ScheduleWeeklyEntity? = null
        private set
    /**
     * Can be set from outside; onBackPress patches the schedule with this value when it differs
     * from schedule.nSet.
     */
    var savedNSet: Int? = null
    var savedScoringStandard: Int? = null
        private set

    val scoringStandardLive = MutableLiveData<Int>()
    val loadingState = MutableLiveData<Boolean>()
    val finishEvent = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * Logs only when a schedule is set, but always emits finishEvent so the screen can close.
     */
    private fun applyChanges() {
        schedule?.let { schedule ->
            ReadingLogger.instance.logEventByProto {
                readingConfigSaveBuilder.also {
                    it.currentLevel = schedule.currentLevel?.id.nullToNA()
                    it.taskNum = "${schedule.nSet}"
                    it.mode = schedule.mode
                    it.recordBonusScore = "${scoringStandardLive.value}"
                }
            }
        }

        finishEvent.value = SingleUseValue(Unit)
    }

    fun setSchedule(schedule: ScheduleWeeklyEntity) {
        this.schedule = schedule
        // Logs the view event with the live scoring value; if loadScoringStandard has not run yet,
        // that value is null and the template writes "null".
        ReadingLogger.instance.logEventByProto {
            readingConfigViewBuilder.also {
                it.currentLevel = schedule.currentLevel?.id.nullToNA()
                it.taskNum = "${schedule.nSet}"
                it.mode = schedule.mode
                it.recordBonusScore = "${scoringStandardLive.value}"
            }
        }
    }

    fun onBackPress() {
        viewModelScope.launch {
            // Falls back to 10, the same default that loadScoringStandard uses.
            val scoringStandard = scoringStandardLive.value ?: 10
            // Only sync the schedule when a saved task count exists and differs from the current one
            val scheduleRequest = schedule?.let { schedule ->
                val currentNSet = schedule.nSet ?: return@let null
                savedNSet?.let {
                    if (currentNSet != it) {
                        async(Dispatchers.IO) { ScheduleRepo().patchSchedule(savedNSet, null) }
                    } else {
                        null
                    }
                }
            }
            // For example, a saved 10 and a chosen strict value of 0 differ, so the new standard
            // is sent; choosing 10 again sends nothing.
            val scoreRequest = if (savedScoringStandard != scoringStandard) {
                async(Dispatchers.IO) { ReadSettingRepo().saveScoreStandard(scoringStandard) }
            } else {
                null
            }
            // With nothing to send, the screen finishes at once without showing loading.
            if (scheduleRequest == null && scoreRequest == null) {
                applyChanges()
                return@launch
            }
            loadingState.value = true
            // The schedule result is awaited but not checked; the screen finishes whether or not
            // it succeeded.
            scheduleRequest?.await()

            if (scoreRequest != null) {
                val value = scoreRequest.await()
                // The preference is written only on Success, so a failed save leaves the stored
                // value unchanged.
                if (value is Result.Success<Unit>) {
                    PreferenceStore.getPrefs().edit {
                        putInt("scoring_standard", scoringStandard)
                    }
                }

                loadingState.value = false
                applyChanges()
            } else {
                loadingState.value = false
                applyChanges()
            }
        }
    }

    fun loadScoringStandard() {
        val scoringStandard = PreferenceStore.getPrefs().getInt(
            "scoring_standard",
            10
        )
        savedScoringStandard = scoringStandard
        scoringStandardLive.value = scoringStandard
    }

    fun setScoringStandardFromId(id: Int) {
        // Loose maps to 20, standard to 10 and strict to 0; any other id falls back to 10.
        val value = when (id) {
            ViewIds.scoringLoose -> 20
            ViewIds.scoringStandard -> 10
            ViewIds.scoringStrict -> 0
            else -> 10
        }
        scoringStandardLive.value = value
    }
}
