/*
 * Wraps one DetailImage of a PurchaseDetailPageEntity as a list item with the detailImageItem
 * layout and view type 0.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class DetailImageItem(private val imgs: PurchaseDetailPageEntity.DetailImage) :
	BindingItem<PurchaseDetailPageEntity.DetailImage>() {

	override fun getItemLayout(): Int = LayoutIds.detailImageItem

	override fun getData(): PurchaseDetailPageEntity.DetailImage = imgs

	override fun getItemType(): Int = 0

}
