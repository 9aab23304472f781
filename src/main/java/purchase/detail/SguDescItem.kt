/*
 * Wraps one SguInfo as a list item with the sguDescItem layout and view type 1, holding no other
 * state.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class SguDescItem(private val sgu: PurchaseDetailPageEntity.SguInfo) :
	BindingItem<PurchaseDetailPageEntity.SguInfo>() {

	override fun getItemLayout(): Int = LayoutIds.sguDescItem

	override fun getData(): PurchaseDetailPageEntity.SguInfo = sgu

	override fun getItemType(): Int = 1
}
