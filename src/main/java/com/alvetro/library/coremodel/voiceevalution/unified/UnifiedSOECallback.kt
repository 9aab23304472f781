/*
 * Receives evaluation results, errors and decibel levels, where isEnd marks the last frame.
 */
package com.alvetro.library.coremodel.voiceevalution.unified

interface UnifiedSOECallback {
    fun onEvaluationSuccess(resp: UnifiedSOEResponse, isEnd: Boolean)
    fun onError(message: String, isEnd: Boolean)
    fun onDecibelValue(decibel: Double)
}
