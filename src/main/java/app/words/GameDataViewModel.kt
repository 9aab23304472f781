/*
 * Fetches the game list from the word service off the main thread and publishes it through
 * LiveData. Only requestGameData writes gameItems and hasData.
 */
package app.words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WordApi
import app.di.ServiceHub
import app.net.ApiResult
import app.stats2.ReadingStats
import com.alvetro.library.words.model.entity.GameItemConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameDataViewModel : ViewModel() {
    companion object {
        val TAG = "MyWord"
    }

    val gameItems = MutableLiveData<List<GameItemConfig>?>()
    val hasData = MutableLiveData<Boolean>()
    val currentSelection = MutableLiveData<ReadingStats>()
    val currentIndex = MutableLiveData<Int>()

    fun requestGameData() {
        viewModelScope.launch {
            // The service call runs on the IO dispatcher. The result comes back to the launching
            // coroutine on the main dispatcher, where LiveData values may be set directly.
            val result = withContext(Dispatchers.IO) {
                ServiceHub.getInstance().getService(WordApi::class.java).loadGameList()
            }
            when (result) {
                is ApiResult.Success -> {
                    // Only a success with a non-null data body updates state. Failures and a null
                    // body leave gameItems and hasData as they were.
                    result.body.data?.apply {
                        gameItems.value = games.apply {
                            // Every item gets TAG as both topicId and topicName before the list is
                            // published.
                            forEach { it.topicId = TAG; it.topicName = TAG }
                        }
                        // An empty list gives false here, while gameItems still receives that
                        // empty list.
                        hasData.value = !games.isNullOrEmpty()
                    }
                }
                else -> {
                }
            }
        }
    }

}
