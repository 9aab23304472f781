/*
 * Activity at route "/ggr_order/confirmAddress" that hosts GiftOrderFragment and loads the address
 * for an order. The layout comes from IncludeIds.layoutId, and the view model is obtained in
 * initVariables. In onCreate, the route arguments are injected first, then the fragment is placed
 * in ViewIds.fragmentContainer, and finally the view model loads the address for orderId. A back
 * press is offered to the fragments before the activity handles it.
 */
package com.alvetro.module_order

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import app.order.IncludeIds
import app.order.ViewIds
import router.RouteManager
import app.order2.GiftOrderFragment
import order.viewmodel.OrderAddressViewModel

@Route(path = "/ggr_order/confirmAddress")
class OrderConfirmAddressActivity : BaseDataBindingActivity() {

    /**
     * lateinit, so it must be assigned in initVariables before onCreate reaches loadOrderAddress,
     * or access throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: OrderAddressViewModel

    @JvmField
    @Autowired(name = "order_id")
    var orderId: String? = null

    @JvmField
    @Autowired(name = "source")
    var source: String? = null

    /**
     * Filled from the "is_guest_purchase" argument. It stays false when injection does not set it.
     */
    @Autowired(name = "is_guest_purchase")
    @JvmField
    var fromBindPhone: Boolean = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            layoutId = IncludeIds.layoutId
        )
    }

    override fun initVariables() {
        mViewModel = getViewModel(OrderAddressViewModel::class.java)
    }

    override fun onBackPressed() {
        // dispatchBackPress returns true when a fragment consumed the press. Only otherwise does
        // the activity's default back handling run.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before newInstance and loadOrderAddress. Otherwise orderId is still
        // null and fromBindPhone is still false when they are used.
        RouteManager.getInstance().inject(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val transaction = supportFragmentManager.beginTransaction()
        replaceFragment(
            GiftOrderFragment.newInstance(orderId, fromBindPhone),
            ViewIds.fragmentContainer,
            "OrderConfirmAddressFragment"
        )
        transaction.commit()
        mViewModel.loadOrderAddress(orderId)
    }
}
