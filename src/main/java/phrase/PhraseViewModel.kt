/*
 * Backs the phrase word bank screen with a view model that fetches a phrase overview and paged
 * phrase lists from WordApi on the IO dispatcher, then publishes results through LiveData fields
 * inherited from WordListViewModel. Overview loads set selection and the collected count. Tab
 * switches fill a per-tab cache with a first page of 20, and loadMore asks for the next 20 after
 * the last cached item's text. Failed responses are ignored on overview loads but reported through
 * loadMoreFailedData when paging.
 */
package phrase

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import api.WordApi
import app.di.ServiceHub
import app.livedata.SingleUseValue
import app.net.ApiResult
import app.words.WordBankEvents
import app.words.WordListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhraseViewModel(private val mModel: WordBankEvents, private val wordType: String) :
    WordListViewModel(mModel, wordType) {
    override fun getPageColor(): Int = Color.parseColor("#8DE1F8")

    override fun loadWords() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServiceHub.instance.getService(WordApi::class.java).getPhraseOverview()
            }
            if (resp is ApiResult.Success) {
                selection = resp.body.data
                countData.value = resp.body.data?.getCollected()
                // A collected count of exactly 0 emits a one-shot playAudioData event; a null
                // selection gives null, which does not equal 0, so no event is sent.
                if (selection?.getCollected() == 0) {
                    playAudioData.value = SingleUseValue(Unit)
                }
                mModel.logShowWordBank(currentTab, selection, wordType)
            }
        }
    }

    override fun loadTab() {
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServiceHub.instance.getService(WordApi::class.java).getPhraseOverview()
            }
            if (resp is ApiResult.Success) {
                selection = resp.body.data
                // Unlike loadWords, this uses postValue, and a null selection publishes 0 rather
                // than null.
                countData.postValue(selection?.getCollected() ?: 0)
                // Once the overview arrives, the current tab is refreshed; if it is already
                // cached, no new list request is made.
                onTabChanged(currentTab)
                mModel.logShowWordBank(currentTab, selection, wordType)
            }
        }
    }

    // Loads the next page of the current tab, starting after its last cached item.
    override fun loadMore() {
        val tabName = tabNames[currentTab]
        // A missing cache entry or an empty list gives a null cursor, so the request starts from
        // the first page.
        val word = cache[currentTab]?.lastOrNull()?.getText()
        viewModelScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServiceHub.instance.getService(WordApi::class.java).getPhraseList(tabName, 20, word)
            }
            if (resp is ApiResult.Success) {
                resp.body.data?.getList()?.let {
                    listData.value = SingleUseValue(it)
                } ?: run {
                    loadMoreFailedData.value = SingleUseValue(Unit)
                }
            } else {
                loadMoreFailedData.value = SingleUseValue(Unit)
            }
        }
    }

    // Fetches the first page of a tab only when it is not cached yet.
    override fun onTabChanged(tabIndex: Int) {
        if (cache[tabIndex] == null) {
            val tabName = tabNames[tabIndex]
            viewModelScope.launch {
                val resp = withContext(Dispatchers.IO) {
                    ServiceHub.instance.getService(WordApi::class.java).getPhraseList(tabName, 20, null)
                }
                if (resp is ApiResult.Success) {
                    // A success with no data stores null, so the next switch to this tab fetches
                    // it again.
                    cache[tabIndex] = resp.body.data?.getList()
                    onTabSelected(tabIndex)
                } else {
                    // On failure the tab still switches, with no cached list.
                    onTabSelected(tabIndex)
                }
            }
        } else {
            onTabSelected(tabIndex)
        }
    }
}
