package com.alvetro.library.coremodel.http.data

class OrderListResponse:java.io.Serializable {

    /**
     * Stays null when not filled, so check it before iterating.
     */
    var orderList: List<OrderListItem>?=null

    class OrderListItem :java.io.Serializable {
        var hasGift:Boolean=false
        var id:String?=null
        var amount:Double=0.0
        var ttl:String=""
        var image:String=""
        var type:String=""
        var giftStatus:String =""
        var orderStatus:String=""
        var itemId:String=""
    }
}
