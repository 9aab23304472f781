/*
 * Fetches a free album through ReadingChallengeRepository in viewModelScope and publishes its
 * books and a reading-progress label as LiveData.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvetro.library.coremodel.http.data.BookEntity
import kotlinx.coroutines.launch
import app.repository.ReadingChallengeRepository

class FreeLimitedViewModel : ViewModel() {

    private val books: MutableLiveData<List<BookEntity>> = MutableLiveData()
    private val progressText = MutableLiveData<String>("")

    fun getBooks(): MutableLiveData<List<BookEntity>> = books

    fun getProgressText(): MutableLiveData<String> = progressText

    fun requestFreeAlbum(albumId: String?) {
        viewModelScope.launch {
            val albumEntity = ReadingChallengeRepository.getFreeAlbum(albumId)
            // A null album changes neither LiveData, so earlier books and text stay; the text
            // starts empty.
            if (albumEntity != null) {
                books.value = albumEntity.books
                // For example, progress done 3 and all 10 gives "已阅读 3/10".
                progressText.value = "已阅读 ${albumEntity.progress.done}/${albumEntity.progress.all}"
            }
        }
    }
}
