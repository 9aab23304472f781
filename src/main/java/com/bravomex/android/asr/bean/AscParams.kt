/*
 * Holds one evaluation result as a Serializable bean: mode, reference text, session and sequence
 * ids, several scores and flags, and a per-word breakdown in words.
 */
package com.bravomex.android.asr.bean

import java.io.Serializable

class AscParams: Serializable {
    var mode: String = ""
    var refText: String = ""
    var sessionId: String = ""
    var realScore: Double = 0.0
    var suggestedScore: Double = 0.0
    var humanVoice: Int = 0
    var reachBoundary: Int = 0
    var seqId: Int = 0
    var tag: String = ""
    var version: String = ""
    var displayScore: Double = 0.0
    var words: List<WordParam> = arrayListOf()
}
