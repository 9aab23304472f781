/*
 * Holds a fixed map from route keys to RouteInfo paths, filled once when the object initializes.
 */
package account

import com.alvetro.library.coremodel.util.RouteInfo

object RouteRegistry {

    private val routes = HashMap<String, Any>()

    init {
        routes["vipPurchase"] = RouteInfo("/ggr_purchase/vippurchaseactivity")
    }

    fun getRoutes() = routes
}
