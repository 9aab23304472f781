/*
 * Immutable record of a playing position: a list position, optional second and third positions,
 * and whether playback is on.
 */
package com.alvetro.library.coremodel.http.data

class ListPlaying( val pos: Int, // 列表位置和切换集合的位置
                   val subPos: Int?,
                   val isPlaying: Boolean,
                   val thirdPos: Int? = null
)
