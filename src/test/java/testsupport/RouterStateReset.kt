package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new Application for every test in one class loader, while ARouter keeps
 * the context it was first initialised with in static fields. Before each test's application is
 * created this clears ARouter's static state, so AppApplication initialises it again with the
 * new application, as a new process would.
 */
class RouterStateReset : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        val loader = Thread.currentThread().contextClassLoader
        for (name in listOf("com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter")) {
            val hasInit = Class.forName(name, true, loader).getDeclaredField("hasInit")
            hasInit.isAccessible = true
            hasInit.setBoolean(null, false)
        }
        val clear = Class.forName("com.alibaba.android.arouter.core.Warehouse", true, loader).getDeclaredMethod("clear")
        clear.isAccessible = true
        clear.invoke(null)
    }
}
