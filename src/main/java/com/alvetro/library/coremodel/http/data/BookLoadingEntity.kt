/*
 * Nullable cover, title, time stamp and score, all unset by default.
 */
package com.alvetro.library.coremodel.http.data

class BookLoadingEntity {
    var cover: String? = null
    var title: String? = null
    var timeStamp: String? = null
    var score: Int? = null
}
