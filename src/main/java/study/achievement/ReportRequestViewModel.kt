/*
 * Loads the report list in viewModelScope and publishes the results with postValue. A non-empty
 * list goes to reports. An empty list or a failed result sets empty to true instead. totalWeeks is
 * posted on every success, even when it is null.
 */
package study.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.ReportList
import app.di.ApiService
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.net.ApiResult

class ReportRequestViewModel : ViewModel() {
  val reports = MutableLiveData<List<ReportList.Report>?>()
  val empty = MutableLiveData<Boolean>()
  val totalWeeks = MutableLiveData<Int?>()

  fun loadReports() {
    viewModelScope.launch {
      Dispatchers.IO
      val result = ServiceHub
          .getInstance()
          .getService(ApiService::class.java)
          .getReportList()
      if (result is ApiResult.Success) {
        // If data or reports is null, neither reports nor empty is posted, so observers keep their
        // previous values.
        result.body.data?.reports?.let {
          if (it.isEmpty()) empty.postValue(true) else reports.postValue(it)
        }
        totalWeeks.postValue(result.body.data?.totalWeeks)
      } else {
        empty.postValue(true)
      }
    }
  }


}
