/*
 * Runs a paged word-detail screen over a list of the user's saved items. setData must be called
 * first: it supplies the list and a filter index. After that, each onPageSelect either shows a
 * cached detail or fetches one, then auto-plays its word audio, reports the view and, on the last
 * page, fetches the next batch of items. LiveData fields expose the prev/next buttons, the audio
 * play state and single-use events for the view. playState is shared by word and sentence
 * playback, and a null subPos marks word audio.
 */
package app.phrase

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.WordApi
import app.audio3.MediaPlayerController
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.RelatedBookEntity
import com.alvetro.library.words.model.entity.RelatedBooksEntity
import com.alvetro.library.words.model.entity.WordDetailEntity
import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity
import detail.RelatedBooksViewModel
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleUseValue
import app.log.Logger
import app.net.ApiResult
import app.util6.AppContext
import app.util6.ToastUtils
import words.R
import common.WordsViewUtils

class PhraseDetailViewModel : RelatedBooksViewModel() {
    private var currentItem: PersonItemEntity? = null
    /**
     * Set by setData and used as an index into filterTypes, so it must be 0, 1 or 2; the value 2
     * also turns off paging on the cached-detail path.
     */
    private var startIndex: Int = 0
    private var currentIndex: Int = 0
    private var isLoading: Boolean = false
    /**
     * Set once a page request returns an empty list; nothing resets it afterwards, so paging stops
     * for the life of this view model.
     */
    private var isReachedEnd: Boolean = false
    private val filterTypes = listOf(
        "collected",
        "notMastered",
        "all"
    )
    private val tracker: WordSentenceAudioTracker = WordSentenceAudioTracker()

    private var items = ArrayList<PersonItemEntity>()
    /**
     * Keyed by item id; onPageSelect and loadDetailsPanel read from it, so a page seen again needs
     * no network call.
     */
    val wordDetailCache = HashMap<String, WordDetailEntity>()
    /**
     * Is 0 only until the first onPageSelect after setData, and -1 after that, so only the first
     * detail report carries 0.
     */
    private var pendingPageIndex = -1

    val hasPrevious = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
    val playState = MutableLiveData<ListPlaying>()
    val pageResetEvent = MutableLiveData<SingleUseValue<Unit>>()
    val scrollEvent = MutableLiveData<SingleUseValue<Int>>()
    val pageChangeEvent = MutableLiveData<SingleUseValue<Int>>()
    val relatedBookEvent = MutableLiveData<SingleUseValue<RelatedBookEntity>>()
    val hasRelatedBooks = MutableLiveData<Boolean>(false)

    override fun getSourceTag(): String = "WordSet"

