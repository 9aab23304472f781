/*
 * Drives an onboarding flow that settles a child's reading level. It starts from a birthday or an
 * existing child, adds letter and reading answers, gets a recommended level from baby creation or
 * the backend, and turns that level into an icon or slider range. Answers are kept in the
 * SavedStateHandle and read back when the recommendation is requested. UI reactions go out as
 * one-shot SingleUseValue events. Gmk info from getGmkInfo decides the branches: with a purchase,
 * choosing an existing child goes straight to recommendation and refreshLevelIcon emits a slider
 * range instead of an icon.
 */
package onboarding.viewmodel

import account.AccountCenter
import app.analytics2.GuaReadingLogger
import analytics.boolToString
import analytics.jsonNameOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.baby.BabyModel
import com.alvetro.library.coremodel.http.data.BabiesEntity
import com.alvetro.library.coremodel.http.data.BabyLevelEntity
import com.alvetro.library.coremodel.http.data.BabyParamEntity
import com.alvetro.library.coremodel.http.data.GmkInfoEntity
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.onboarding.OnboardingConstants
import com.alvetro.library.onboarding.mgr.OnboardingLogger
import app.dialogs.UpdateUserMgr
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleUseValue
import app.util6.DateUtil
import app.util6.ToastUtils
import kotlinx.coroutines.Dispatchers

/**
 * 宝贝信息 ViewModel
 */
class BabyInfoViewModel(private val saveState: SavedStateHandle) : ViewModel() {

    /**
     * Same handle as saveState under another name; every saved answer and the create flag live
     * here.
     */
    private val state = saveState

    // ─── 状态 ────────────────────────────────────────────
    val isCreateBaby: Boolean
        get() = state["isCreateBaby"] ?: false

    /**
     * Each access calls getLiveData, which hands back the handle's LiveData for that key, so
     * writes made through state[...] reach these observers.
     */
    val levelLiveData get() = state.getLiveData<String>(STATE_KEY_LEVEL)
    private val birthdayLiveData get() = state.getLiveData<String>(STATE_KEY_BIRTHDAY)
    private val letterLiveData get() = state.getLiveData<Int>(STATE_KEY_LETTER)
    private val readLiveData get() = state.getLiveData<Int>(STATE_KEY_READ)
    /**
     * Holds no value until applyRecommendLevel or updateButtonEnabled sets one.
     */
    val buttonEnabled = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    // ─── 页面事件（单次消费）──────────────────────────────
    val lessThanTenEvent = MutableLiveData<SingleUseValue<Unit>>()
    /**
     * Also fired for ages above 12 and for a letter index other than 0 or 1, so observers cannot
     * tell these cases apart.
     */
    val tenToTwelveEvent = MutableLiveData<SingleUseValue<Unit>>()
    val submitEvent = MutableLiveData<SingleUseValue<Unit>>()
    val levelRecommendedEvent = MutableLiveData<SingleUseValue<Unit>>()
    val levelIconEvent = MutableLiveData<SingleUseValue<Int>>()
    val goalEvent = MutableLiveData<SingleUseValue<Unit>>()
    val noLevelEvent = MutableLiveData<SingleUseValue<Unit>>()

    // ─── Gmk 相关 ────────────────────────────────────────
    val gmkInfoLiveData = MutableLiveData<GmkInfoEntity?>()
    /**
     * False while gmk info is unloaded or the last fetch failed, because both leave the value
     * null.
     */
    private val hasBoughtGmk get() = gmkInfoLiveData.value?.hasBuyGmk ?: false
    val sliderRange = MutableLiveData<Pair<Int, Int>>()

    // ─── 初始化 ──────────────────────────────────────────
    fun loadGmkInfo() {
        // getGmkInfo finishes before the log call, so the logged purchase flag reflects the fresh
        // result.
        viewModelScope.launch {
            getGmkInfo()
            OnboardingLogger.logChooseBabyView(
                AccountCenter.instance.babies?.size.toString(),
                hasBoughtGmk
            )
        }
    }

    // ─── 生日设置 ─────────────────────────────────────────
    fun onBirthdaySet(bd: Date) {
        // Selects the create-baby path in goRecommendLevel and makes resolveIconRes ignore the gmk
        // glevel.
        state["isCreateBaby"] = true
        val age = DateUtil.getAgeByBirth(bd)
        // The stored form uses dashes and the logged form does not; for example, 5 March 2019 is
        // saved as "2019-03-05" and logged as "20190305".
        val bdStr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(bd)
        val bdLogStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(bd)

        OnboardingLogger.logBabyAgeNextStepClick(bdLogStr)
        state[STATE_KEY_BIRTHDAY] = bdStr

        emitAgeEvent(age)

    }

    /**
     * Age 9 or less, including negative values, fires lessThanTenEvent; 10 to 12 fires
     * tenToTwelveEvent; 13 and above also fire tenToTwelveEvent.
     */
    private fun emitAgeEvent(age: Int) {
        when {
            age <= 9      -> lessThanTenEvent.value = SingleUseValue(Unit)
            age in 10..12 -> tenToTwelveEvent.value = SingleUseValue(Unit)
            else          -> tenToTwelveEvent.value = SingleUseValue(Unit) // reuse
        }
    }

