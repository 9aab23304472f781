/*
 * Holds a data binding for a list row: attachBinding must run before bindItem, which sets the
 * item's data as the binding's item variable and flushes it at once.
 */
package com.alvetro.library.coremodel.base

import android.view.View
import androidx.databinding.ViewDataBinding
import account.BR
import com.chad.library.adapter.base.BaseViewHolder

class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
    lateinit var binding: ViewDataBinding

    fun attachBinding(binding: ViewDataBinding) {
        this.binding = binding
    }

    fun bindItem(item: BindingItem<*>) {
        this.binding.setVariable(BR.item, item.getData())
        this.binding.executePendingBindings()
    }
}