    /**
     * Fetches up to 20 more items that follow the last item's text, using the current filter type.
     * Callers only reach this when the index is items.size - 1, so items is not empty here and
     * last() cannot throw.
     */
    private fun loadMore() {
        isLoading = true
        val last = items.last()
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO){
                val filterType = filterTypes[startIndex]
                ServiceHub.getLazyInstance()
                    .getService(WordApi::class.java)
                    .getPersonPhraseList(filterType, 20, last.getText())
            }
            if (response is ApiResult.Success) {
                val list = response.body.data?.getList()
                Logger.debug("wodsdetail", "[loadMore success]")
                isLoading = false
                if (list != null) {
                    if (list.isEmpty()) {
                        this@PhraseDetailViewModel.isReachedEnd = true
                    } else {
                        // items is the same list object handed to setData, so the caller's list
                        // grows too.
                        items.addAll(list)
                        // With 5 items and currentIndex 4, hasNext was false; once 20 more are
                        // added the size is 25, so updatePageButtons turns hasNext back on.
                        pageResetEvent.value = SingleUseValue(Unit)
                        updatePageButtons()
                    }
                } else {
                    isLoading = false
                }
            } else {
                // Resetting the flag on failure lets the next selection of the last page try
                // again.
                isLoading = false
            }
        }
    }

    private fun playWord(detail: WordDetailEntity?, index: Int) {
        if (detail == null) return
        val origAudio = detail.origAudio
        if (origAudio != null) {
            // A null subPos marks this as word audio, which is what onWordPlay checks. Both
            // listeners reset isPlaying for the same index.
            playState.value = ListPlaying(index, null, true)
            GlobeMediaPlayer.getInstance().playUrl(origAudio)
            GlobeMediaPlayer.getInstance()
                .setListeners(MediaPlayerController.CompletionListener { playState.value = ListPlaying(index, null, false) },
                    MediaPlayerController.ErrorListener { playState.value = ListPlaying(index, null, false) })
        }
    }

    private fun requestWordSetDetail(id: String, index: Int) {
        // Captured before launch because onPageSelect sets pendingPageIndex to -1 right after
        // calling this.
        val pageIndex = pendingPageIndex
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO){
                ServiceHub.getLazyInstance().getService(WordApi::class.java)
                    .getWordDetail(id)
            }
            if (response is ApiResult.Success) {
                val wordDetailEntity = response.body.data
                if (wordDetailEntity != null) {
                    wordDetailCache[id] = wordDetailEntity
                    playWordIfAllowed(wordDetailEntity, index)
                    tracker.reportWordDetail(
                        startIndex, pageIndex, wordDetailEntity,
                        getSourceTag(),
                        "MyWordSet",
                        "MyWordSet"
                    )
                    // Repeats the last-page paging check from onPageSelect, now that the detail
                    // has arrived asynchronously.
                    if (!this@PhraseDetailViewModel.isReachedEnd
                        && !this@PhraseDetailViewModel.isLoading
                        && index == this@PhraseDetailViewModel.items.size - 1
                    ) {
                        loadMore()
                    }
                    hasRelatedBooks.value = !wordDetailEntity.relatedBooks.isNullOrEmpty()
                }
            }
        }
    }
    private fun updatePageButtons() {
        // Example: with 3 items, index 0 gives (false, true) and index 2 gives (true, false); a
        // single item gives (false, false).
        hasPrevious.value = currentIndex != 0
        hasNext.value = currentIndex != items.size - 1
    }

    private fun playWordIfAllowed(detail: WordDetailEntity, index: Int) {
        // A null value counts as not showing, so audio plays until the related-books panel is
        // known to be open.
        if (relatedBooksShowing().value != true) {
            playWord(detail, index)
        }
    }

    private fun pausePlayback() {
        val currentState = playState.value
        if (currentState != null && currentState.isPlaying) {
            // Releases the shared player but keeps pos, subPos and thirdPos, so the view can still
            // tell which row was last active.
            GlobeMediaPlayer.getInstance().release()
            playState.value = ListPlaying(
                currentState.pos,
                currentState.subPos,
                false,
                currentState.thirdPos
            )
        }
    }

    /**
     * Changes currentIndex before emitting, with no bounds check; the hasPrevious and hasNext
     * buttons are what keep it within range.
     */
    fun prevPage() {
        pageChangeEvent.value = SingleUseValue((--currentIndex))
    }

    fun nextPage() {
        pageChangeEvent.value = SingleUseValue(++currentIndex)
    }

    fun pauseAudio() {
        pausePlayback()
    }

    fun onPageSelect(index: Int) {
        Logger.debug("wodsdetail", "[onPageSelect] pos=%s", index)
        this.currentIndex = index
        // Throws if index is outside items, so setData must already have supplied a list that
        // covers it.
        this.currentItem = items.get(index)
        updatePageButtons()
        val value = this.currentItem?.getId()
        if (value != null) {
            val cachedDetail = wordDetailCache[value]
            if (cachedDetail != null) {
                // 如果是有缓存的情况, 就直接播放单词音频, 如果没有, 放到方法内播放.
                playWordIfAllowed(cachedDetail, index)
                tracker.reportWordDetail(
                    this.startIndex, this.pendingPageIndex, cachedDetail,
                    getSourceTag(),
                    "MyWordSet",
                    "MyWordSet"
                )
                // The 2 ("all" in filterTypes) skips paging on this cached path.
                if (this.startIndex != 2 &&
                    !isReachedEnd &&
                    !isLoading &&
                    index == items.size - 1) {
                    loadMore();
                }
                hasRelatedBooks.value = !cachedDetail.relatedBooks.isNullOrEmpty()
            } else {
                requestWordSetDetail(value, index)
            }
        }
        // Runs after both branches, so any later report sends -1.
        pendingPageIndex = -1
    }

    fun onWordPlay(position: Int, detail: WordDetailEntity?) {
        val currentState = playState.value
        // Skips only when the word audio at this same position is already playing. If a sentence
        // is playing at that position (non-null subPos), the word plays and replaces it.
        if (currentState == null
            || !currentState.isPlaying
            || currentState.pos != position
            || currentState.subPos != null) {
            playWord(detail, position)
            tracker.reportClick(detail?.id, getSourceTag())
        }
    }

    fun onRelatedBookClick(item: RelatedBookEntity) {
        pausePlayback()
        // Only books that are neither expired nor locked emit the navigation event; any other book
        // shows a toast.
        if (!item.isExpired() && !item.isLocked()) {
            relatedBookEvent.value = SingleUseValue(item)
            WordsViewUtils.reportBookClick(
                item,
                "AssociatedBook",
                getSourceTag()
            )
        } else {
            ToastUtils.showToast(AppContext.context.getString(R.string.related_book_unavailable))
        }
    }

    /**
     * Posts the dialog event and the report even when no page has been selected yet; books are
     * filled only when the current item's detail is already in the cache.
     */
    fun loadDetailsPanel() {
        pausePlayback()
        dialogEvent.value = SingleUseValue(getSourceTag())
        tracker.reportDetailClick(
            this.startIndex,
            this.currentItem,
            getSourceTag()
        )
        val itemId = this.currentItem?.getId() ?: return
        val detailEntity = wordDetailCache[itemId]
        if (detailEntity != null) {
            val matchedBooks = detailEntity.relatedBooks
            if (matchedBooks != null) {
                books.value = RelatedBooksEntity(matchedBooks)
            }
        }
    }

    fun playSentence(position: Int, subPos: Int, thirdPos: Int, entity: WordsDetailSentenceEntity) {
        val currentState = playState.value
        // Playing the same sentence again is ignored only while it is still playing. Any
        // difference in position, subPos or thirdPos restarts playback.
        if (currentState != null && currentState.isPlaying
            && currentState.pos == position
            && currentState.subPos == subPos
            && currentState.thirdPos == thirdPos) {
            return
        }

        val audioUrl: String? = entity.audio

        if (audioUrl != null) {
            playState.value = ListPlaying(position, subPos, true, thirdPos)
            GlobeMediaPlayer.getInstance().playUrl(audioUrl)
            GlobeMediaPlayer.getInstance().setCompleteListener(object : MediaPlayerController.CompletionListener {
                override fun onComplete() {
                    playState.value = ListPlaying(position, subPos, false, thirdPos)
                }
            })
            GlobeMediaPlayer.getInstance().setErrorListener(object : MediaPlayerController.ErrorListener {
                override fun onError(errCode: Int) {
                    playState.value = ListPlaying(position, subPos, false, thirdPos)
                }
            })
        }
        // Reported even when the sentence has no audio URL and nothing was played.
        tracker.reportExampleAudio(currentItem, entity)
    }

    fun setData(data: ArrayList<PersonItemEntity>, index: Int) {
        // Keeps a reference to the caller's list rather than a copy, so loadMore appends to that
        // same list.
        this.items = data
        this.startIndex = index
        this.pendingPageIndex = 0
    }

}