    // ─── 字母熟悉度 ───────────────────────────────────────
    fun onLetterSelected(index: Int) {
        // Saved before goRecommendLevel runs, because that method reads the answer back from the
        // handle.
        state[STATE_KEY_LETTER] = index
        OnboardingLogger.logKnowAlphabetsNextStepClick(
            letterAmountName(index), boolToString(isCreateBaby)
        )
        // Indices 0 and 1 go straight to recommendation with the reading answer still unset, which
        // then defaults to 0, "none".
        if (index == 0 || index == 1) goRecommendLevel()
        else tenToTwelveEvent.value = SingleUseValue(Unit)
    }

    fun onReadSelected(index: Int) {
        state[STATE_KEY_READ] = index
        OnboardingLogger.logBabyReadingLevelNextStepClick(
            readAmountName(index), boolToString(isCreateBaby)
        )
        goRecommendLevel()
    }

    // ─── 推荐级别 ─────────────────────────────────────────
    private fun goRecommendLevel() {
        val birthday = birthdayLiveData.value?:""

        // Unanswered questions fall back to index 0, which both name helpers map to "none".
        val letter  = letterLiveData.value ?: 0
        val read    = readLiveData.value   ?: 0

        val letterName = letterAmountName(letter)
        val readName = readAmountName(read)

        // Captured before the coroutine starts, so the request uses the gmk level known at the
        // time of the call.
        val currentGLevel = gmkInfoLiveData.value?.glevel

        // A new child gets its level from the BabyModel.createBaby callback; an existing child is
        // queried through UpdateUserMgr on the IO dispatcher.
        if (isCreateBaby) {
            BabyModel.createBaby(BabyParamEntity(birthday, grade = null, letterDegree = letterName, readingDegree = readName)) { level ->
                applyRecommendLevel(level)
            }
        } else {
            viewModelScope.launch {
                setLoading(true)
                val ret = withContext(Dispatchers.IO) {
                    UpdateUserMgr.getRecommendLevel(BabyLevelEntity(currentGLevel, letterName, readName))
                }
                setLoading(false)
                when (ret) {
                    is Result.Success -> applyRecommendLevel(ret.data!!)
                    else -> ToastUtils.showToast("获取推荐级别失败")
                }
            }
        }

    }

    private fun applyRecommendLevel(it: LevelEntity) {
        val level = it.recommendLevel
        // Writing to the handle updates levelLiveData and keeps the level across state
        // restoration.
        state[STATE_KEY_LEVEL] = level

        // Enabled only for an existing child with a purchase; a new child or no purchase gives
        // false.
        val buttonEnabledValue = !isCreateBaby && hasBoughtGmk
        updateButtonEnabled(buttonEnabledValue)

        levelRecommendedEvent.value = SingleUseValue(Unit)
        OnboardingLogger.logOnboardingLevelRecommendView(
            recommendLevel = level,
            newBaby = isCreateBaby,
            guaClassPurchased = hasBoughtGmk
        )
    }

    fun updateButtonEnabled(enabled: Boolean) {
        buttonEnabled.value = enabled
    }

    // ─── Level Confirmed ─────────────────────────────────
    fun onLevelConfirmed() {
        // The logged level is null if no recommendation has been applied yet.
        OnboardingLogger.logOnboardingLevelRecommendClick(
            levelLiveData.value, boolToString(isCreateBaby)
        )
        submitEvent.value = SingleUseValue(Unit)
    }

    // ─── Choose Baby ─────────────────────────────────────
    fun onChooseBabyNext(selectedBaby: BabiesEntity.BabyEntity?) {
        viewModelScope.launch {
            // A null selection ends the coroutine without changing the flag or loading state.
            val baby = selectedBaby ?: return@launch
            // Switching to an existing child clears the create flag, so later recommendations use
            // getRecommendLevel.
            state["isCreateBaby"] = false

            OnboardingLogger.logChooseBabyNextStepClick(
                baby.nick, baby.bd, indexOfBaby(baby._id).toString()
            )

            setLoading(true)
            // The current bid in AccountCenter changes only after the switch call succeeds.
            val switch = withContext(Dispatchers.IO) { UpdateUserMgr.switchBaby(baby._id) }
            setLoading(false)

            when (switch) {
                is Result.Success -> {
                    AccountCenter.instance.setCurrentBid(baby._id)
                    // Gmk info is fetched for the new child before hasBoughtGmk picks the next
                    // step.
                    getGmkInfo()

                    if (hasBoughtGmk) {
                        goRecommendLevel()
                    } else {
                        // The Int from currentBabyBirthday is passed to emitAgeEvent and compared
                        // against its age thresholds.
                        val age = AccountCenter.instance.currentBabyBirthday
                        emitAgeEvent(age)
                    }
                }
                else -> ToastUtils.showToast("切换宝贝失败")
            }
        }
    }

