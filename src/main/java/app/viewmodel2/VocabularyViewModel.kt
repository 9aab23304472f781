/*
 * Fetches the words-home data on the IO dispatcher through the WordApi service and publishes the
 * entity to wordsHome on the main thread. On success it also fills info with the collected counts.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WordApi
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.library.words.model.entity.WordsHomeEntity
import home.HomePersonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VocabularyViewModel : ViewModel() {
    val wordsHome = MutableLiveData<WordsHomeEntity?>()
    var info: HomePersonData? = null
    
    /**
     * 请求词汇数据
     */
    fun requestVocabularyData() {
        viewModelScope.launch {
            val wordsHomeEntity = withContext(Dispatchers.IO) {
                var bean: WordsHomeEntity? = null
                val result = ServiceHub.instance.getService(WordApi::class.java).wordsHome()
                // A non-success result or null data makes the block yield null. wordsHome then
                // gets null and info keeps its old value.
                if (result is ApiResult.Success) {
                    val data = result.body.data
                    data?.let {
                        val personData = HomePersonData()
                        // For example, 3 sets and 120 words collected give progress 3 and position
                        // 120.
                        personData.progress = data.nWordSetsCollected
                        personData.position = data.nWordsCollected
                        // info is set before wordsHome changes, so observers of wordsHome can read
                        // it.
                        info = personData
                        bean = it
                    }
                }
                bean
            }
            wordsHome.value = wordsHomeEntity
        }
    }
}
