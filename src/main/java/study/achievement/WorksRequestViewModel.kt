/*
 * Loads works page by page and posts each page paired with its page number. The observer can use
 * that number to tell the first page from later ones. The page is recorded before the request, so
 * loadNextPage asks for the following page with size 10. For example, after loadWorks(0, 20),
 * loadNextPage requests page 1 with size 10. loadFailed reports true only when page 0 fails.
 */
package study.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.BookEntity
import app.di.ApiService
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.net.ApiResult

class WorksRequestViewModel: ViewModel() {
  val works = MutableLiveData<Pair<Int, List<BookEntity>>?>(null)
  val totalWorks = MutableLiveData<Int?>()
  val loadFailed = MutableLiveData<Boolean?>()

  private var currentPage = 0

  fun loadWorks(page: Int, pageSize: Int) {
    // Updated when the call is made, not when it succeeds. After page 2 fails, loadNextPage
    // therefore requests page 3.
    currentPage = page
    viewModelScope.launch {
      Dispatchers.IO
      val result = ServiceHub
          .getInstance()
          .getService(ApiService::class.java)
          .getWorks(page, pageSize)
      if (result is ApiResult.Success) {
        result.body.data?.works?.let {
          works.postValue(page to it)
        }
        // nworks is posted whenever data is present, even if works is null.
        result.body.data?.let { totalWorks.postValue(it.nworks) }
      } else {
        // A failed page 0 gives true, and any later failed page gives false. Unlike the other
        // fields, this one is written with setValue.
        loadFailed.value = page == 0
      }
    }
  }

  fun loadNextPage() {
    loadWorks(currentPage + 1, 10)
  }

  companion object {
  }
}
