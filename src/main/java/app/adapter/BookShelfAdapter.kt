/*
 * Shows books on a shelf. Each item view gets a soft shadow under its cover. Each row is then
 * filled through data binding with its BookEntity and the click handler that all rows share.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import app.achievement.BookAchievementActions
import app.achievement.ViewIds
import app.binding2.BookListBaseBinding
import app.util6.DimenUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ShadowUtils
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.BookEntity
import com.chad.library.adapter.base.BaseViewHolder

class BookShelfAdapter(
    layoutResId: Int,
    data: List<BookEntity>?,
    private var clickProxy: BookAchievementActions
) : BindingQuickAdapter<BookEntity, BookListBaseBinding>(layoutResId, data) {
    override fun onCreateItemView(view: View, viewType: Int) {
        // Finds the cover by ViewIds.bookCover. The 10dp radius and 5dp size are converted to
        // pixels, so the shadow scales with screen density.
        val coverView = view.findViewById<View>(ViewIds.bookCover)
        ShadowUtils.apply(
            coverView,
            ShadowUtils.Config()
                .setShadowRadius(DimenUtil.dpToPx(10).toFloat())
                .setShadowColor(ColorUtils.setAlphaComponent(Color.parseColor("#87939C"), 12))
                .setShadowSize(DimenUtil.dpToPx(5))
        )
    }

    override fun convertBinding(
        binding: BookListBaseBinding,
        item: BookEntity,
        helper: BaseViewHolder
    ) {
        binding.setBook(item)
        binding.setListener(clickProxy)
    }
}
