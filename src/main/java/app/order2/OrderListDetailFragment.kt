/*
 * Shows the user's order list. On setup it starts a load on OrderListRequestViewModel and copies
 * the list, error message, notice and loading flag into OrderListViewModel and the activity's
 * MyOrderViewModel. It also listens on the activity-scoped OrderAddressViewModel that the address
 * screen writes to. A submitted address reloads the list, and a saved address copies the selected
 * order into the pending order, but only while this list is the top shown fragment. initData must
 * have run before getDataBindingConfig and initView2, because both read the lateinit view models.
 */
package app.order2

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.analytics2.ReadingLogger
import app.analytics2.logEventByProto
import app.order.BindingIds
import app.order.IncludeIds
import com.blankj.utilcode.util.FragmentUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.base.Releasable
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.module_order.OrderNotice
import order.viewmodel.MyOrderViewModel
import order.viewmodel.OrderAddressViewModel
import order.viewmodel.OrderListRequestViewModel
import order.viewmodel.OrderListViewModel

class OrderListDetailFragment : BaseDataBindingFragment(), Releasable {

    lateinit var orderListDetailViewModel: OrderListViewModel
    lateinit var activityViewModel: MyOrderViewModel
    lateinit var orderListRequestViewModel: OrderListRequestViewModel
    lateinit var addressViewModel: OrderAddressViewModel

    /**
     * pageLoading mirrors the request's loading value directly, so it is true while a load runs.
     */
    private val orderInfoLoadingObserver = Observer<Boolean> {
        activityViewModel.getPageLoading().setValue(it)
    }

    private val orderInfoNoticeObserver = Observer<OrderNotice> {
        // A notice with empty original data is dropped, so notice and hasMore keep their earlier
        // values.
        if (!TextUtils.isEmpty(it.getOriginalData())) {
            orderListDetailViewModel.notice.setValue(it)
            orderListDetailViewModel.hasMore.setValue(true)
        }
    }

    private val pullToRefreshObserver = Observer<Unit> {
        // 更新订单系统
        orderListRequestViewModel.requestData()
    }

    private val dismissAddressObserver = Observer<Unit> {
        // The top shown fragment: the top of all would be the image loader's view-less fragment.
        val fragment = FragmentUtils.getTopShow(parentFragmentManager)
        // When another fragment is shown on top, the saved-address event does nothing.
        if (fragment is OrderListDetailFragment) {
            activityViewModel.getPendingOrder().setValue(activityViewModel.getSelectedOrder().getValue())
        }
    }

    private val orderListObserver = Observer<List<OrderListResponse.OrderListItem>> {
        // A delivered list ends the loading state that initView2 set before the request.
        orderListDetailViewModel.loading.setValue(false)
        orderListDetailViewModel.refreshing.setValue(true)
        orderListDetailViewModel.orderList.setValue(it)
    }

    private val orderListErrorObserver = Observer<String> {
        // An error stops both loading and refreshing and passes the text on to the message value.
        orderListDetailViewModel.loading.setValue(false)
        orderListDetailViewModel.refreshing.setValue(false)
        orderListDetailViewModel.message.setValue(it)
    }

    override fun release() {
        // Releasing puts back the list title and turns off load-more on this screen's view model.
        activityViewModel.getTitle().setValue("我的订单")
        orderListDetailViewModel.canLoadMore.setValue(false)
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        IncludeIds.orderListLayout,
        orderListDetailViewModel
    ).addBindingParam(
        BindingIds.activityViewModel,
        activityViewModel
    ).addBindingParam(
        BindingIds.adapter,
        OrderListAdapter(
            IncludeIds.orderItemLayout,
            null,
            activityViewModel
        )
    ).addBindingParam(
        BindingIds.itemDecoration,
        ItemSpacingDecoration()
    )

    override fun getLayoutId(): Int = BindingIds.vm

    override fun initView2() {
        orderListRequestViewModel.orderList.observe(this, orderListObserver)
        orderListRequestViewModel.message.observe(this, orderListErrorObserver)
        orderListRequestViewModel.loading.observe(this, orderInfoLoadingObserver)
        orderListRequestViewModel.notice.observe(this, orderInfoNoticeObserver)
        // 开始刷新订单
        orderListRequestViewModel.requestData()
        // The loading flag is set after requestData is called. It is cleared by orderListObserver
        // or by orderListErrorObserver.
        orderListDetailViewModel.loading.setValue(true)

        // 订单列表里负责刷新订单列表本身
        addressViewModel.submitResult.observe(this, pullToRefreshObserver)
        // Both address-screen results are observed with this fragment as lifecycle owner, so they
        // arrive only while it is at least started.
        addressViewModel.addressResult.observe(this, dismissAddressObserver)
    }

    override fun initData() {
        orderListDetailViewModel = getFragmentViewModel(OrderListViewModel::class.java)
        orderListRequestViewModel =
            getFragmentViewModel(OrderListRequestViewModel::class.java)
        activityViewModel = getActivityViewModel(MyOrderViewModel::class.java)
        addressViewModel = getActivityViewModel(OrderAddressViewModel::class.java)

        // One view event is logged each time initData runs.
        ReadingLogger.logEventByProto {
            orderListViewBuilder
        }
    }

    companion object
}
