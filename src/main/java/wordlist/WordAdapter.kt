/*
 * Binds each word entity into a list row: text, an image via the shared loader, a collected mark
 * and a background tint chosen from its flags, plus a click that reports the row's data index
 * through onClick.
 */
package wordlist

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.theme.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvetro.library.words.model.entity.PersonItemEntity
import unnamed.onSingleClick

class WordAdapter(layoutResId: Int, val onClick: (Int) -> Unit) :
    BaseQuickAdapter<PersonItemEntity, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PersonItemEntity) {
        helper.getView<TextView>(ViewIds.wordText).text = item.getText()
        val iv_word = helper.getView<ImageView>(ViewIds.wordImage)
        ImageLoaderHolder.instance.loadIntoView(
            ImageOptions(
                view = iv_word,
                url = item.getImage(),
            )
        )
        // Shown only for collected words that are not flagged not-mastered.
        helper.getView<View>(ViewIds.collectedMark).visibility =
            if (item.isCollected() && !item.getNotMastered()) View.VISIBLE else View.GONE
        val corner = helper.getView<View>(ViewIds.wordBackground)
        // Not-mastered is checked first, so an item with both flags gets that tint and no mark.
        when {
            item.getNotMastered() -> {
                corner.setBackgroundColor(Color.parseColor("#1AFF6363"))
            }
            item.isCollected() -> corner.setBackgroundColor(Color.parseColor("#1419CCD1"))
            else -> corner.setBackgroundColor(Color.parseColor("#00000000"))
        }
        helper.itemView.onSingleClick {
            // Subtracting the headers gives the data index: with one header, row position 3
            // reports 2.
            onClick.invoke(helper.layoutPosition - headerLayoutCount)
        }
    }
}
