/*
 * Loads the user's check-in campaigns from ReadingChallengeRepository and exposes the list and a
 * numeric load status as read-only LiveData. loadUserCampaigns sets status 1 at once, then inside
 * viewModelScope stores the result and moves the status to 2, 4 or 3.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.sign.bean.resp.CheckInInfo
import kotlinx.coroutines.launch
import app.net.ApiResult
import app.repository.ReadingChallengeRepository

class CheckInViewModel : ViewModel() {

    companion object

    private val campaigns: MutableLiveData<ArrayList<CheckInInfo>> = MutableLiveData()
    private val status: MutableLiveData<Int> = MutableLiveData()

    fun getCampaigns(): LiveData<ArrayList<CheckInInfo>> = campaigns

    fun getStatus(): LiveData<Int> = status

    private fun setStatus(value: Int) {
        status.value = value
    }

    // Status: 1 requesting, 2 data loaded, 3 request failed, 4 no data
    fun loadUserCampaigns() {
        setStatus(1)
        viewModelScope.launch {
            val result = ReadingChallengeRepository.getUserCampaigns()
            if (result is ApiResult.Success) {
                campaigns.value = result.body?.data
                // Success with a null or empty list counts as no data (4). The list is still
                // assigned first, so observers may receive null.
                val newStatus = if (result.body?.data.isNullOrEmpty()) {
                    4
                } else {
                    2
                }
                setStatus(newStatus)
            } else {
                setStatus(3)
            }
        }
    }
}
