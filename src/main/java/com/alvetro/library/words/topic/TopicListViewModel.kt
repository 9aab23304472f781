/*
 * Loads a topic's word overview and word pages from WordApi through ServiceHub, running each
 * request on Dispatchers.IO inside viewModelScope and posting the results to the base class's
 * LiveData. loadTab fetches the overview, stamps it with the topic's id and name, updates the
 * counts and the parent TopicViewModel's topicData, then calls onTabChanged for the current tab.
 * onTabChanged fetches a tab's first page only when cache has no entry for it, and loadMore
 * continues from the text of the tab's last cached item. Failed requests are dropped silently
 * everywhere except loadMore, which reports them through loadMoreFailedData.
 */
package com.alvetro.library.words.topic

import androidx.lifecycle.viewModelScope
import api.WordApi
import com.alvetro.library.words.model.entity.TopicOverviewEntity
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleUseValue
import app.net.ApiResult
import app.words.WordBankEvents
import app.words.WordListViewModel

class TopicListViewModel(
        val topicData: TopicData,
        private val mModel: WordBankEvents,
        private val wordType: String,
        private val activityViewModel: TopicViewModel
) : WordListViewModel(mModel, wordType) {

    override fun getPageColor(): Int = topicData.bgColor


    override fun loadMore() {
        val tab = currentTab
        val name = tabNames[tab]
        // The paging cursor is null when the tab has no cache or an empty list, which makes this
        // the same request as onTabChanged's first-page fetch.
        val lastId = cache[tab]?.lastOrNull()?.getText()
        viewModelScope.launch {
            when (
                    val result =
                            withContext(Dispatchers.IO) {
                                ServiceHub.instance.getService(WordApi::class.java)
                                        .getWords(topicData.id, name, 20, lastId)
                            }) {
                is ApiResult.Success -> {
                    // A success with no list is handled like a failure and fires loadMoreFailedData instead
                    // of listData.
                    result.body.data?.getList()?.let {
                        listData.value = SingleUseValue(it)
                    } ?: run { loadMoreFailedData.value = SingleUseValue(Unit) }
                }
                else -> {
                    loadMoreFailedData.value = SingleUseValue(Unit)
                }
            }
        }
    }

    override fun onTabChanged(tab: Int) {
        // A tab is fetched only once it has no cache entry, asking for its first 20 words.
        if (cache[tab] == null) {
            val type = tabNames[tab]
            viewModelScope.launch {
                when (
                        val result =
                                withContext(Dispatchers.IO) {
                                    ServiceHub.instance.getService(WordApi::class.java)
                                            .getWords(topicData.id, type, 20, null)
                                }) {
                    is ApiResult.Success -> {
                        // A success without a list stores null, so the next visit to this tab
                        // fetches again; a failure leaves the entry unset.
                        cache[tab] = result.body.data?.getList()
                    }
                    else -> {}
                }
                // This runs whether or not the request succeeded, so the tab is always selected.
                onTabSelected(tab)
            }
        } else {
            onTabSelected(tab)
        }
    }

    override fun loadWords() {
        viewModelScope.launch {
            when (val result =
                    withContext(Dispatchers.IO) {
                        ServiceHub.instance.getService(WordApi::class.java).getOverview(topicData.id)
                    }) {
                is ApiResult.Success -> {
                    // Unlike loadTab, this refreshes only the counts; it does not update
                    // selectionLiveData, autoPlay or the tab.
                    selection = result.body.data
                    countData.value = result.body.data?.getCollected() ?: 0
                    progressData.value = result.body.data?.getIncorrect() ?: 0

                    // apply changes the existing object in place, and reassigning it notifies
                    // observers; when the value is null, null is set again.
                    activityViewModel.topicData.value =
                            activityViewModel.topicData.value.apply {
                                this?.notMastered = selection?.getCollected() ?: 0
                                this?.all = selection?.getAll() ?: 0
                            }
                    mModel.logShowWordBank(currentTab, selection, wordType)
                }
                else -> {}
            }
        }
    }

    override fun loadTab() {
        viewModelScope.launch {
            when (val result =
                    withContext(Dispatchers.IO) {
                        ServiceHub.instance.getService(WordApi::class.java).getOverview(topicData.id)
                    }) {
                is ApiResult.Success -> {
                    selection = result.body.data

                    // Copy the topic's id and name into the overview
                    selection.apply {
                        // An overview of another type skips the id and name copy and leaves
                        // autoPlay unchanged.
                        this as? TopicOverviewEntity ?: return@apply
                        this.setPackageId(topicData.id)
                        this.setPackageName(topicData.name)
                        // Auto play only when a recommendation is present
                        autoPlay.value = this.getRecommendId().isNullOrBlank().not()
                    }
                    selectionLiveData.value = selection
                    countData.value = selection?.getCollected() ?: 0
                    progressData.value = selection?.getIncorrect() ?: 0

                    activityViewModel.topicData.value =
                            activityViewModel.topicData.value.apply {
                                this?.notMastered = selection?.getCollected() ?: 0
                                this?.all = selection?.getAll() ?: 0
                            }


                    // Audio plays only when the collected count is exactly 0; a null selection
                    // compares as null, so it does not play.
                    if (selection?.getCollected() == 0) {
                        playAudioData.value = SingleUseValue(Unit)
                    }
                    // The current tab is loaded only after the overview and counts are set.
                    onTabChanged(currentTab)
                    mModel.logShowWordBank(currentTab, selection, wordType)
                }
                else -> {}
            }
        }
    }
}
