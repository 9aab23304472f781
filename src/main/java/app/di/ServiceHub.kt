/*
 * Holds one lazily created ServiceHub, built under synchronization. Its init stores the
 * Application, hands it to ApiServiceManager and returns the hub for chaining. getService simply
 * forwards to ApiServiceManager and does not check whether init has run.
 */
package app.di

import android.app.Application
import network.ApiServiceManager

class ServiceHub private constructor() {

    private var application: Application? = null

    fun init(application: Application): ServiceHub {
        this.application = application
        ApiServiceManager.getInstance().setContext(application)
        return this
    }

    fun <T> getService(clazz: Class<T>): T {
        return ApiServiceManager.getInstance().getService(clazz)
    }

    companion object {
        private val inst: ServiceHub by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ServiceHub() }

        @get:JvmName("instanceOf")
        val instance: ServiceHub get() = inst

        /** Callers reach the hub as instance, lazyInstance, getInstance() and getLazyInstance(). */
        @get:JvmName("lazyInstanceOf")
        val lazyInstance: ServiceHub get() = inst

        fun getInstance(): ServiceHub = inst

        fun getLazyInstance(): ServiceHub = inst
    }
}
