package banner

import android.widget.ImageView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import resources.LayoutRes
import resources.ViewIds

/**
 * The operation banner row of the home page (OperationBannerDelegate): one image per operation item;
 * a tap goes to the adapter's item-click listener.
 */
class BannerAdapter : BaseQuickAdapter<OperationBannerItemEntity, BaseViewHolder>(LayoutRes.operationBannerItem) {

    fun setItems(items: List<OperationBannerItemEntity>) {
        setNewData(items.toMutableList())
    }

    override fun convert(helper: BaseViewHolder, item: OperationBannerItemEntity) {
        ImageLoaderHolder.instance.loadIntoView(
            ImageOptions(helper.getView<ImageView>(ViewIds.bannerImage), item.image, cornerRadius = 12f)
        )
    }
}
