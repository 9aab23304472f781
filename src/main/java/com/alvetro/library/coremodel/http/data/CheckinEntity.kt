package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * The baby's daily check-in: its state (unactivated, unchecked, checked, succeeded, rewarded,
 * failed), the days checked in so far, whether today is checked, the valid period and the day it
 * succeeded or failed (UTC ISO times).
 */
class CheckinEntity : Serializable {
    var state: String = ""
    var nCheckins: Int = 0
    var isChecked: Boolean = false
    var beginTime: String = ""
    var endTime: String = ""
    var succeedTime: String = ""
    var failTime: String = ""
}
