/*
 * Shows card, sentence and detail items in one list and scrolls to the matching section when the
 * view model's selected tab changes. Observation starts at construction and lasts as long as the
 * given lifecycle owner, so every instance adds its own observer. convertBinding sets the
 * lifecycle owner and view model for item types 0, 1 and 2, and throws on any other type.
 */
package wordbank.ui

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.theme.BR
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.coremodel.base.BindingMultiItemAdapter

class WordDetailSectionAdapter(list: List<BindingItem<*>>,
                               private val viewModel: WordsDetailViewModel,
                               private val lifecycleOwner: LifecycleOwner) : BindingMultiItemAdapter<BindingItem<*>>(list) {
    private val items: List<BindingItem<*>> = list


    init {
        // LiveData delivers the current value once the owner is active, so a tab that is already
        // selected triggers a scroll attempt straight away.
        viewModel.selectedTab.observe(lifecycleOwner) {
            scrollToType(this@WordDetailSectionAdapter, it)
        }
    }

    override fun convertBinding(binding: ViewDataBinding, item: BindingItem<*>) {
        // Type 0 is the only type that also gets the view model as listener; an unknown type fails
        // fast through error().
        when (item.itemType) {
            0 -> {
                binding.lifecycleOwner = lifecycleOwner
                binding.setVariable(BR.viewModel, viewModel)
                binding.setVariable(BR.listener, viewModel)
            }
            1 -> {
                binding.lifecycleOwner = lifecycleOwner
                binding.setVariable(BR.viewModel, viewModel)
            }
            2 -> {
                binding.lifecycleOwner = lifecycleOwner
                binding.setVariable(BR.viewModel, viewModel)
            }
            else -> error("does not support current type")
        }
    }

    companion object {
        // Scrolls to the first item whose type matches the selected tab
        private fun scrollToType(adpt: WordDetailSectionAdapter, state: Int?) {
            // Any state other than 0 or 1, including null, is ignored.
            when (state) {
                0 -> {
                    // Scrolling proceeds only when inputEnabled is true or unset; false returns early.
                    if (adpt.viewModel.inputEnabled.value == false) {
                        return
                    }
                    // Targets the first card item: if it sits at index 2, the list scrolls there;
                    // -1, meaning no card item, skips the scroll.
                    val scrollPos = adpt.data.indexOfFirst { it.itemType == 0 }
                    if (scrollPos >= 0) {
                        // A null recyclerView or layout manager skips the scroll without an error.
                        adpt.recyclerView?.layoutManager?.smoothScrollToPosition(
                            adpt.recyclerView, null, scrollPos
                        )
                    }
                }
                1 -> {
                    // Same rule as tab 0: an explicit false blocks the scroll, while null allows
                    // it.
                    if (adpt.viewModel.inputEnabled.value == false) return
                    val scrollPos = adpt.data.indexOfFirst { it.itemType == 1 }
                    if (scrollPos >= 0) {
                        adpt.recyclerView?.layoutManager?.smoothScrollToPosition(
                            adpt.recyclerView, null, scrollPos
                        )
                    }
                }
            }
        }
    }
}
