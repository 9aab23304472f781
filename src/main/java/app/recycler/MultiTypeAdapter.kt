/*
 * Binds home list rows by item type, passing each row's viewModel to the layout's viewModel
 * variable.
 */
package app.recycler

import androidx.databinding.ViewDataBinding
import home.HomePersonItem
import home.HomeTopicItem
import app.theme.BR
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.coremodel.base.BindingMultiItemAdapter

class MultiTypeAdapter(list: List<BindingItem<*>>) :
    BindingMultiItemAdapter<BindingItem<*>>(
        list.toMutableList()
    ) {
    private val items : List<BindingItem<*>> = list

    companion object {
    }

    /**
     * Type 0 must be a HomePersonItem and type 1 a HomeTopicItem, or the cast throws. Other types
     * get no variable set.
     */
    override fun convertBinding(binding: ViewDataBinding, item: BindingItem<*>) {
        when (item.getItemType()) {
            0 -> binding.setVariable(BR.viewModel, (item as HomePersonItem).viewModel)
            1 -> binding.setVariable(BR.viewModel, (item as HomeTopicItem).viewModel)
        }
    }
}
