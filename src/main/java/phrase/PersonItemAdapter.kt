/*
 * Binds each PersonItemEntity to a list cell that shows its text. A collected item gets a visible
 * mark and a distinct background, and clicks are reported back as data indexes.
 */
package phrase

import android.view.View
import android.widget.TextView
import app.theme.ColorIds
import app.theme.ViewIds
import unnamed.clicks
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PersonItemAdapter(layoutResId: Int, val onItemClick: (Int) -> Unit) : BaseQuickAdapter<PersonItemEntity, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonItemEntity) {

        (helper.getView<View>(ViewIds.itemText) as TextView).text = item.getText()
        helper.getView<View>(ViewIds.collectedMark).visibility = if (item.isCollected()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        helper.getView<View>(ViewIds.itemBackground).let {
            if (item.isCollected()) {
                it.setBackgroundDrawable(it.getResources().getDrawable(ColorIds.collectedBackground))
            } else {
                it.setBackgroundDrawable(it.getResources().getDrawable(ColorIds.normalBackground))
            }
        }
        (helper.itemView.clicks {
            // Layout position counts header views, so subtracting `headerLayoutCount` gives the
            // data index. For example, with one header the cell at position 3 reports 2.
            onItemClick(helper.getLayoutPosition() - headerLayoutCount)
        })
    }
}
