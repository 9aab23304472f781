package phrase

import android.view.View
import android.widget.TextView
import app.theme.ColorIds
import app.theme.ViewIds
import app.view.clicks
import com.alvetro.library.words.model.entity.PersonItemEntity
import rc.b_2
import rc.c_2

class PersonItemAdapter(layoutResId: Int, val onItemClick: (Int) -> Unit) : b_2<PersonItemEntity, c_2>(layoutResId) {

    override fun s(helper: c_2, item: PersonItemEntity) {

        (helper.e(ViewIds.itemText) as TextView).text = item.text
        (helper.e(ViewIds.collectedMark) as View).visibility = if (item.isCollected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        (helper.e(ViewIds.itemBackground) as View).let {
            // Both branches set a background because a recycled row otherwise keeps the previous
            // item's look.
            if (item.isCollected) {
                it.setBackgroundDrawable(it.getResources().getDrawable(ColorIds.collectedBackground))
            } else {
                it.setBackgroundDrawable(it.getResources().getDrawable(ColorIds.normalBackground))
            }
        }
        (helper.itemView.clicks {
            // The callback gets the layout position minus G(), not the raw layout position.
            onItemClick(helper.getLayoutPosition() - G())
        })
    }
}
