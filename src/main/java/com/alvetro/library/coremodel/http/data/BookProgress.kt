/*
 * Serializable reading result with coins, scores, error audios and words, and read counts;
 * isNewRecord compares score with bestScore.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BookProgress: Serializable {
    var coin: Int? = null
    /** 当前作品依赖的课程错误语音 **/
    var audios: ArrayList<String>? = null
    /** 当前作品依赖的课程错误卡片 **/
    var words: ArrayList<WordResEntity>? = null
    /** 真实评分 **/
    var realScore: Int? = null
    /** 评分 **/
    var score: Int? = null
    /** 最高评分 **/
    var bestScore: Int? = null
    /** 累计天数 **/
    var nReadDays = 0
    /** 朗读数 **/
    var nRecordedBooks = 0
    /** 分享获得金币数量 **/
    var shareCoin: String? = null
    /**
     * 判断是否到达单次分享金币最大量
     */
    var shareReachLimit = false
    var check: Boolean = false
    var alertCoin: Boolean = false
    /** 封面图 **/
    var cover: String? = null
    /** 作品名字 **/
    var title: String? = null
    /** 是否是自主录音 **/
    var isSelf: Boolean? = null

    /**
     * True only when both scores are set and score is strictly greater, e.g. score 90 with
     * bestScore 85 gives true, while equal scores or a missing bestScore give false.
     */
    fun isNewRecord() : Boolean {
        return bestScore != null && score != null && (score ?: 0) > (bestScore ?: 0)
    }
}
