/*
 * Holds book list screen state as LiveData written with setValue, so every setter must run on the
 * main thread. contentVisible starts true and dismissed starts false. The other fields stay unset
 * until first written.
 */
package study.achievement

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.BookEntity

class BookListViewModel: ViewModel() {
  val loading = MutableLiveData<Boolean>()
  val empty = MutableLiveData<Boolean>()
  val retryVisible = MutableLiveData<Boolean>()
  val books = MutableLiveData<List<BookEntity>>()
  val contentVisible = MutableLiveData(true)
  val dismissed = MutableLiveData(false)

  fun setLoading(visible: Boolean) {
    loading.value = visible
  }
  fun setContentVisible(visible: Boolean) {
    contentVisible.value = visible
  }
  fun updateBooks(books: List<BookEntity>) {
    // Set before books so that observers of books already see a current empty flag. An empty list
    // sets empty to true.
    empty.value = books.isEmpty()
    this.books.value = books
  }

  fun dismiss() {
    dismissed.value = true
  }

}
