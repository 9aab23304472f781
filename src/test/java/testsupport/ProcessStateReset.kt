package testsupport

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new Application for every test in one class loader, while the app keeps
 * process-wide state in static fields: ARouter the context it was first initialised with, the API
 * layer its clients and the base URL they were made with. Before each test's application is
 * created this clears both, as a new process would start: AppApplication initialises ARouter
 * again with the new application, and the API clients are made again from the base-URL setting
 * (the system property app.api.baseUrl) that the test has set.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {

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

        val urlConfig = Class.forName("app.config3.UrlConfig", true, loader)
        urlConfig.getMethod("setUrlMap", java.util.HashMap::class.java).invoke(instanceOf(urlConfig), null)
        val managerClass = Class.forName("network.ApiServiceManager", true, loader)
        val cache = managerClass.getDeclaredField("serviceCache")
        cache.isAccessible = true
        (cache.get(instanceOf(managerClass)) as MutableMap<*, *>).clear()
    }

    /** The singleton that the class's companion hands out. */
    private fun instanceOf(type: Class<*>): Any {
        val companion = type.getField("Companion").get(null)
        return companion.javaClass.getMethod("getInstance").invoke(companion)
    }
}
