package onboarding.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Declares an empty ViewModel whose named companion object is also empty.
 */
class StubViewModel: ViewModel() {
    companion object StubCompanion {
    }
}