    // ─── Level Icon ───────────────────────────────────────
    fun refreshLevelIcon() {
        val level = levelLiveData.value
        if (hasBoughtGmk) {
            // For example, "L02" gives (50, 30), and every other level, null included, gives (50,
            // 20).
            sliderRange.value = rangeForLevel(level)
            goalEvent.value = SingleUseValue(Unit)
        } else {
            val icon = resolveIconRes(level)
            // A level with no matching icon emits noLevelEvent.
            if (icon != null) levelIconEvent.value = SingleUseValue(icon)
            else noLevelEvent.value = SingleUseValue(Unit)
        }
    }

    // ─── 私有工具 ─────────────────────────────────────────
    fun setLoading(v: Boolean) { loading.value = v }

    /**
     * Returns 0 both for the first child and when the id or the list is missing, so a logged index
     * of 0 is ambiguous.
     */
    private fun indexOfBaby(bid: String): Int {
        val list = AccountCenter.instance.babies ?: return 0
        for (i in list.indices) if (list[i]._id == bid) return i
        return 0
    }

    /**
     * Out-of-range indices map to "none"; for example, 5 gives "none" and 2 gives "many".
     */
    private fun letterAmountName(index: Int): String =
        listOf("none", "few", "many").getOrNull(index) ?: "none"

    private fun readAmountName(index: Int): String =
        listOf("none", "few", "many").getOrNull(index) ?: "none"

    private suspend fun getGmkInfo() {
        // The loading flag is set on the calling thread around the IO call; only the fetch runs on
        // Dispatchers.IO.
        setLoading(true)
        val result = withContext(Dispatchers.IO) { UpdateUserMgr.getGmkInfo() }
        setLoading(false)
        if (result is Result.Success) {
            gmkInfoLiveData.value = result.data
            // The analytics user property is updated only on success; a failure leaves the last
            // value in place.
            GuaReadingLogger.setStringProperty(jsonNameOf(19), boolToString(hasBoughtGmk))
        } else {
            // Clearing on failure makes hasBoughtGmk false, which sends callers down the
            // no-purchase branches.
            gmkInfoLiveData.value = null
        }
    }

    private fun rangeForLevel(level: String?): Pair<Int, Int> {
        return when (level) {
            "L00" -> 50 to 20
            "L01" -> 50 to 20
            "L02" -> 50 to 30
            else     -> 50 to 20
        }
    }

    private fun resolveIconRes(level: String?): Int? {
        // For a new child gmkLevel is null, so only base icons can be chosen.
        val gmkLevel = if (!isCreateBaby) gmkInfoLiveData.value?.glevel else null

        // Age comes from the current child in AccountCenter, not from the birthday saved in state.
        val age = AccountCenter.instance.currentBabyBirthday
        // Example: "L01" with gmk "L3" and age 8 gives ICON_L01_G3_YOUNG. With gmk "L9" and age
        // 11, the inner when yields null and the elvis gives ICON_L01_OLDER. With age 14 the
        // result is null, which leads to noLevelEvent.
        return when (level) {
            "L00" -> when (gmkLevel) {
                "L0" -> OnboardingConstants.ICON_L00_G0
                "L1" -> OnboardingConstants.ICON_L00_G1
                "L2" -> OnboardingConstants.ICON_L00_G2
                else -> OnboardingConstants.ICON_L00
            }
            "L01" -> when (gmkLevel) {
                "L3" -> if (age <= 9) OnboardingConstants.ICON_L01_G3_YOUNG else OnboardingConstants.ICON_L01_G3_OLDER
                "L4" -> if (age <= 9) OnboardingConstants.ICON_L01_G4_YOUNG else OnboardingConstants.ICON_L01_G4_OLDER
                else -> null
            } ?: if (age in 0..9) OnboardingConstants.ICON_L01_YOUNG else if (age in 10..12) OnboardingConstants.ICON_L01_OLDER else null
            "L02" -> when (gmkLevel) {
                "L5" -> if (age <= 9) OnboardingConstants.ICON_L02_G5_YOUNG else OnboardingConstants.ICON_L02_G5_OLDER
                "L6" -> if (age <= 9) OnboardingConstants.ICON_L02_G6_YOUNG else OnboardingConstants.ICON_L02_G6_OLDER
                else -> null
            } ?: if (age in 0..9) OnboardingConstants.ICON_L02_YOUNG else if (age in 10..12) OnboardingConstants.ICON_L02_OLDER else null
            "L03" -> OnboardingConstants.ICON_L03
            "L05" -> OnboardingConstants.ICON_L05
            "L07" -> OnboardingConstants.ICON_L07
            else     -> null
        }
    }

    /**
     * These strings are the SavedStateHandle keys, so changing one loses values saved under the
     * old key.
     */
    companion object {
        private const val STATE_KEY_LEVEL = "level"
        private const val STATE_KEY_BIRTHDAY = "birthday"
        private const val STATE_KEY_LETTER = "letter"
        private const val STATE_KEY_READ = "read"
    }
}
