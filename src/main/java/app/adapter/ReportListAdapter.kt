/*
 * Binds each report row to its Report item and to one ReportStateViewModel that every row shares.
 * The layout can reach both the item and the view model through the binding.
 */
package app.adapter

import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.ReportList
import app.binding2.ReportItemBaseBinding
import com.chad.library.adapter.base.BaseViewHolder
import study.achievement.ReportStateViewModel

class ReportListAdapter(
    layoutResId: Int,
    data: MutableList<ReportList.Report>?,
    private var viewModel: ReportStateViewModel
) : BindingQuickAdapter<ReportList.Report, ReportItemBaseBinding>(layoutResId, data) {

    override fun convertBinding(
        binding: ReportItemBaseBinding,
        item: ReportList.Report,
        helper: BaseViewHolder
    ) {
        binding.report = item
        binding.viewModel = viewModel
    }
}
