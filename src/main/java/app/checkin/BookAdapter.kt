/*
 * Binds BookEntity rows for a list, using DiffCallbacks.freeBookItem to compare items. For each
 * row, convert sets a level label from an integer pulled out of the level field and loads the
 * cover through ImageLoaderHolder. It also toggles the lock and read markers from isFree and
 * isRead, then hands the star display to bindStars. Because the base adapter reuses views across
 * rows, each bind sets every view it touches.
 */
package app.checkin

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvetro.library.coremodel.http.data.BookEntity
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import settings.DiffCallbacks
import settings.ResIds
import app.util6.StringUtils

class BookAdapter : BaseQuickAdapter<BookEntity, BaseViewHolder>(DiffCallbacks.freeBookItem) {
    /**
     * Shows the first n of three stars for a star value n of 1 or 2, and hides the container for
     * 0. Any other value, including negatives or values above 3, shows all three.
     */
    private fun bindStars(holder: BaseViewHolder, entity: BookEntity) {
        val starYesLayout = holder.getView<View>(ResIds.starsId)
        val star1 = holder.getView<View>(ResIds.star1Id) as ImageView
        val star2 = holder.getView<View>(ResIds.star2Id) as ImageView
        val star3 = holder.getView<View>(ResIds.star3Id) as ImageView

        // Every branch sets all four views so a recycled row never keeps stars from its previous
        // item. For example, star 2 shows the container, star1 and star2, and hides star3.
        when (entity.getStar()) {
            0 -> {
                starYesLayout.visibility = View.GONE
                star1.visibility = View.GONE
                star2.visibility = View.GONE
                star3.visibility = View.GONE
            }
            1 -> {
                starYesLayout.visibility = View.VISIBLE
                star1.visibility = View.VISIBLE
                star2.visibility = View.GONE
                star3.visibility = View.GONE
            }
            2 -> {
                starYesLayout.visibility = View.VISIBLE
                star1.visibility = View.VISIBLE
                star2.visibility = View.VISIBLE
                star3.visibility = View.GONE
            }
            else -> {
                starYesLayout.visibility = View.VISIBLE
                star1.visibility = View.VISIBLE
                star2.visibility = View.VISIBLE
                star3.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BookEntity) {
        val levelTv = holder.getView<View>(ResIds.levelId) as TextView
        // When StringUtils.extractInt returns null the label is hidden and its old text is left.
        // For example, 3 shows "级别 3".
        levelTv.visibility = StringUtils.extractInt(item.level)
            .let {
                if (it == null) {
                    View.GONE
                } else {
                    levelTv.text = "级别 $it"
                    View.VISIBLE
                }
            }

        val coverIv = holder.getView<View>(ResIds.coverId) as ImageView
        ImageLoaderHolder.instance.loadIntoView(ImageOptions(coverIv, item.cover))

        // The lock shows for books that are not free. setVisible returns the holder, which lets
        // the calls chain.
        holder.setVisible(ResIds.lockId, !item.isFree)
            .setVisible(ResIds.readId, item.isRead)

        bindStars(holder, item)
    }
}
