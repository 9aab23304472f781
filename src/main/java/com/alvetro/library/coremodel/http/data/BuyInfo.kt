/*
 * Serializable holder of a read-only charge string that starts null.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BuyInfo : Serializable {
    val charge: String? = null
}
