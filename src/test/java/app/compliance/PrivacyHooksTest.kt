package app.compliance

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiInfo
import android.telephony.TelephonyManager
import com.alvetro.library.process.BinderClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import processinfo.ProcessInfoFormatter

/**
 * The privacy hooks ask the system once and then serve what they have.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyHooksTest {

    @Test
    fun theMacAddressIsReadFromTheSystemOnceAndThenServedFromTheCache() {
        ProcessInfoFormatter.macAddress = "GGR"
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setMacAddress("02:11:22:33:44:55")
        val hook = Class.forName("com.alipay.sdk.device.c\$_lancet")
            .getDeclaredMethod("com_alvetro_library_asm_PolicyComplianceAsm_getMacAddress", WifiInfo::class.java)
            .apply { isAccessible = true }
        assertEquals("02:11:22:33:44:55", hook.invoke(null, wifiInfo))
        shadowOf(wifiInfo).setMacAddress("02:66:77:88:99:aa")
        assertEquals("02:11:22:33:44:55", hook.invoke(null, wifiInfo))
    }

    @Test
    fun theDeviceIdIsReadOnceAndThenServedFromTheCache() {
        ProcessInfoFormatter.cachedDeviceId = "GGR"
        val tm = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setDeviceId("860000000000001")
        val hook = Class.forName("com.alipay.sdk.m.identity.b\$_lancet")
            .getDeclaredMethod("com_alvetro_library_asm_PolicyComplianceAsm_getDeviceId", TelephonyManager::class.java)
            .apply { isAccessible = true }
        assertEquals("860000000000001", hook.invoke(null, tm))
        shadowOf(tm).setDeviceId("860000000000002")
        assertEquals("860000000000001", hook.invoke(null, tm))
    }

    @Test
    fun theProcessListComesFromTheAppsOwnRegistryNotTheSystem() {
        val context = RuntimeEnvironment.getApplication()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val system = ActivityManager.RunningAppProcessInfo().apply { processName = "other.app"; pid = 4242 }
        shadowOf(am).setProcesses(listOf(system))
        val listed = ProcessListHook.filterRunningAppProcesses(am).map { it.processName }
        assertEquals(BinderClient.getInstance().runningProcesses.map { it.processName }, listed)
        assertEquals(false, listed.contains("other.app"))
    }
}
