/*
 * Renders the logistics timeline: trace rows are bound in convertBinding, a header is created
 * lazily and bound to the whole response, and a footer is created once to hold the tip text.
 */
package app.order2

import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.order.ClipboardHelper
import app.order.IncludeIds
import app.order.ViewIds
import app.order.databinding.ExpressDetailBinding
import app.order.databinding.ExpressItemBinding
import app.order.databinding.ExpressTraceBinding
import app.util6.AppContext
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.ExpressDetailResponse
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 物流明细数据
 */
class ExpressTraceAdapter(layoutId: Int, list: MutableList<ExpressDetailResponse.Trace>?, owner: LifecycleOwner?) :
		BindingQuickAdapter<ExpressDetailResponse.Trace, ExpressTraceBinding>(layoutId, list) {

	/** 头部物流状态binding */
	private val headerHolder:ExpressDetailBinding by lazy {
		// Inflated with the application context and no parent; ExpressDetailFragment adds its root
		// as the header when traces exist.
		val holderBinding = DataBindingUtil.inflate<ExpressDetailBinding>(LayoutInflater.from(AppContext.context), IncludeIds.expressHeader, null, false)
		holderBinding.lifecycleOwner = owner
		holderBinding.setTrackingListener(ClipboardHelper())
		holderBinding
	}

	init {
		// Asks the base adapter to show the header together with the empty view.
		this.setHeaderAndEmpty(true)
		val footer = DataBindingUtil.inflate<ExpressItemBinding>(LayoutInflater.from(AppContext.context), IncludeIds.expressFooter, null, false)
		this.addFooterView(footer.root)
	}

	fun getHeaderBinding(): ExpressDetailBinding {
		return headerHolder
	}

	fun showTips(tips: String) {
		// Depends on the footer added in init, which holds the tip text view.
		val tvBottomTips = footerLayout.findViewById<TextView>(ViewIds.tvBottomTips)
		tvBottomTips.text = tips
	}

	override fun convertBinding(binding: ExpressTraceBinding, item: ExpressDetailResponse.Trace, helper: BaseViewHolder) {
		// Subtracts one for the header row, so a trace at adapter position 1 gets index 0.
		item.index = helper.adapterPosition - 1
		binding.setTrace(item)
		// Every row receives the same value, itemCount minus one.
		binding.setPosition(itemCount - 1)
	}

}
