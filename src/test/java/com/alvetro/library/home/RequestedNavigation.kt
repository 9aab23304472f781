package com.alvetro.library.home

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Records the ARouter navigations the app asks for, through ARouter's own pretreatment hook, and
 * stops them there: the screens behind them belong to route groups that are not registered yet.
 */
class RequestedNavigation : PretreatmentService {
    override fun init(context: Context?) {}

    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean {
        // ARouter's own services (the injection of extras) go on as usual.
        if (postcard.path.startsWith("/arouter/")) return true
        requested += postcard
        return false
    }

    class Providers : IProviderGroup {
        override fun loadInto(providers: MutableMap<String, RouteMeta>) {
            providers[PretreatmentService::class.java.name] = META
        }
    }

    class Root : IRouteRoot {
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
            routes["test_navigation"] = Group::class.java
        }
    }

    class Group : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            atlas["/test_navigation/pretreatment"] = META
        }
    }

    companion object {
        private val META = RouteMeta.build(RouteType.PROVIDER, RequestedNavigation::class.java,
            "/test_navigation/pretreatment", "test_navigation", null, -1, Int.MIN_VALUE)

        val requested = mutableListOf<Postcard>()

        /** Registers the hook the way RouteManager registers the app's tables, and forgets earlier requests. */
        fun install() {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            register.invoke(null, Providers::class.java.name)
            register.invoke(null, Root::class.java.name)
            requested.clear()
        }

        fun paths() = requested.map { it.path }
    }
}
