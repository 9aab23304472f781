/*
 * An onboarding screen registered with ARouter: tapping the onboarding text view initialises
 * DataManager, asks OrderListService through take(1), applies RequestInterceptor's transformer and
 * logs the returned entity's code.
 */
package com.alvetro.library.onboarding.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.api.DataManager
import com.alvetro.library.coremodel.api.OrderListService
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.OrderListEntity
import com.alvetro.library.coremodel.http.interceptor.RequestInterceptor
import com.alvetro.library.onboarding.R
import logger.utils.base.core.api.LogUtils

@Route(path = "/ggr_onboarding/onboarding")
class OnboardingActivity : BaseActivity() {

    private fun loadOrderList(activity: OnboardingActivity, view: View) {
        // Runs on every tap with the application context, before the service is looked up from
        // DataManager.
        DataManager.instance.init(activity.application)
        // Each tap builds and subscribes to a new request chain.
        DataManager.instance[OrderListService::class.java].take(1)
            .compose(RequestInterceptor.transformer(false))
            .subscribe { logOrderList(activity, it) }
    }

    private fun logOrderList(activity: OnboardingActivity, v: OrderListEntity?) {
        // The entity's code is logged under the OnboardingActivity tag, and a null entity throws
        // at v!!.
        LogUtils.d("OnboardingActivity", "OrderListEntity size:%s", v!!.code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_onboarding_activity)
        findViewById<TextView>(R.id.onboarding).setOnClickListener { view ->
            loadOrderList(this, view)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object
}
