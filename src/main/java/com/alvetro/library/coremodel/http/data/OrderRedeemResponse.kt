/*
 * A serializable record whose string fields all start as empty strings, never null.
 */
package com.alvetro.library.coremodel.http.data

class OrderRedeemResponse:java.io.Serializable {
    var id:String = ""
    var ttl:String = ""
    var pts:String = ""
    var rts:String = ""
    var image:String = ""
    var status:String = ""
    var itemId:String=""
}
