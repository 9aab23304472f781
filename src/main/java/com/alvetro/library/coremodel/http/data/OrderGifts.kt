/*
 * Pairs an item id and a text with an optional list of Gift objects, which stays null until set.
 */
package com.alvetro.library.coremodel.http.data

class OrderGifts {
    var itemId: String = ""

    var text: String = ""
    var gifts: List<Gift>? = null
}
