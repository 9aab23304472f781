/*
 * Holds two nullable counts, all and done, both defaulting to zero.
 */
package com.alvetro.library.coremodel.disney

import androidx.annotation.Keep

@Keep
data class AlbumProgressBean(
    var all: Int? = 0,
    var done: Int? = 0
)
