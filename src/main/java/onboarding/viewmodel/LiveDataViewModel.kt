/*
 * Exposes one mutable, observable user profile holder that callers read and write directly.
 */
package onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import user.User as UserProfile

class LiveDataViewModel: ViewModel() {
    val liveData = MutableLiveData<UserProfile>()
}
