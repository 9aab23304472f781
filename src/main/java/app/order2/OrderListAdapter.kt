/*
 * Binds each order row to its own list item and to the single MyOrderViewModel passed to the
 * constructor, so every row works with the same shared view model.
 */
package app.order2

import app.order.databinding.OrderItemBaseBinding
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.OrderListResponse
import order.viewmodel.MyOrderViewModel
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 订单列表的adpater
 */
class OrderListAdapter(layoutId: Int, list: List<OrderListResponse.OrderListItem>?, private val viewModel: MyOrderViewModel) :
		BindingQuickAdapter<OrderListResponse.OrderListItem, OrderItemBaseBinding>(layoutId, list ) {

	override fun convertBinding(binding: OrderItemBaseBinding, item: OrderListResponse.OrderListItem, helper: BaseViewHolder) {
		binding.setItem(item)
		binding.setViewModel(viewModel)
	}
}
