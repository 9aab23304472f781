/*
 * Declares a ViewModel holding two private single-delivery events, one carrying no value and one
 * carrying a Boolean.
 */
package onboarding.viewmodel

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

class CodeViewModel: ViewModel() {
    private val voidEvent = SingleLiveEvent<Void>()
    private val boolEvent = SingleLiveEvent<Boolean>()
}
