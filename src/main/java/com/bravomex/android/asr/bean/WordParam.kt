/*
 * Per-word part of an evaluation result: scores, flags, label, phoneme and the PhoneInfos for that
 * word.
 */
package com.bravomex.android.asr.bean

import java.io.Serializable

class WordParam:Serializable{
    var reachBoundary:Int = 0
    var predictedScore:Double = 0.0
    var suggestedScore:Double = 0.0
    var uumanVoice:Int = 0
    var label:String = ""
    var word:String = ""
    var phoneme:String = ""
    var phoneInfos :List<PhoneInfos> = arrayListOf()
}
