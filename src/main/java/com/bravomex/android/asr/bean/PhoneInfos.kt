/*
 * Holds per-phone results, as listed by WordParam for each word.
 */
package com.bravomex.android.asr.bean

import java.io.Serializable

class PhoneInfos : Serializable {
    var phone: String = ""
    var phoneAccuracy: Double = 0.0
    /**
     * Private setter: code outside this class can only read these two scores.
     */
    var predictedScore: Double = 0.0
        private set
    var suggestedScore: Double = 0.0
        private set
    val word: String = ""
}
