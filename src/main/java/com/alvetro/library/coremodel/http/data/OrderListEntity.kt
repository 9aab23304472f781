/*
 * Holds a response code and a nullable list of entries, each with a nested item, and hasData tells
 * callers whether any entries came back.
 */
package com.alvetro.library.coremodel.http.data

open class OrderListEntity {
    var code: Int = 0
    private var data: List<DataBean>? = null

    fun getData(): List<DataBean>? {
        return data
    }

    fun setData(data: List<DataBean>) {
        this.data = data
    }

    fun hasData(): Boolean {
        // A null list and an empty list both give false, so callers need only this check before
        // reading getData.
        return data?.isNotEmpty() == true
    }

    class DataBean {
        var cts: String? = null
        var item: ItemBean? = null
        var oid: String? = null

        class ItemBean {
            var _id: String? = null
            var price: String? = null
            var thmb: String? = null
            var ttl: String? = null
        }
    }
}
