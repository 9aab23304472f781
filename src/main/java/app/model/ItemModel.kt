package app.model

import androidx.databinding.ViewDataBinding
import app.generated.BR
import app.viewmodel.PurchaseDetailViewModel
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.coremodel.base.BindingMultiItemAdapter
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

/**
 * The product page's list adapter (page parts and SGU options): every row gets the page's view
 * model, and an SGU option its SguInfo (the holder sets the item's data as `item`).
 */
class ItemModel(list: List<BindingItem<*>>, private val viewModel: PurchaseDetailViewModel) :
    BindingMultiItemAdapter<BindingItem<*>>(list.toMutableList()) {

    override fun convertBinding(binding: ViewDataBinding, item: BindingItem<*>) {
        binding.setVariable(BR.viewModel, viewModel)
        val data = item.getData()
        if (data is PurchaseDetailPageEntity.SguInfo) {
            binding.setVariable(BR.sguInfo, data)
        }
    }
}
