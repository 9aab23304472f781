/*
 * Holds album data; uiModel is transient, so Java serialization drops it and leaves it null.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class AlbumInfo: Serializable {
    var all: Int? = null
    var id: String? = null
    var ttl: String? = null
    var ui: String? = null
    @Transient
    var uiModel: UIModel? = null
}
