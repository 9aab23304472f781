/*
 * Wraps one SguInfo as a list item with the sguCardItem layout and view type 3, holding no other
 * state.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class SguCardItem(private val sgu: PurchaseDetailPageEntity.SguInfo) :
	BindingItem<PurchaseDetailPageEntity.SguInfo>() {

	override fun getItemLayout(): Int = LayoutIds.sguCardItem

	override fun getData(): PurchaseDetailPageEntity.SguInfo = sgu

	override fun getItemType(): Int = 3
}
