/*
 * Drives the word list screen by fetching an overview and per-tab word pages from WordApi on the
 * IO dispatcher, then posting the results into inherited LiveData from the view model scope.
 * loadWords and loadTab both store the overview in selection and publish its collected and
 * incorrect counts; loadTab also publishes selection and calls onTabChanged. onTabChanged fetches
 * a tab's first 20 words once into cache, and loadMore requests the page after the last cached
 * word's text.
 */
package wordlist

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.di.ServiceHub
import app.livedata.SingleUseValue
import app.net.ApiResult
import app.words.WordBankEvents
import app.words.WordListViewModel
import api.WordApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordViewModel(private val mModel: WordBankEvents, private val wordType: String)
    : WordListViewModel(mModel, wordType) {

    override fun loadWords() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ServiceHub.instance.getService(WordApi::class.java).overview()
            }
            if (result is ApiResult.Success) {
                selection = result.body.data
                countData.value = result.body.data?.getCollected() ?: 0
                progressData.value = result.body.data?.getIncorrect() ?: 0
                // A zero collected count fires a one-shot audio event; a null selection compares
                // as null rather than 0, so it does not fire.
                if (selection?.getCollected() == 0) {
                    playAudioData.value = SingleUseValue(Unit)
                }
                mModel.logShowWordBank(currentTab, selection, wordType)
            }
        }

    }

    override fun loadTab() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ServiceHub.instance.getService(WordApi::class.java).overview()
            }
            if (result is ApiResult.Success) {
                selection = result.body.data
                selectionLiveData.value = selection
                countData.value = selection?.getCollected() ?: 0
                progressData.value = selection?.getIncorrect() ?: 0
                onTabChanged(currentTab)
                mModel.logShowWordBank(currentTab, selection, wordType)
            }
        }
    }

    override fun getPageColor(): Int = Color.parseColor("#8DE1F8")

    override fun loadMore() {
        val tab = currentTab
        val type = tabNames[tab]
        val data = cache[tab]
        // the next page starts after the last word already loaded for this tab
        val last = data?.lastOrNull()?.getText()
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // When the tab has no cached words, last is null and the request is the same one
                // onTabChanged makes for a first page.
                ServiceHub.instance.getService(WordApi::class.java).wordList(type, 20, last)
            }
            if (result is ApiResult.Success) {
                // A success with no list gets the same failure event as a failed request.
                result.body.data?.getList()?.also {
                    listData.value = SingleUseValue(it)
                } ?: run {
                    loadMoreFailedData.value = SingleUseValue(Unit)
                }
            } else {
                loadMoreFailedData.value = SingleUseValue(Unit)
            }

        }
    }

    override fun onTabChanged(index: Int) {
        // a tab's first page is fetched only once and then served from the cache
        if (cache[index] == null) {
            val type = tabNames[index]
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    ServiceHub.instance.getService(WordApi::class.java).wordList(type, 20, null)
                }
                if (result is ApiResult.Success) {
                    cache[index] = result.body.data?.getList()
                    // onTabSelected also runs on failure, so the tab still switches while its
                    // cache entry stays null and a later switch retries the fetch.
                    onTabSelected(index)
                } else {
                    onTabSelected(index)
                }
            }
        } else {
            onTabSelected(index)
        }
    }

}
