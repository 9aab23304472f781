/*
 * Serializable holder for one core word entry; every field is a nullable string defaulting to
 * null.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CoreWords: Serializable {
    var audio: String? = null
    var chntext: String? = null
    var id: String? = null
    var image: String? = null
    var part: String? = null
    var text: String? = null
}
