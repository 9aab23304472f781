/*
 * Serializable wrapper holding one nullable UIModel; @Keep protects it from code shrinking.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class UIMap : Serializable {
    var ui: UIModel? = null
}
