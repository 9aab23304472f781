/*
 * Shows the shipping trace for one order gift. The gift comes from the constructor or the saved
 * state bundle, initData fetches the view models, getDataBindingConfig builds the timeline
 * adapter, and initView2 subscribes to the request view model before asking it for the gift's
 * logistics. Loaded data goes into expressDetailViewModel, the adapter's header and footer tip,
 * and an analytics event, while loading flags are mirrored into the activity-scoped
 * MyOrderViewModel. initData must run before getDataBindingConfig and initView2, since both read
 * its lateinit fields.
 */
package app.order2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.analytics2.EventLogger
import app.analytics2.logEventByProto
import app.order.BindingIds
import app.order.IncludeIds
import app.order.StringIds
import com.blankj.utilcode.util.ToastUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.base.Releasable
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse
import com.alvetro.library.coremodel.http.data.OrderDetailResponse
import order.viewmodel.ExpressDetailRequestViewModel
import order.viewmodel.ExpressDetailViewModel
import order.viewmodel.MyOrderViewModel

/**
 * 订单物流详情
 */
class ExpressDetailFragment() : BaseDataBindingFragment(), Releasable {

    /**
     * Set only by the secondary constructor or restored in onCreate; when it stays null, initView2
     * sends no request and only shows a toast.
     */
    var orderGift: OrderDetailResponse.Gift? = null
        private set

    lateinit var expressDetailViewModel: ExpressDetailViewModel

    /**
     * 物流数据请求
     */
    lateinit var expressDetailRequestViewModel: ExpressDetailRequestViewModel

    lateinit var activityViewModel: MyOrderViewModel

    /**
     * 时间轴item,adapter
     */
    lateinit var adapter: ExpressTraceAdapter

    /**
     * Used when the page is first created; a recreated fragment goes through the no-arg
     * constructor, so the gift is carried across by onSaveInstanceState and onCreate.
     */
    constructor(data: OrderDetailResponse.Gift) : this() {
        orderGift = data
    }

    /**
     * 设置物流提示，为空时使用默认提示
     */
    private fun setTips(tips: String?) {
        try {
            val tip = if (tips.isNullOrBlank()) {
                // With no context attached, the !! throws and the catch below drops it, leaving
                // the footer tip unchanged; an uninitialized adapter ends the same way.
                context?.getString(StringIds.defaultLogisticsTips)!!
            } else {
                tips
            }
            adapter.showTips(tip)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * 物流请求成功
     */
    private fun onExpressLoaded(expressDetailResponse: ExpressDetailResponse) {
        expressDetailViewModel.loading.value = false

        expressDetailViewModel.expressDetail.value = expressDetailResponse

        // A null or blank tip from the response falls back to the default string resource.
        setTips(expressDetailResponse.logisticsTips)

        // 有物流轨迹时添加头部
        if (::adapter.isInitialized && !expressDetailResponse.traces.isNullOrEmpty()) {
            // The header is bound to the whole response and is added only when at least one trace
            // exists.
            adapter.getHeaderBinding().setExpressDetail(expressDetailResponse)
            adapter.addHeaderView(adapter.getHeaderBinding().root)
        }

        // 记录物流埋点
        EventLogger.logEventByProto {
            logisticsDetailViewBuilder.apply {
                orderType = "order"
                productID = expressDetailResponse.itemId
                // Without a gift the event reports status as "NA".
                status = orderGift?.status ?: "NA"
            }
        }
    }

    /**
     * 空数据
     */
    private fun onEmptyExpress(loading: Boolean?) {
        // Only a true error acts here; false or null emissions leave the loading flag as it was.
        if (loading == true) {
            expressDetailViewModel.loading.value = false
            ToastUtils.showShort("暂时没有订单物流信息")
        }
    }

    /**
     * 同步修改中的状态
     */
    private fun updateLoading(loading: Boolean?) {
        activityViewModel.getPageLoading().value = loading
    }

    override fun initTitle() {
        activityViewModel.getTitle().value = "物流详情"
    }

    override fun release() {
        activityViewModel.getTitle().value = "物流详情"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The adapter receives viewLifecycleOwner, so this must run once the view exists; it
        // starts with no list, and onExpressLoaded checks isInitialized before adding the header.
        adapter = ExpressTraceAdapter(IncludeIds.expressTraceItem, null, viewLifecycleOwner)
        return DataBindingConfig(IncludeIds.expressDetailFragment, expressDetailViewModel)
                .addBindingParam(BindingIds.adapter, adapter)
    }

    override fun getLayoutId(): Int {
        return BindingIds.layoutId
    }

    override fun initView2() {
        expressDetailRequestViewModel.expressDetailData.observe(viewLifecycleOwner, Observer {
            onExpressLoaded(it)
        })

        // 空数据
        expressDetailRequestViewModel.error.observe(viewLifecycleOwner, Observer{
            onEmptyExpress(it)
        })

        expressDetailRequestViewModel.loading.observe(viewLifecycleOwner, Observer {
            updateLoading(it)
        })

        // The request uses the gift's id and itemId; the loading flag raised afterwards is cleared
        // in onExpressLoaded, or in onEmptyExpress on a true error.
        orderGift?.let { it ->
            val itemId = it.itemId

            val giftId = it.id

            // 请求数据
            expressDetailRequestViewModel.requestExpressDetail(giftId, itemId)
            expressDetailViewModel.loading.value = true
        } ?: run {
            ToastUtils.showShort("暂时没有订单物流信息")
        }
    }

    override fun initData() {
        expressDetailViewModel = this.getFragmentViewModel(ExpressDetailViewModel::class.java)
        activityViewModel = this.getActivityViewModel(MyOrderViewModel::class.java)
        expressDetailRequestViewModel = this.getFragmentViewModel(ExpressDetailRequestViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a Gift stored under "data" replaces the field; any other value keeps the gift from
        // the constructor.
        savedInstanceState?.let {
            val item = it.getSerializable("data")
            if (item != null && item is OrderDetailResponse.Gift) {
                orderGift = item
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("data", orderGift)
    }

}
