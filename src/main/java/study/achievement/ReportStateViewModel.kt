/*
 * Shared report screen state held as LiveData. Only dismissed has an initial value (false); the
 * rest stay unset until written. Both setters use setValue and so must run on the main thread.
 */
package study.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.ReportList

class ReportStateViewModel: ViewModel() {
  val refreshing = MutableLiveData<Boolean>()
  val reportList = MutableLiveData<List<ReportList.Report>>()
  val selectedReport = MutableLiveData<ReportList.Report>()
  val shown = MutableLiveData<Boolean>()
  val weeks = MutableLiveData<Int>()
  val dismissed = MutableLiveData<Boolean>(false)

  fun dismiss() {
    dismissed.value = true
  }

  fun selectReport(report: ReportList.Report) {
    selectedReport.value = report
  }

}
