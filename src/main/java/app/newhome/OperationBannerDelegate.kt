/*
 * Binds an operations banner row made of a title and a RecyclerView backed by one shared
 * BannerAdapter. setEntity may run before or after a bind. It stores title and hasItems and
 * toggles the content view if one is already bound, and bindItem reapplies both values on each
 * bind. Clicks go from bannerAdapter to this object, registered in init, then through onItemClick
 * to the external listener.
 */
package app.newhome

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import banner.BannerAdapter
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import resources.DimenIds
import resources.LayoutRes
import resources.ViewIds
import ui.adapter.BaseListAdapter

class OperationBannerDelegate : BaseListAdapter<MultiItemEntity, BaseViewHolder>(), BaseQuickAdapter.OnItemClickListener {
    private var itemClickListener: ((Int, OperationBannerItemEntity) -> Unit)? = null
    /**
     * True only when the entity's contents are non-null and non-empty.
     */
    private var hasItems = false
    private var emptyView: View? = null
    private val bannerAdapter by lazy { BannerAdapter() }
    /**
     * Null when the entity or its title is null, otherwise the trimmed title.
     */
    private var title: String? = ""

    init {
        bannerAdapter.setOnItemClickListener(this)
    }

    override fun getItemLayout(): Int = LayoutRes.operationBanner
    override fun getItemViewType(): Int = 2

    override fun bindItem(holder: BaseViewHolder, item: MultiItemEntity, position: Int) {
        // A null or blank title skips setText, so the view keeps whatever text it already holds.
        title?.let { text ->
            if (text.isNotBlank()) {
                holder.setText(ViewIds.bannerTitle, text)
            }
        }
        val rv = holder.getView<RecyclerView>(ViewIds.bannerList)
        val contentView = holder.getView<View>(ViewIds.bannerContent)
        contentView.visibility = if (hasItems) View.VISIBLE else View.GONE
        // Kept so setEntity can toggle this same view without a rebind.
        emptyView = contentView
        rv.adapter = bannerAdapter
        //      添加banner间距
        addDecorationOnce(rv)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the adapter holds another item type. position is the index within the
        // banner adapter.
        val item = adapter.getItem(position) as OperationBannerItemEntity
        itemClickListener?.invoke(position, item)
    }

    fun setOnItemClickListener(listener: ((Int, OperationBannerItemEntity) -> Unit)?) {
        itemClickListener = listener
    }

    fun setEntity(entity: OperationBannerEntity?) {
        title = entity?.title?.trim()
        val contents = entity?.contents
        // Null and empty contents both hide the content view.
        if (contents == null) {
            hasItems = false
            emptyView?.visibility = View.GONE
        } else if (contents.isEmpty()) {
            hasItems = false
            emptyView?.visibility = View.GONE
        } else {
            hasItems = true
            emptyView?.visibility = View.VISIBLE
        }
        // Null contents leave the adapter's previous items in place, while an empty list is passed
        // through.
        if (contents != null) {
            bannerAdapter.setItems(contents)
        }
    }

    private fun addDecorationOnce(rv: RecyclerView) {
        // Prevents stacking a new decoration on every rebind, but only while this RecyclerView has
        // no other decoration.
        if (rv.itemDecorationCount == 0) {
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)
                    val count = parent.adapter?.itemCount ?: 0
                    // With 3 banners, positions 0 and 1 get bannerSpacing on the right and
                    // position 2 gets 0.
                    outRect.right = when (position) {
                        count - 1 -> 0  // 最后一项右边距为0
                        else -> {
                            rv.resources.getDimensionPixelSize(DimenIds.bannerSpacing)
                        }
                    }
                }
            })
        }
    }

}
