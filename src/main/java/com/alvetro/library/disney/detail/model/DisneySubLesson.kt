/*
 * Holds one sub-lesson's data; status 1 means completed and 2 means locked, and the transient
 * index and current are set by initGroupList, not serialized.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DisneySubLesson: Serializable {
    var isVideo: Boolean? = false
    var group: String? = null
    var id: String? = null
    var name: String? = null
    var pkg: String? = null
    var score: Int? = null  //分数评估值
    var status: Int? = 0  //课时状态，0-解锁，1-已完成，2-未解锁
    var thumb: String? = null
    var type: String? = null
    var videoConfig: VideoConfig? = null

    /**
     * Position in the full subLessons list, not within its group.
     */
    @Transient
    var index: Int = 0

    @Transient
    var current: Boolean = false

    //1-已完成，
    fun isCompleted(): Boolean {
        return status == 1
    }

    //2-未解锁
    fun isLocked(): Boolean {
        return status == 2
    }
}
