/*
 * Holds the level screen state as LiveData. loadLevels fetches levels over an Rx call, applyLevels
 * stores them and publishes the current index, and selectLevelByIndex derives the selected id and
 * its color resource. Selection reads _levelsLiveData, so it has an effect only after a load has
 * stored data. changeLevel and openLevel turn user actions into one-shot SingleUseValue events,
 * and openLevel reloads the list once LevelSwitchRepository finishes the switch.
 */
package app.level

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.logEventByProto
import app.analytics2.nullToNA
import app.analytics2.reporter
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.livedata.SingleUseValue
import app.log.Logger
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.LevelsEntity
import res.ColorIds

class LevelViewModel : ViewModel() {

    /**
     * Matching is exact on the id string: "L07" gives levelMiddle, while "L17", "l07" or "" fall
     * to levelOther.
     */
    private fun typeOfLevel(level: String): Int {
        return when (level) {
            "L00",
            "L01",
            "L02",
            "L03",
            "L04" -> ColorIds.levelLow

            "L05",
            "L06",
            "L07",
            "L08",
            "L09" -> ColorIds.levelMiddle

            "L10" -> ColorIds.levelMiddle

            "L11",
            "L12",
            "L13",
            "L14",
            "L15",
            "L16" -> ColorIds.levelHigh

            else -> ColorIds.levelOther
        }
    }

    val levelsLiveData: MutableLiveData<LevelsEntity>
        get() = _levelsLiveData
    private val _levelsLiveData = MutableLiveData<LevelsEntity>()

    val levelIdLiveData: MutableLiveData<String>
        get() = _levelIdLiveData
    private val _levelIdLiveData = MutableLiveData<String>()

    val levelTypeLiveData: MutableLiveData<Int>
        get() = _levelTypeLiveData
    /**
     * Starts at levelInitial, not null, so observers get a color before any level is selected.
     */
    private val _levelTypeLiveData = MutableLiveData(ColorIds.levelInitial)

    val refreshTrigger: MutableLiveData<SingleUseValue<Unit>>
        get() = _refreshTrigger
    private val _refreshTrigger = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * Pair of the current level and the level changed to.
     */
    val levelChangeLiveData: MutableLiveData<SingleUseValue<Pair<String, String>>>
        get() = _levelChangeLiveData
    private val _levelChangeLiveData = MutableLiveData<SingleUseValue<Pair<String, String>>>()

    val levelSelectedLiveData: MutableLiveData<SingleUseValue<LevelsEntity>>
        get() = _levelSelectedLiveData
    private val _levelSelectedLiveData = MutableLiveData<SingleUseValue<LevelsEntity>>()

    val currentLevelIndexLiveData: MutableLiveData<SingleUseValue<Int>>
        get() = _currentLevelIndexLiveData
    private val _currentLevelIndexLiveData = MutableLiveData<SingleUseValue<Int>>()

    fun loadLevels(
        onLoaded: ((LevelsEntity) -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // Both callbacks are optional; openLevel calls this with neither.
        ServiceHub.getInstance().getService(ApiService::class.java)
            .getLevels()
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                // The onLoaded callback runs before applyLevels, so it sees the data before the
                // LiveData holds it.
                onLevelsResponse(onLoaded, it)
            }, {
                onLoadError(it)
                onError?.invoke()
            })
    }

    private fun onLevelsResponse(
        onLoaded: ((LevelsEntity) -> Unit)?,
        it: BaseEntity<LevelsEntity>
    ) {
        // With null data neither onLoaded nor applyLevels runs, so all LiveData keep their
        // previous values and only a warning is logged.
        it.data?.let {
            onLoaded?.invoke(it)
            applyLevels(it)
        } ?: Logger.warn(TAG, "[getLevels] NO DATA")
    }

    private fun onLoadError(it: Throwable) {

    }

    private fun applyLevels(data: LevelsEntity) {
        _levelsLiveData.value = data
        data.run {
            // A new SingleUseValue is posted on every load, even when the index has not changed.
            _currentLevelIndexLiveData.value = SingleUseValue(getCurrentLevelIndex())
            // Only index 0 is auto-selected here; for any other index, selecting is left to
            // whoever observes currentLevelIndexLiveData.
            if (getCurrentLevelIndex() == 0) {
                selectLevelByIndex(0)
            }
        }
    }

    fun triggerRefresh() {
        _refreshTrigger.value = SingleUseValue(Unit)
    }

    fun changeLevel(level: String?) {
        level?.run {
            // If no levels are loaded yet, the pair's first element is "", for example ("",
            // "L05").
            val currentLevel = _levelsLiveData.value?.currentLevel ?: ""
            // The change is reported before the event is posted; a null level skips both.
            LevelChangeReporter.reportChangeLevel(this)
            _levelChangeLiveData.value = SingleUseValue(Pair(currentLevel, this))
        }
    }

    /**
     * Selects the level at [index] and logs a level detail view.
     */
    fun selectLevelByIndex(index: Int) {
        // An index outside the list, or no loaded data, sets the id to null; levelTypeLiveData
        // then keeps its previous color.
        _levelIdLiveData.value = _levelsLiveData.value?.levels?.getOrNull(index)?.id
        _levelIdLiveData.value?.run {
            _levelTypeLiveData.value = typeOfLevel(this)
        }

        // The view is logged even when the id is null, sent as nullToNA of that null.
        logEventByProto(reporter){ readingLevelDetailViewBuilder.setLevel(nullToNA(levelIdLiveData.value)) }
    }

    fun openLevel(level: String) {
        LevelSwitchRepository.switchLevel(level) {
            _levelsLiveData.value?.run {
                // This emits the list as loaded before the switch, because the reload below is
                // only started after it.
                _levelSelectedLiveData.value = SingleUseValue(this)
            }
            loadLevels()
        }
    }

    companion object {
        private const val TAG = "LevelViewModel"
    }
}
