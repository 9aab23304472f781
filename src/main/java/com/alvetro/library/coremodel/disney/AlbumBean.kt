/*
 * Keep-annotated, mutable album record: every field is nullable, the numeric fields default to 0
 * and the text fields to null.
 */
package com.alvetro.library.coremodel.disney

import androidx.annotation.Keep

@Keep
data class AlbumBean(
        var albumId: String? = null,
        var albumType: String? = null,
        var channel: Int? = 0,
        var config: String? = null,
        var desc: String? = null,
        var possessed: Int? = 0,
        var bundleId: String? = null,
        var thumb: String? = null,
        var title: String? = null,
        var total: Int? = 0
)
