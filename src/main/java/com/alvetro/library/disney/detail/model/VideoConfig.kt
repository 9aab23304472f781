/*
 * A sub-lesson's video url and subtitles, both nullable strings.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class VideoConfig: Serializable {
    var url: String? = null
    var subtitles: String? = null
}
