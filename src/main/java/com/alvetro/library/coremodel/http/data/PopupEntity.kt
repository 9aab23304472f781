/*
 * A serializable list of popups, each with an id, image, target, uptime and downtime, all
 * nullable.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class PopupEntity : Serializable {
    var popup: ArrayList<Popup>? = null

    class Popup : Serializable {
        var _id: String? = null
        var image: String? = null
        var target: String? = null
        var uptime: String? = null
        var downtime: String? = null
    }
}
