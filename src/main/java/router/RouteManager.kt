package router

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.coremodel.util.AppConfig

/**
 * The app's router: ARouter, set up once per process. The route tables are registered the way
 * ARouter's auto-register plugin does it (the plugin writes these register calls into
 * LogisticsCenter at build time; no plugin runs in this build, and there is no dex to scan), so
 * that ARouter starts without scanning the package.
 */
object RouteManager {

    /**
     * ARouter's own tables (its interceptor, autowired and path-replace services) and the app's
     * root, provider and interceptor tables.
     */
    private val ROUTE_TABLES = arrayOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
        "com.alibaba.android.arouter.routes.ARouter\$\$Interceptors\$\$app"
    )

    @JvmStatic
    fun init() {
        if (AppConfig.isDebuggable()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
    }

    @JvmStatic
    fun initModules() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in ROUTE_TABLES) {
            register.invoke(null, table)
        }
    }

    @JvmStatic
    fun setApplication(app: Application) {
        ARouter.init(app)
    }

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun router(): ARouter = ARouter.getInstance()

    val router: ARouter
        get() = ARouter.getInstance()

    @JvmStatic
    fun navigator(): ARouter = ARouter.getInstance()
}
