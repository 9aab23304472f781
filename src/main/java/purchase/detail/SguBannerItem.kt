/*
 * Wraps one SguInfo as a list item with the sguBannerItem layout and view type 4, holding no other
 * state.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class SguBannerItem(private val sgu: PurchaseDetailPageEntity.SguInfo) :
	BindingItem<PurchaseDetailPageEntity.SguInfo>() {

	override fun getItemLayout(): Int = LayoutIds.sguBannerItem

	override fun getData(): PurchaseDetailPageEntity.SguInfo = sgu

	override fun getItemType(): Int = 4
}
