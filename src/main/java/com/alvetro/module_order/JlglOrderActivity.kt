/*
 * Hosts the order screens as fragments that are added in response to LiveData from
 * MyOrderViewModel. initVariables creates the ViewModel and wires one observer per event, and each
 * observer decides which fragment to build and where to place it. Fragments go either into the
 * binding's container or over the root view. A back stack listener releases the fragment left on
 * top after each change, if that fragment implements Releasable.
 */
package com.alvetro.module_order

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.coremodel.base.BaseDataBindingActivity
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.base.Releasable
import app.order.databinding.ItemBinding
import app.dialog5.LoadingDialog
import app.order2.AddressPickerFragment
import app.order2.ExpressDetailFragment
import app.order2.OrderDetailFragment
import app.order2.OrderDetailFragment2
import app.order2.OrderListDetailFragment
import app.order.BindingIds
import app.order.IncludeIds
import order.viewmodel.MyOrderViewModel

@Route(path = "/ggr_order/orderList")
class JlglOrderActivity : BaseDataBindingActivity() {
    /**
     * Lazy, so the dialog is only built on the first `pageLoading` emission, after the Activity
     * exists.
     */
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Must be assigned in initVariables before getDataBindingConfig reads it, otherwise the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var activityModel: MyOrderViewModel

    override fun getLayoutId(): Int {
        return BindingIds.vm
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(IncludeIds.activityJlglOrder,activityModel)

    override fun initVariables() {
        activityModel = getViewModel(MyOrderViewModel::class.java)
        // on back stack changes, release the top fragment if it holds resources
        supportFragmentManager.addOnBackStackChangedListener {
            val topShownFragment = FragmentUtils.getTopShow(supportFragmentManager)
            // Prefers the topmost fragment that is shown, and falls back to the topmost fragment
            // of any state only when none is shown.
            if (topShownFragment != null) {
                if (topShownFragment is Releasable)
                    topShownFragment.release()
            } else {
                val topFragment = FragmentUtils.getTop(supportFragmentManager)
                if (topFragment != null && topFragment is Releasable)
                    topFragment.release()
            }
        }
        activityModel.getBackClicked().observe(this) {
            // Only a true emission triggers the back action, and false is ignored.
            if (it) {
                super.onBackPressed()
            }
        }
        activityModel.getShowOrderList().observe(this){
            // The tag lookup means a repeated true emission never adds a second list fragment
            // while one tagged "orderlistFragment" exists. The list is added without going on the
            // back stack, unlike the detail screens below.
            if(it && FragmentUtils.findFragment(supportFragmentManager,"orderlistFragment")==null)
            {
                FragmentUtils.add(supportFragmentManager,
                    OrderListDetailFragment(), (viewDataBinding as ItemBinding).container.id,"orderlistFragment", false
                )
            }
        }

        activityModel.getPendingOrder().observe(this) {
            // Only the exact type "order" gets OrderDetailFragment, and every other value,
            // including an empty one, gets OrderDetailFragment2. Both are added to the back stack,
            // so back removes them and fires the listener above.
            if(it.type=="order") {
                FragmentUtils.add(supportFragmentManager, OrderDetailFragment(it),
                    (viewDataBinding as ItemBinding).container.id, false, true)
            }else{
                FragmentUtils.add(supportFragmentManager, OrderDetailFragment2(it),
                    (viewDataBinding as ItemBinding).container.id, false, true)
            }
        }
        activityModel.getSelectedOrder().observe(this) {
            // The picker is placed on the root view's id rather than the container, and it is
            // given the order's id field.
            FragmentUtils.add(supportFragmentManager,
                AddressPickerFragment.newInstance(it.id,
                    it.itemId, "order_detail"
                ), (viewDataBinding as ItemBinding).root.id, false, true
            )
        }
        activityModel.getPrimaryGift().observe(this) {
            // Opens the same picker as the selected-order case, but it reads oid instead of id.
            FragmentUtils.add(supportFragmentManager,
                AddressPickerFragment.newInstance(
                    it.oid,
                    it.itemId, "order_detail"
                ), (viewDataBinding as ItemBinding).root.id, false, true
            )
        }

        activityModel.getSecondaryGift().observe(this) {
            FragmentUtils.add(supportFragmentManager, ExpressDetailFragment(it),
                (viewDataBinding as ItemBinding).container.id, false, true)
        }
        // Each true emission shows the dialog and each false emission dismisses it.
        activityModel.getPageLoading().observe(this) {
            if(it) loadingDialog.show() else loadingDialog.dismiss()
        }
    }
}
