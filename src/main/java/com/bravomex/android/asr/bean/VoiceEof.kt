/*
 * Message body whose only field defaults to the voice-eof recognize type.
 */
package com.bravomex.android.asr.bean

import androidx.annotation.Keep

@Keep
data class VoiceEof(
        var recognizeType : String = "voice-eof"
)
