/*
 * Wraps a whole PurchaseDetailPageEntity as a list item with the pageItem layout and view type 3.
 */
package purchase.detail

import generated.LayoutIds
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity

class PageItem(private val sgu: PurchaseDetailPageEntity) :
	BindingItem<PurchaseDetailPageEntity>() {

	override fun getItemLayout(): Int = LayoutIds.pageItem

	override fun getData(): PurchaseDetailPageEntity = sgu

	override fun getItemType(): Int = 3
}
