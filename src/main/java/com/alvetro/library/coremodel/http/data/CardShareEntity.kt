/*
 * Shareable card data: baby and card names, a card drawable, and reading counts held as strings.
 */
package com.alvetro.library.coremodel.http.data

import android.graphics.drawable.Drawable
import java.io.Serializable

class CardShareEntity : Serializable {
    var babyName: String? = null
    var cardName: String? = null
    var cardDrawable: Drawable? = null
    var nReadDays: String? = null
    var nRecordedBooks: String? = null
    var nReadWords: String? = null
}
