/*
 * Wraps a whole PurchaseDetailPageEntity as a list item bound to the bannerItem layout, reporting
 * view type 1.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class BannerItem(private val banner: PurchaseDetailPageEntity) :
	BindingItem<PurchaseDetailPageEntity>() {

	override fun getItemLayout(): Int = LayoutIds.bannerItem

	override fun getData(): PurchaseDetailPageEntity = banner

	override fun getItemType(): Int = 1
}
