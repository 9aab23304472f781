/*
 * One unit of sub-lessons; subs is transient, filled by initGroupList and skipped by Java
 * serialization.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class GroupModel: Serializable {
    var desc: String? = null
    var id: String? = null
    var name: String? = null
    var type: String? = null
    @Transient
    var subs: MutableList<DisneySubLesson> = mutableListOf()
}
