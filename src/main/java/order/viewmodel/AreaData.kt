/*
 * Mutable holder for an address's province, city, district and area, all nullable.
 */
package order.viewmodel

data class AreaData(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var area: String? = null
)
