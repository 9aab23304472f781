/*
 * Asks a fresh UpgradeDisplayPolicy, built on the Robolectric application, whether to offer the
 * UpgradeInfo values made by info. By default, info describes a guided, downloadable 22200 release
 * allowed three times in all, once a day and twice a week. recordShow stores an offer for a
 * version, and later shouldShowUpgrade calls take it into account. The second argument of
 * shouldShowUpgrade is true for a check the user asked for. Each test relies on starting with no
 * offer recorded.
 */
package app.upgrade

import com.alvetro.library.coremodel.update.bean.ChannelUrl
import com.alvetro.library.coremodel.update.bean.Frequency
import com.alvetro.library.coremodel.update.bean.UpgradeInfo
import com.alvetro.library.coremodel.util.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When the home page may offer an update (the installed app is 22100): only a newer version with
 * a download link for a system new enough; a forced one or a check the user asked for always; a
 * guided one within its daily/weekly/total counts and not within ten minutes of the last offer.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeDisplayPolicyTest {

    private val policy = UpgradeDisplayPolicy(RuntimeEnvironment.getApplication())

    private fun info(
        version: Int = 22200,
        type: String = "guide",
        frequency: Frequency? = Frequency(all = 3, daily = 1, iosLinker = null, weekly = 2),
        minSdk: Int = 21,
        defaultUrl: String? = "http://127.0.0.1/app.apk",
        channelUrls: List<ChannelUrl>? = null
    ) = UpgradeInfo(channelUrls, frequency, "t", type, defaultUrl, version, minSdk, "n")

    @Test
    fun onlyANewerDownloadableVersionForThisSystemIsOffered() {
        // 22100 equals the installed version, so it is not newer.
        assertFalse("same version", policy.shouldShowUpgrade(info(version = 22100), true))
        assertFalse("system too old", policy.shouldShowUpgrade(info(minSdk = 99), true))
        assertFalse("no link", policy.shouldShowUpgrade(info(defaultUrl = null), true))
        // A null UpgradeInfo is refused rather than failing.
        assertFalse("no info", policy.shouldShowUpgrade(null, true))
        assertTrue(policy.shouldShowUpgrade(info(), true))
    }

    @Test
    fun aGuidedUpdateKeepsToItsDailyCountAndTheTenMinuteGap() {
        // A guided offer passes before any show has been recorded.
        assertTrue(policy.shouldShowUpgrade(info(), false))
        // One recorded show uses up the daily count of 1.
        policy.recordShow(true, 22200)
        assertFalse("daily count reached", policy.shouldShowUpgrade(info(), false))
        assertTrue("asked for by the user", policy.shouldShowUpgrade(info(), true))
        // A forced update is offered even with no frequency and the daily count spent.
        assertTrue("forced", policy.shouldShowUpgrade(info(type = "force", frequency = null), false))

        // These counts are far from reached, so the refusal below comes from the ten-minute gap
        // alone.
        val often = info(frequency = Frequency(all = 9, daily = 9, iosLinker = null, weekly = 9))
        assertFalse("within ten minutes of the last offer", policy.shouldShowUpgrade(often, false))
        // A guided update without a frequency is not offered unless the user asked.
        assertFalse("no frequency given", policy.shouldShowUpgrade(info(frequency = null), false))
    }

    @Test
    fun aNewerVersionStartsItsCountsAfresh() {
        assertTrue(policy.shouldShowUpgrade(info(), false))
        policy.recordShow(true, 22200)
        assertFalse(policy.shouldShowUpgrade(info(), false))
        // Counts belong to 22200, so 22300 is offered even though 22200 was just shown; the
        // ten-minute gap does not hold it back either.
        assertTrue(policy.shouldShowUpgrade(info(version = 22300), false))
    }

    @Test
    fun theInstalledChannelsLinkIsPreferredToTheDefault() {
        val urls = listOf(ChannelUrl("http://127.0.0.1/other.apk", "OTHER"), ChannelUrl("http://127.0.0.1/mine.apk", AppConfig.getChannel()))
        // The entry whose channel equals AppConfig.getChannel() wins; with no matching entry,
        // defaultUrl is used.
        assertEquals("http://127.0.0.1/mine.apk", policy.getChannelDownloadUrl(info(channelUrls = urls)))
        assertEquals("http://127.0.0.1/app.apk", policy.getChannelDownloadUrl(info(channelUrls = urls.take(1))))
        // 22200 formats as "v2.22.0".
        assertEquals("v2.22.0", policy.formatVersion(22200))
    }
}
