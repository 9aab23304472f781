package purchase

import com.alibaba.android.arouter.facade.Postcard
import router.RouteManager

/**
 * The way to the VIP purchase page: callers add its extras (purchase_web_url, source, to, ...)
 * and navigate.
 */
object PurchaseRouter {
    fun route(): Postcard = RouteManager.getInstance().build("/ggr_purchase/vippurchaseactivity")
}
