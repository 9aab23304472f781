/*
 * Serializable pair: whether the purchase button shows, and its url.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class PurchaseButton : Serializable {
    var show: Boolean? = false
    var url: String? = null
}
