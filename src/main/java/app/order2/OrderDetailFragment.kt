/*
 * Shows one order's details. The list item comes from the constructor or the saved state bundle,
 * and its id drives every detail request. initData fetches the view models, and initView2
 * subscribes to the detail, notice, error and loading streams plus address submissions before
 * sending the first request. Loaded details go into orderDetailViewModel and an analytics event,
 * the page loading flag is forwarded to the activity view model, and every address submission
 * triggers a reload. initData must run before getDataBindingConfig and initView2.
 */
package app.order2

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.analytics2.EventLogger
import app.analytics2.logEventByProto
import app.order.BindingIds
import app.order.ClipboardHelper
import app.order.IncludeIds
import com.blankj.utilcode.util.ToastUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.base.Releasable
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import com.alvetro.library.coremodel.http.data.OrderListResponse
import com.alvetro.module_order.OrderNotice
import order.viewmodel.MyOrderViewModel
import order.viewmodel.OrderAddressViewModel
import order.viewmodel.OrderDetailRequestViewModel
import order.viewmodel.OrderDetailViewModel

class OrderDetailFragment() : BaseDataBindingFragment(), Releasable {


    /**
     * Restored from the bundle in onCreate when the fragment is recreated, since the no-arg
     * constructor leaves it null.
     */
    private var orderItem: OrderListResponse.OrderListItem? = null

    /**
     * Holds the layout's page state: requestPending, detail, notice and loading are written here.
     */
    lateinit var orderDetailViewModel: OrderDetailViewModel

    lateinit var orderDetailRequestViewModel: OrderDetailRequestViewModel

    lateinit var activityViewModel: MyOrderViewModel

    /**
     * Activity-scoped, so a submitResult posted through this shared instance reaches the observer
     * below and reloads the order.
     */
    lateinit var addressViewModel: OrderAddressViewModel

    constructor(data: OrderListResponse.OrderListItem) : this() {
        orderItem = data
    }

    /**
     * 同步修改中的状态
     */
    private fun syncLoadingState(loading: Boolean?) {
        activityViewModel.getPageLoading().value = loading
    }

    /**
     * 重新请求订单详情
     */
    private fun reloadOrder() {
        // A null item and a null id both lead to the toast.
        orderItem?.id?.let { id ->
            orderDetailRequestViewModel.requestDetail(id)
        } ?: run {
            ToastUtils.showShort("暂时没有订单信息")
        }
    }

    /**
     * 订单详情请求成功，更新页面并上报
     */
    private fun onDetailLoaded(orderDetailResponse: OrderDetailResponse) {
        // Clears the pending flag raised in initView2.
        orderDetailViewModel.requestPending.value = false

        orderDetailViewModel.detail.value = orderDetailResponse

        //上报
        EventLogger.logEventByProto {
            orderDetailViewBuilder.apply {
                orderType = "order"
                productID = orderDetailResponse.itemId
                // Reports the first gift's status, or "NA" when gifts is null or empty.
                logistics = orderDetailResponse.gifts?.getOrNull(0)?.status ?: "NA"
                // Null gifts gives "False"; otherwise isNotEmpty prints "true" or "false" and
                // capitalize turns it into "True" or "False", so an empty list also reports
                // "False".
                giftWithPurchase = orderDetailResponse.gifts?.isNotEmpty()?.toString()?.capitalize() ?: "False"
                status = orderDetailResponse.status
            }
        }
    }

    /**
     * 收到订单通知后展示
     */
    private fun onNoticeReceived(notice: OrderNotice) {
        // TextUtils.isEmpty treats null as empty, so only a notice with original data is shown and
        // raises loading.
        if (!TextUtils.isEmpty(notice.getOriginalData())) {
            orderDetailViewModel.notice.value = notice
            orderDetailViewModel.loading.value = true
        }
    }

    /**
     * 空数据
     */
    private fun onEmptyOrder(error: Boolean?) {
        // Only a true error value shows the toast; false and null are ignored.
        if (error == true) {
            ToastUtils.showShort("暂时没有订单信息")
        }
    }

    override fun initTitle() {
        activityViewModel.getTitle().value = "订单详情"
    }

    override fun release() {
        // Writes the same title text as initTitle.
        activityViewModel.getTitle().value = "订单详情"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Each build passes a new ClipboardHelper and ImageHeightListener plus the activity view
        // model to the layout, and reads orderDetailViewModel, which initData must already have
        // set.
        return DataBindingConfig(IncludeIds.orderDetailFragment, orderDetailViewModel)
                .addBindingParam(BindingIds.activityViewModel, activityViewModel)
                .addBindingParam(BindingIds.trackingListener, ClipboardHelper())
                .addBindingParam(BindingIds.imageListener, ImageHeightListener())
    }

    override fun getLayoutId(): Int {
        return BindingIds.layoutId
    }

    override fun initView2() {
        orderDetailRequestViewModel.detail.observe(viewLifecycleOwner, Observer {
            onDetailLoaded(it)
        })

        orderDetailRequestViewModel.notice.observe(viewLifecycleOwner, Observer {
            onNoticeReceived(it)
        })

        // 空数据
        orderDetailRequestViewModel.detailError.observe(viewLifecycleOwner, Observer{
            onEmptyOrder(it)
        })

        orderDetailRequestViewModel.loading.observe(viewLifecycleOwner, Observer {
            syncLoadingState(it)
        })

        // Any new submitResult value triggers a fresh request, whatever the result contains.
        addressViewModel.submitResult.observe(viewLifecycleOwner, Observer {
            reloadOrder()
        })

        // The same no-id fallback as reloadOrder, but this path also raises requestPending once the
        // request is issued.
        orderItem?.id?.let {
            orderDetailRequestViewModel.requestDetail(it)
            orderDetailViewModel.requestPending.value = true
        } ?: run {
            ToastUtils.showShort("暂时没有订单信息")
        }
    }

    override fun initData() {
        orderDetailViewModel = this.getFragmentViewModel(OrderDetailViewModel::class.java)
        activityViewModel = this.getActivityViewModel(MyOrderViewModel::class.java)
        orderDetailRequestViewModel = this.getFragmentViewModel(OrderDetailRequestViewModel::class.java)
        addressViewModel = this.getActivityViewModel(OrderAddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            val item = it.getSerializable("data")
            // Only an OrderListItem stored under "data" replaces the field; any other value keeps
            // the constructor's item.
            if (item != null && item is OrderListResponse.OrderListItem) {
                orderItem = item
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same "data" key that onCreate reads back, even when the item is null.
        outState.putSerializable("data", orderItem)
    }

}
