/*
 * Wraps one SguInfo as a list item with the sguTitleItem layout and view type 2, holding no other
 * state.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class SguTitleItem(private val sgu: PurchaseDetailPageEntity.SguInfo) :
	BindingItem<PurchaseDetailPageEntity.SguInfo>() {

	override fun getItemLayout(): Int = LayoutIds.sguTitleItem

	override fun getData(): PurchaseDetailPageEntity.SguInfo = sgu

	override fun getItemType(): Int = 2

}
