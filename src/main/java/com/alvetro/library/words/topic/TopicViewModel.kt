/*
 * Shared state for the topic screen, held in LiveData: the topic, its word set stats, the chosen
 * filter and the game list. requestGameData fetches game configs on the IO dispatcher and sets the
 * results back on the main thread. topicData must therefore be set before requestGameData is
 * called.
 */
package com.alvetro.library.words.topic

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

class TopicViewModel: ViewModel() {

    // 用于结束页面
    val triggerFinish = MutableLiveData<Unit>()

    val topicData = MutableLiveData<TopicData>()

    val gameItems = MutableLiveData<List<GameItemConfig>>()

    val hasGames = MutableLiveData<Boolean>()

    val wordSetInfo = MutableLiveData<ReadingStats?>()
    val filterType = MutableLiveData<Int>()

    fun triggerFinish() {
        triggerFinish.value = Unit
    }
    
    fun requestGameData() {
        viewModelScope.launch {
            val topic = topicData.value ?: return@launch
            // Without a topic or a topic id, the request is skipped.
            val topicId = topic.id ?: return@launch
            val gameConfigResponse = withContext(Dispatchers.IO) {
                val wordService = ServiceHub.instance.getService(WordApi::class.java)
                wordService.getGameConfig()
            }
            // A failed result, or one with no games, leaves gameItems and hasGames unchanged.
            if (gameConfigResponse is ApiResult.Success) {
                gameConfigResponse.body.data?.games?.apply {
                    forEach {
                        it.topicId = topicId
                        // The name is read fresh from topicData, and a null name becomes an empty
                        // string.
                        it.topicName = topicData.value?.name ?: ""
                    }
                    gameItems.value = this
                    hasGames.value = this.isNotEmpty()
                }
            }
        }

    }

}
