package purchase

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The VIP purchase page's route. Callers add the page's extras (purchase_web_url, source) and
 * navigate.
 */
object PurchaseRouter {
    const val PATH = "/ggr_purchase/vippurchaseactivity"

    fun route(): Postcard = ARouter.getInstance().build(PATH)
}
