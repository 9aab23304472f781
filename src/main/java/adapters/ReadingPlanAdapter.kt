package adapters

import android.view.View
import android.widget.ImageView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import com.alvetro.library.coremodel.http.data.BookEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import res.LayoutRes
import res.ViewIds

/**
 * The week's books on the reading-plan page (ReadingPlanFragment), after its header: cover, title,
 * a read mark, and the current book marked.
 */
class ReadingPlanAdapter : BaseQuickAdapter<BookEntity, BaseViewHolder>(LayoutRes.readingPlanItem) {

    fun setData(list: List<BookEntity>?) {
        setNewData(list?.toMutableList())
    }

    override fun convert(helper: BaseViewHolder, item: BookEntity) {
        helper.setText(ViewIds.planBookTitle, item.title)
        helper.getView<View>(ViewIds.planBookRead).visibility = if (item.isRead) View.VISIBLE else View.GONE
        helper.itemView.isSelected = item.isCurrent
        ImageLoaderHolder.instance.loadIntoView(
            ImageOptions(helper.getView<ImageView>(ViewIds.planBookCover), item.cover, cornerRadius = 8f)
        )
    }
}
