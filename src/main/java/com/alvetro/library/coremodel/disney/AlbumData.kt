/*
 * Pairs an optional list of albums with an optional total count.
 */
package com.alvetro.library.coremodel.disney

import androidx.annotation.Keep

@Keep
data class AlbumData(
    var bookAlbums: List<AlbumBean>?,
    var total: Int? = null
)
