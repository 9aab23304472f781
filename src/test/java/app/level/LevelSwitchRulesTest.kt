/*
 * Each test signs in a guest with a baby against the TestApi backend, which is attached once for
 * the class. It then builds a fresh LevelViewModel and waits for the first load, so every test
 * starts from the same level list. waitFor polls until background results arrive. Single-use
 * values such as currentLevelIndexLiveData and levelChangeLiveData are read with take().
 */
package app.level

import com.alvetro.library.booknavigation.TestApi
import com.alvetro.library.booknavigation.TestReader
import com.alvetro.library.booknavigation.TestReader.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import res.ColorIds

/**
 * What the level switch screen (LevelSwitchActivity) rests on: LevelViewModel loads the levels
 * (GET /api/levels), picks the current one, and switches (POST /api/levels/switch) after the
 * confirm dialog; a VIP-only level stays locked for a reader without VIP.
 */
@RunWith(RobolectricTestRunner::class)
class LevelSwitchRulesTest {

    /**
     * The backend is attached and detached once around the whole class, so all tests share it.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun attach() = TestApi.attach()

        @AfterClass
        @JvmStatic
        fun detach() = TestApi.detach()
    }

    private lateinit var model: LevelViewModel

    @Before
    fun signIn() {
        TestReader.signInGuestWithBaby()
        model = LevelViewModel()
        model.loadLevels()
        // loadLevels is asynchronous; every test below assumes levelsLiveData is already filled.
        waitFor { model.levelsLiveData.value != null }
    }

    @Test
    fun theCurrentLevelIsSelectedWithTheColourOfItsStage() {
        val levels = model.levelsLiveData.value!!
        assertEquals(6, levels.levels.size)
        assertEquals("L00", levels.currentLevel)
        assertEquals(0, model.currentLevelIndexLiveData.value!!.take())
        assertEquals("L00", model.levelIdLiveData.value)
        assertEquals(ColorIds.levelLow, model.levelTypeLiveData.value)
        // Of the six levels, L05 is shown locked to this guest reader, who has no VIP.
        assertEquals(true, levels.levels.single { it.id == "L05" }.isLocked)
    }

    @Test
    fun confirmingASwitchMovesTheReaderAndReloadsTheLevels() {
        model.changeLevel("L03")
        // changeLevel only proposes the switch, as a from/to pair for the confirm dialog;
        // openLevel is what performs it.
        assertEquals(Pair("L00", "L03"), model.levelChangeLiveData.value!!.take())

        model.openLevel("L03")
        // Waits for both the selection event and the reload that follows a successful switch.
        waitFor { model.levelSelectedLiveData.value != null && model.levelsLiveData.value?.currentLevel == "L03" }
        assertEquals("切换级别成功", TestReader.lastToast())
        assertEquals("L03", model.levelsLiveData.value!!.currentLevel)
    }

    @Test
    fun aVipOnlyLevelIsRefusedAndTheReaderStays() {
        model.openLevel("L05")
        waitFor { TestReader.lastToast() != null }
        assertEquals("切换级别失败", TestReader.lastToast())
        // A refused switch sets no selection, and the reload below shows the reader still on L00.
        assertNull(model.levelSelectedLiveData.value)

        var reloaded: String? = null
        model.loadLevels(onLoaded = { reloaded = it.currentLevel })
        waitFor { reloaded != null }
        assertEquals("L00", reloaded)
    }

    @Test
    fun noLevelOrAnIndexPastTheTabsChangesNothing() {
        model.changeLevel(null)
        assertNull(model.levelChangeLiveData.value)

        // An index past the tabs leaves the level id unset and keeps the initial low-stage colour.
        model.selectLevelByIndex(99)
        assertNull(model.levelIdLiveData.value)
        assertEquals(ColorIds.levelLow, model.levelTypeLiveData.value)
    }
}
