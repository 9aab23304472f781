/*
 * Turns two silence flags into a stop decision, where all-mute takes priority over mute and
 * neither flag yields null.
 */
package com.bravomex.android.asr.utils

abstract class RecordStopDetector : IConditionDetector {

    fun detectStop(muteCondition: Boolean, allMute: Boolean): StopResult? {
        // Checked first, so when both flags are true the result is allmute.
        if (allMute) {
            return StopResult(IConditionDetector.StopRecordType.allmute, allMute)
        } else if (muteCondition) {
            return StopResult(IConditionDetector.StopRecordType.mute, muteCondition)
        }
        return null
    }

    data class StopResult(val type: IConditionDetector.StopRecordType, val condition: Boolean) {
        override fun toString(): String {
            return "ReturnObj(type=$type, condition=$condition)"
        }
    }

}
