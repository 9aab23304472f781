/*
 * Shows the redemption detail for one order. The order item comes from the secondary constructor,
 * or from saved state under "data" after recreation, and its id starts a request on
 * OrderDetailRequestViewModel. The request's detail, error and loading values are copied into
 * OrderDetailViewModel, which the layout binds, and into the activity-wide page loading of
 * MyOrderViewModel. release() writes the order detail title into the shared activity title.
 */
package app.order2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.order.BindingIds
import app.order.ClipboardHelper
import app.order.IncludeIds
import com.blankj.utilcode.util.ToastUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.base.Releasable
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.library.coremodel.http.data.OrderRedeemResponse
import order.viewmodel.MyOrderViewModel
import order.viewmodel.OrderDetailRequestViewModel
import order.viewmodel.OrderDetailViewModel

class OrderDetailFragment2() : BaseDataBindingFragment(), Releasable {

    lateinit var orderDetailViewModel: OrderDetailViewModel
    lateinit var orderDetailRequestViewModel: OrderDetailRequestViewModel
    lateinit var activityViewModel: MyOrderViewModel

    private var orderItem: OrderListResponse.OrderListItem? = null

    /**
     * The item is not put into the fragment arguments. It lives only in this field, which is why
     * onSaveInstanceState and onCreate carry it across recreation.
     */
    constructor(data: OrderListResponse.OrderListItem) : this() {
        orderItem = data
    }

    private val orderDetailRedeemSuccessObserver = Observer<OrderRedeemResponse?> {
        // requestPending is set to true when the request starts and back to false on any delivered
        // detail, null included.
        orderDetailViewModel.requestPending.setValue(false)
        orderDetailViewModel.redeemDetail.setValue(it)
    }

    private val orderDetailRedeemErrorObserver = Observer<Boolean?> {
        // A null or false value shows nothing; only true shows the toast.
        if (it == true) {
            ToastUtils.showShort("暂时没有兑换码信息")
        }
    }

    private val orderDetailLoadingObserver = Observer<Boolean?> {
        // The activity's page loading mirrors this request's loading value, null included.
        activityViewModel.getPageLoading().setValue(it)
    }

    override fun release() {
        activityViewModel.getTitle().setValue("订单详情")
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        IncludeIds.orderDetailLayout,
        orderDetailViewModel
    ).addBindingParam(
        BindingIds.clipboardHelper,
        ClipboardHelper()
    )

    override fun getLayoutId(): Int = BindingIds.vm

    override fun initView2() {
        // These observers use the fragment itself as lifecycle owner, not viewLifecycleOwner.
        orderDetailRequestViewModel.redeemDetail.observe(this, orderDetailRedeemSuccessObserver)
        orderDetailRequestViewModel.redeemError.observe(this, orderDetailRedeemErrorObserver)
        orderDetailRequestViewModel.loading.observe(this, orderDetailLoadingObserver)
        val order = orderItem
        val id = order?.id
        // Without an id, no request is made and requestPending is not set.
        if (id != null) {
            orderDetailRequestViewModel.requestRedeemDetail(id)
            orderDetailViewModel.requestPending.setValue(true)
        } else {
            ToastUtils.showShort("暂时没有兑换码信息")
        }
    }

    override fun initData() {
        orderDetailViewModel = getFragmentViewModel(OrderDetailViewModel::class.java)
        activityViewModel = getActivityViewModel(MyOrderViewModel::class.java)
        orderDetailRequestViewModel =
            getFragmentViewModel(OrderDetailRequestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is replaced only when a saved bundle exists and its "data" entry is an
        // OrderListItem. A null or other stored value leaves the constructor's item in place.
        savedInstanceState?.also {
            val data = it.getSerializable("data")
            if (data is OrderListResponse.OrderListItem) {
                orderItem = data
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // When orderItem is null, null is stored, and the type check in onCreate then ignores it.
        outState.putSerializable("data", orderItem)
    }
}
