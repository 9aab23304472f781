package adapter

import android.view.ViewGroup
import app.newhome.NewHomeLottieDelegate
import app.newhome.NewHomeTabDelegate
import app.newhome.OperationBannerDelegate
import com.alvetro.library.module_operationcenter.OperationBannerEntity
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The home page's list (NewHomeFragment): the entrances header, the operation banner and the
 * reading-plan / vocabulary tabs, one row each, drawn by their delegates (the delegate's view type
 * picks the row, its getItemLayout() names the row's layout).
 */
class BannerAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    private val lottieDelegate = NewHomeLottieDelegate()
    private val bannerDelegate = OperationBannerDelegate()
    private val tabDelegate = NewHomeTabDelegate()
    private val delegates = listOf(lottieDelegate, bannerDelegate, tabDelegate)

    init {
        delegates.forEach { delegate ->
            addItemType(delegate.getItemViewType(), delegate.getItemLayout())
            addData(MultiItemEntity { delegate.getItemViewType() })
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        delegates.forEach { it.context = parent.context }
        return super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        delegates.first { it.getItemViewType() == item.itemType }.bindItem(helper, item, helper.layoutPosition)
    }

    fun setItemChildClickListener(listener: BaseQuickAdapter.OnItemChildClickListener) {
        setOnItemChildClickListener(listener)
    }

    fun setBannerListener(listener: (Int, OperationBannerItemEntity) -> Unit) {
        bannerDelegate.setOnItemClickListener(listener)
    }

    /** A tab tapped in the tab row. */
    fun selectItem(tabId: Int, playSound: Boolean) {
        tabDelegate.selectTab(tabId, playSound)
    }

    fun setSelectedId(tabId: Int) {
        tabDelegate.selectTab(tabId)
    }

    /** New coins: the card-game entrance plays its animation. */
    fun setAnimationVisible(visible: Boolean) {
        lottieDelegate.setAnimationVisible(visible)
    }

    /** The album (Disney) entrance of the header. */
    fun setAlbumEntranceVisible(visible: Boolean) {
        lottieDelegate.setBottomVisible(visible)
    }

    fun setBannerEntity(banner: OperationBannerEntity?) {
        bannerDelegate.setEntity(banner)
        notifyItemChanged(delegates.indexOf(bannerDelegate))
    }

    fun setWeeklyScheduleSync(sync: Boolean) {
        tabDelegate.setCollapsed(sync)
    }

}
