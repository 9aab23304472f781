/*
 * Drives a paged word-detail screen: it holds a list of word items and a page position, loads each
 * word's detail and related books from WordApi, caches both by word id, and publishes the current
 * state to the UI through LiveData. Word audio, the user's recording and example sentences all
 * play through the shared GlobeMediaPlayer, and every start first stops the player and clears the
 * other playing flags. Voice evaluation runs through VoiceEvaluationWrapper under a 5-second
 * timer, and a complete result is saved as progress, which updates the caches and re-enables
 * input. setItemsAndIndex must come before onPageSelected, which indexes into the item list;
 * reaching the last page pages in more items using the last item's text as the cursor. Opening a
 * related word installs an overriding wordDetail that lasts until the next page selection clears
 * it.
 */
package wordbank.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio3.MediaPlayerController
import app.di.ServiceHub
import app.livedata.BooleanLiveData
import app.livedata.SingleUseValue
import app.log.Logger
import app.net.ApiResult
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.EvalRequest
import com.alvetro.library.coremodel.http.data.EvalResult
import com.alvetro.library.coremodel.http.data.WordsProgressEntity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.voiceevalution.VoiceEvaluationWrapper
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.Record
import com.alvetro.library.words.model.entity.RelatedBooksEntity
import com.alvetro.library.words.model.entity.RelatedWord
import com.alvetro.library.words.model.entity.WordDetailEntity
import api.WordApi
import common.OnWordClickListener
import detail.RelatedBooksViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class WordsDetailViewModel : RelatedBooksViewModel(), OnWordClickListener {

    /**
     * Indexed by sourceIndex when paging: 0 gives "collected", 1 "notMastered", 2 "all"; any other
     * sourceIndex throws once loadMore runs.
     */
    private val filterKeys = listOf("collected", "notMastered", "all")
    private val tracker = WordBankEventReporter()
    /**
     * Upload and result-update callbacks both go to onEvaluationComplete, which ignores incomplete
     * results; the evaluated callback reports timing with whatever evalStatus the stopping path
     * set before it.
     */
    private val voiceEvaluator = VoiceEvaluationWrapper().apply {
        setCallBack(object : VoiceEvaluationWrapper.EvalCallBack {
            override fun onEvaluated(result: EvalResult) {
                reportRecordTime(result)
            }

            override fun onUploaded(result: EvalResult) {
                onEvaluationComplete(result)
            }

            override fun onResultUpdated(result: EvalResult) {
                onEvaluationComplete(result)
            }

            override fun onLevelChanged(level: VoiceEvaluationWrapper.VoiceLower) {
                when (level) {
                    VoiceEvaluationWrapper.VoiceLower.LEVEL_1 -> onVoiceLevelLow()
                    VoiceEvaluationWrapper.VoiceLower.LEVEL_2 -> {
                        // stopped because the voice was too low
                        evalStatus = 1
                        stopEvaluation()
                    }
                    else -> {
                    }
                }
            }
        })
    }
    /**
     * Holds the 5-second timeout timer from startEvaluation; stopping or cancelling disposes it so
     * an evaluation already stopped is not stopped again as a timeout.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Pager list; setItemsAndIndex stores the caller's list itself, so the paged items appended by
     * loadMore also land in that caller's list.
     */
    private var items = arrayListOf<PersonItemEntity>()
    /**
     * Keyed by word id and filled only by requestWordsDetail; saveProgress writes the new record
     * into the cached entry.
     */
    val wordDetailCache = HashMap<String, WordDetailEntity>()
    /**
     * Only non-empty results are stored, so for an id absent here onPageSelected reports no
     * related books whether the fetch came back empty or never ran.
     */
    val relatedBooksCache = HashMap<String, RelatedBooksEntity>()
    /**
     * Items that received a saved evaluation result, each added at most once.
     */
    val collectedItems = arrayListOf<PersonItemEntity>()
    /**
     * Set from items by onPageSelected, but replaced with a new entity when a related word is
     * opened, so it may not be an element of items.
     */
    private var currentItem: PersonItemEntity? = null
    private var sourceIndex = 0
    private var position: Int = 0
    /**
     * Read state sent with detail reports: 0 for the first view after setItemsAndIndex, 1 for a
     * later view of a cached detail, -1 after a network fetch, 2 for a related word.
     */
    private var readState = 0
    /**
     * Why an evaluation stopped, for reportRecordTime: 0 by the user, 1 for low voice, 2 by
     * timeout.
     */
    private var evalStatus: Int = 0
    /**
     * Together these keep at most one page request running and stop paging once a page comes back
     * empty.
     */
    private var loadingMore = false
    private var reachedEnd = false
    // Topic related values
    var topicId = ""
    var topicName = ""
    /**
     * Selects the topic paging endpoint over the library one; topicId and topicName also go into
     * reports.
     */
    var inTopic = false

    // region LiveDatas
    val hasPrevious = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
    val recordData = MutableLiveData<Record>()
    val evaluating = MutableLiveData<Boolean>()
    private val navigationLocked = MutableLiveData<Boolean>()
    private val isFirstLoad = MutableLiveData<Boolean>()
    private val hasMultipleItems = MutableLiveData<Boolean>()
    val hasRecorded = MutableLiveData<Boolean>()
    val showTutorial = MutableLiveData<Boolean>()
    val showHint = MutableLiveData<Boolean>()
    val inputEnabled = MutableLiveData<Boolean>()
    /**
     * One-shot event sent when items grow or a fetched detail is shown.
     */
    val listUpdated = MutableLiveData<SingleUseValue<Unit>>()
    val pageChange = MutableLiveData<SingleUseValue<Int>>()
    val recordHistory = BooleanLiveData<Record>()
    /**
     * Carries every successfully parsed page, including an empty last page.
     */
    val loadedItems = MutableLiveData<SingleUseValue<List<PersonItemEntity>?>>()
    val loadMoreFailed = MutableLiveData<SingleUseValue<Unit>>()
    /**
     * 0 or 1, set by updateAudioMode or copied from the selected tab.
     */
    val audioMode = MutableLiveData<Int>(0)
    val selectedTab = BooleanLiveData<Int>(-1)
    private val isWordPlaying = BooleanLiveData<Boolean>(false)
    val wordPlaying: BooleanLiveData<Boolean>
        get() = isWordPlaying
    private val isRecordPlaying = BooleanLiveData<Boolean>(false)
    val recordPlaying: BooleanLiveData<Boolean>
        get() = isRecordPlaying
    /**
     * Index of the sentence playing, or -1 when none.
     */
    val playingSentence = MutableLiveData<Int>(-1)
    private val wordDetailData = MutableLiveData<WordDetailEntity>()
    val wordDetailLiveData: MutableLiveData<WordDetailEntity>
        get() = wordDetailData
    // whether the word has example sentences or related words
    val hasExtras = MutableLiveData<Boolean>()
    /**
     * Non-null only while a related word is open; refreshCurrentWord prefers it, and playback uses
     * it while its id matches the current item.
     */
    var wordDetail: WordDetailEntity? = null
    val hasRelatedBooks = MutableLiveData<Boolean>(false)


    /**
     * Tag used for the detail dialog event and for every report.
     */
    override fun getSourceTag(): String = CODE_ITEM_TYPE
    // endregion

    fun updateAudioMode() {
        // Mode 1 only when sentences exist and related words do not; sentences plus related words,
        // or no sentences, give 0.
        if (wordDetailData.value?.hasSentences == true && wordDetailData.value?.hasRelatedWords != true) {
            audioMode.value = 1
        } else {
            audioMode.value = 0
        }
    }

    fun setSelectedTab(position: Int) {
        // The tab index doubles as the audio mode, so both share the same numbering.
        audioMode.value = position
        selectedTab.value = position
    }

    fun setItemsAndIndex(data: ArrayList<PersonItemEntity>, sourceIndex: Int) {
        items = data
        this.sourceIndex = sourceIndex
        hasMultipleItems.value = data.size > 1
        // Reset so the next first view of this list is reported with state 0.
        readState = 0
    }

    /**
     * Republishes the shown detail and its record; when neither an override nor a cached entry
     * exists, nothing is emitted.
     */
    fun refreshCurrentWord() {
        if (wordDetail != null) {
            recordData.value = wordDetail?.record
            wordDetailData.value = wordDetail
        } else {
            val detail = currentItem?.getId()?.let { wordDetailCache[it] }
            if (detail != null) {
                recordData.value = detail.record
                wordDetailData.value = detail
            }
        }
    }

    override fun onWordClick(data: RelatedWord) {
        // Stops the current word's audio before the related word's detail is requested.
        resetPlaybackState()
        data.getId()?.let {
            requestWordsDetailWhenClickExtraWord(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Recording is stopped before the evaluator is released.
        voiceEvaluator.stopRecording()
        voiceEvaluator.release()
    }

    fun moveToPrevious() {
        stopPlayback()
        // Pre-decrement, so the event carries the new position: position 3 emits 2.
        pageChange.value = SingleUseValue(--position)
    }

    fun onPageSelected(pos: Int) {
        Logger.debug(CODE_TAG_PAGE, "[onPageSelect] pos=%s", pos)
        // reset playback state when changing to another page
        resetPlaybackState()
        // Drops any related-word override so the new page shows its own word.
        wordDetail = null
        position = pos
        // pos must be a valid index into items, or this throws.
        currentItem = items[pos]
        updateNavigation()
        currentItem?.getId()?.let { id ->
            val detail = wordDetailCache[id]
            if (detail != null) {
                // Sets the record and auto-plays the original audio unless the related-books panel
                // is showing.
                onWordDetailLoaded(currentItem!!, detail)
                wordDetailData.value = detail
                updateAudioMode()
                hasExtras.value = detail.hasSentences || detail.hasRelatedWords
                // A view that follows a related word or a fetched detail is reported as 1, and the
                // first view is reported as 0 and then moves to 1.
                if (readState == 2 || readState == -1) {
                    readState = 1
                }
                tracker.reportWordDetail(sourceIndex, readState, detail, getSourceTag(), topicId, topicName)
                if (readState == 0) {
                    readState = 1
                }
                // Paging starts only on the last page: with 20 items, selecting pos 19 calls
                // loadMore.
                if (!reachedEnd && !loadingMore) {
                    if (pos == items.size - 1) {
                        loadMore()
                    }
                }
            }
            if (detail == null) {
                // The launched request runs up to its first await before returning, so readState
                // becomes -1 only after that; the report sent when the detail arrives normally
                // carries -1.
                requestWordsDetail(id, pos)
                readState = -1
            }
            // Reads only the cache; an in-flight request updates this flag when its books arrive.
            hasRelatedBooks.value = !relatedBooksCache[id]?.getBooks().isNullOrEmpty()
        }
    }

    fun onStop() {
        stopPlayback()
        cancelEvaluation()
    }

    /**
     * Starts the user's recording, or stops it if already playing; starting clears the word and
     * sentence flags first.
     */
    fun toggleRecordPlayback() {
        when {
            // Playback is blocked while evaluating, and the action does nothing while inputEnabled is
            // false.
            evaluating.value == true -> return
            inputEnabled.value == false -> {
            }
            isRecordPlaying.value == true -> {
                stopPlayback()
                isRecordPlaying.value = false
            }
            else -> {
                stopPlayback()
                isWordPlaying.value = false
                isRecordPlaying.value = true
                playingSentence.value = -1
                // Stays false when the record has no audio, which turns the flag set above back
                // off.
                var playSuccess = false
                recordData.value?.audio?.let {
                    playSuccess = true
                    GlobeMediaPlayer.getInstance().playUrl(it)
                    GlobeMediaPlayer.getInstance()
                        .setCompleteListener(object : MediaPlayerController.CompletionListener {
                            override fun onComplete() {
                                isRecordPlaying.value = false
                            }
                        })
                    GlobeMediaPlayer.getInstance()
                        .setErrorListener(object : MediaPlayerController.ErrorListener {
                            override fun onError(errorCode: Int) {
                                isRecordPlaying.value = false
                            }
                        })
                }
                if (!playSuccess) {
                    isRecordPlaying.value = false
                }
                // The report is sent whether or not anything played.
                tracker.reportRecordPlay(sourceIndex, currentItem, recordData.value)
            }
        }
    }

    fun toggleWordPlayback() {
        when {
            evaluating.value == true -> return
            inputEnabled.value == false -> {
            }
            isWordPlaying.value == true -> {
                stopPlayback()
                isWordPlaying.value = false
            }
            else -> {
                stopPlayback()
                isWordPlaying.value = true
                isRecordPlaying.value = false
                playingSentence.value = -1
                var playSuccess = false
                currentItem?.getId()?.let { id ->
                    val detail = if (id == wordDetail?.id) {
                        wordDetail
                    } else {
                        wordDetailCache[id]
                    }
                    detail?.decodeAudio?.let {
                        playSuccess = true
                        GlobeMediaPlayer.getInstance().playUrl(it)
                        GlobeMediaPlayer.getInstance()
                            .setCompleteListener(object : MediaPlayerController.CompletionListener {
                                override fun onComplete() {
                                    isWordPlaying.value = false
                                }
                            })
                        GlobeMediaPlayer.getInstance()
                            .setErrorListener(object : MediaPlayerController.ErrorListener {
                                override fun onError(errorCode: Int) {
                                    isWordPlaying.value = false
                                }
                            })
                    }
                }
                if (!playSuccess) {
                    isWordPlaying.value = false
                }
                tracker.reportClick(currentItem?.getId(), getSourceTag())
            }
        }
    }

    /**
     * Stops playback first; a running evaluation is stopped with status 0, otherwise a new one
     * starts.
     */
    fun toggleEvaluation() {
        stopPlayback()
        if (evaluating.value == true) {
            // stopped by the user
            evalStatus = 0
            stopEvaluation()
        } else {
            startEvaluation()
        }
    }

    fun showDetail() {
        // Does nothing while inputEnabled is false, which is the case from the start of an evaluation
        // until a result or an error.
        if (inputEnabled.value == false) {
            return
        }
        stopPlayback()
        // The one-shot event carries the source tag so the UI can open the detail dialog.
        dialogEvent.value = SingleUseValue(getSourceTag())
        tracker.reportDetailClick(sourceIndex, currentItem, getSourceTag(), topicId, topicName)
        // Publishes only books already cached for the current word; nothing is fetched here.
        loadRelatedBooks()
    }

    fun moveToNext() {
        stopPlayback()
        // Pre-increment: position 3 emits 4.
        pageChange.value = SingleUseValue(++position)
    }

    /**
     * Stops the player and clears all three playing indicators, unlike stopPlayback, which leaves
     * the flags to the caller.
     */
    fun resetPlaybackState() {
        stopPlayback()
        isWordPlaying.value = false
        isRecordPlaying.value = false
        playingSentence.value = -1
    }

    private fun stopPlayback() {
        // Playback is stopped by releasing the shared player.
        GlobeMediaPlayer.getInstance().release()
    }

    /**
     * Stops recording and the timer and clears evaluating, but leaves inputEnabled as it was.
     */
    private fun cancelEvaluation() {
        voiceEvaluator.stopRecording()
        disposable?.dispose()
        evaluating.value = false
    }

    private fun onWordDetailLoaded(item: PersonItemEntity, detail: WordDetailEntity) {
        // Compared by id because the detail may arrive after the user has moved to another word.
        if (item.getId() == currentItem?.getId()) {
            recordData.value = detail.record
        }
        // Auto-plays the word's original audio unless the related-books panel is showing.
        if (relatedBooksShowing().value != true) {
            currentItem?.getOrigAudio()?.let {
                GlobeMediaPlayer.getInstance().playUrl(it)
            }
        }
    }

    private fun onVoiceLevelLow() {
    }

    /**
     * Resets the recognizer rather than stopping the recording; inputEnabled stays false until
     * onEvaluationComplete reaches saveProgress or showNetworkError.
     */
    private fun stopEvaluation() {
        voiceEvaluator.resetRecognizer()
        disposable?.dispose()
        evaluating.value = false
    }

    /**
     * Does nothing when there is no current item.
     */
    private fun startEvaluation() {
        resetPlaybackState()
        val item = currentItem
        if (item != null) {
            // Setting inputEnabled false disables playback and the detail view until saveProgress or
            // showNetworkError sets it true.
            inputEnabled.value = false
            evaluating.value = true
            voiceEvaluator.startRecord(EvalRequest(item.getId(), item.getText()))
            // Fires once after 5000 ms on the main thread and stops the evaluation with status 2,
            // unless a stop or cancel disposes it first.
            disposable = io.reactivex.Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { onEvaluationTimeout(it) }
            tracker.reportRecordingBegin(sourceIndex, item)
        }
    }

    private fun reportRecordTime(result: EvalResult) {
        tracker.reportRecordingEnd(sourceIndex, currentItem, result.recordTime, evalStatus)
    }

    /**
     * Incomplete results are ignored; an error result shows the network toast, which also
     * re-enables input.
     */
    private fun onEvaluationComplete(result: EvalResult) {
        if (!result.isComplete)
            return

        if (result.isError) {
            showNetworkError()
            return
        }

        val record = Record().apply {
            // A missing display score is stored as 0.
            score = result.wsResult?.data?.displayScore?.toInt() ?: 0
            audio = result.audioUrl
        }

        tracker.reportRecordingResult(currentItem, result)
        // The record is applied locally only in the success callback; a failure shows the network
        // toast instead.
        tracker.saveWordProgress(currentItem?.getId(),
            record,
            sourceIndex,
            success = { saveProgress(result, record, it) },
            fail = { showNetworkError() })
    }

    private fun onEvaluationTimeout(tick: Long) {
        // stopped by the timeout
        evalStatus = 2
        stopEvaluation()
    }

    private fun updateNavigation() {
        // Position 0 of 5 gives hasPrevious false and hasNext true, position 4 gives hasNext
        // false, and a locked navigation makes both false.
        val isAnimating = navigationLocked.value == true
        hasPrevious.value = (position != 0) && !isAnimating
        hasNext.value = (position != items.size - 1) && !isAnimating
    }

    private fun showNetworkError() {
        // Shared by evaluation errors and failed saves; either way input becomes usable again.
        ToastUtils.showToast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u786e\u8ba4\u7f51\u7edc\u7545\u901a\u540e\u518d\u8bd5")
        inputEnabled.value = true
    }

    private fun saveProgress(info: EvalResult, record: Record, progress: WordsProgressEntity?) {
        tracker.reportScoreShow(sourceIndex, currentItem, info)
        // Updates the cached record so a later visit to this page shows the new score.
        currentItem?.getId()?.let { wordDetailCache[it] }?.record = record
        // Copies the collected and not-mastered flags from the returned study info whose word id
        // matches the current item.
        progress?.wordsStudyInfo?.forEach { studyInfo ->
            if (currentItem?.getId() == studyInfo.wordId) {
                currentItem?.setCollected(studyInfo.isCollected)
                currentItem?.setNotMastered(studyInfo.notMastered)
            }
        }
        currentItem?.let {
            if (!collectedItems.contains(it)) {
                collectedItems.add(it)
            }
        }
        // The related-word override gets the record too, so the screen in view matches the cache.
        wordDetail?.record = record
        recordHistory.value = record
        // Set only once, so observers are not sent true again on each later result.
        if (hasRecorded.value != true) {
            hasRecorded.value = true
        }
        inputEnabled.value = true
    }

    /**
     * Picks the paging endpoint from inTopic; both paths share loadingMore and reachedEnd.
     */
    private fun loadMore() {
        if (inTopic) {
            loadMoreInTopic(topicId)
        } else {
            loadMoreInLibrary()
        }
    }

    private fun loadMoreInLibrary() {
        loadingMore = true
        // Asks for 20 words after the last loaded item's text.
        val lastItem = items[items.lastIndex]
        viewModelScope.launch {
            val ret = withContext(Dispatchers.IO) {
                ServiceHub.getInstance().getService(WordApi::class.java)
                    .fetchWordsList(filterKeys[sourceIndex], 20, lastItem.getText())
            }
            when (ret) {
                is ApiResult.Success -> {
                    // A null list counts as a failure; an empty list marks the end without sending
                    // listUpdated.
                    val list = ret.body.data?.getList()
                    Logger.debug(CODE_TAG_PAGE, "[loadMore success]")
                    loadingMore = false
                    if (list != null) {
                        loadedItems.value = SingleUseValue(list)
                        if (list.isEmpty()) {
                            reachedEnd = true
                        } else {
                            items.addAll(list)
                            listUpdated.value = SingleUseValue(Unit)
                        }
                    } else {
                        loadMoreFailed.value = SingleUseValue(Unit)
                    }
                }
                else -> {
                    loadingMore = false
                    loadMoreFailed.value = SingleUseValue(Unit)
                }
            }
        }
    }

    /**
     * Same paging as loadMoreInLibrary, through the topic endpoint for the given topic id.
     */
    private fun loadMoreInTopic(id: String) {
        loadingMore = true
        val item = items[items.lastIndex]
        viewModelScope.launch {
            val ret = withContext(Dispatchers.IO) {
                ServiceHub.getInstance().getService(WordApi::class.java)
                    .fetchTopicWords(id, filterKeys[sourceIndex], 20, item.getText())
            }
            when (ret) {
                is ApiResult.Success -> {
                    val list = ret.body.data?.getList()
                    Logger.debug(CODE_TAG_PAGE, "[loadMore success]")
                    loadingMore = false
                    if (list != null) {
                        loadedItems.value = SingleUseValue(list)
                        if (list.isEmpty()) {
                            reachedEnd = true
                        } else {
                            items.addAll(list)
                            listUpdated.value = SingleUseValue(Unit)
                        }
                    } else {
                        loadMoreFailed.value = SingleUseValue(Unit)
                    }
                }
                else -> {
                    loadingMore = false
                    loadMoreFailed.value = SingleUseValue(Unit)
                }
            }
        }
    }

    /**
     * Both requests start together, but the detail is awaited first, so related books are applied
     * after the detail even if they finished earlier.
     */
    private fun requestWordsDetail(id: String, sourcePosition: Int) {
        viewModelScope.launch {
            val wordDetailCall = async(Dispatchers.IO) {
                val ret = ServiceHub.getInstance().getService(WordApi::class.java).fetchWordDetail(id)
                return@async if (ret is ApiResult.Success) ret.body.data else null
            }
            val relatedBooksCall = async(Dispatchers.IO) {
                val ret = ServiceHub.getInstance().getService(WordApi::class.java).fetchRelatedBooks(id)
                return@async if (ret is ApiResult.Success) ret.body.data else null
            }
            val detailResult = wordDetailCall.await()
            // A failed fetch is not cached, so selecting the page again retries it.
            if (detailResult != null) {
                wordDetailCache[id] = detailResult
                // The UI is updated only if the user is still on this word; the cache is filled
                // either way.
                if (id == currentItem?.getId()) {
                    wordDetailData.value = detailResult
                    updateAudioMode()
                    hasExtras.value = detailResult.hasSentences || detailResult.hasRelatedWords
                    onWordDetailLoaded(currentItem!!, detailResult)
                }
                if (readState == 2) {
                    readState = -1
                }
                tracker.reportWordDetail(sourceIndex, readState, detailResult, getSourceTag(), topicId, topicName)
                if (readState == 0) {
                    readState = -1
                }
                listUpdated.value = SingleUseValue(Unit)
                // Paging also runs here because onPageSelected pages only when the detail was
                // already cached; sourcePosition is the page that made the request.
                if (!reachedEnd && !loadingMore) {
                    if (sourcePosition == items.size - 1) {
                        loadMore()
                    }
                }
            }
            val relatedBooksResult = relatedBooksCall.await()
            if (relatedBooksResult != null) {
                // Empty results are not cached and only clear the flag for the current word.
                if (relatedBooksResult.getBooks().isNullOrEmpty()) {
                    if (id == currentItem?.getId()) hasRelatedBooks.value = false
                } else {
                    relatedBooksCache[id] = relatedBooksResult
                    if (id == currentItem?.getId()) hasRelatedBooks.value = true
                }
            }
        }
    }

    private fun requestWordsDetailWhenClickExtraWord(id: String) {
        // The position at click time is captured so results arriving after a page change are
        // dropped.
        val pos = position
        viewModelScope.launch {
            val wordDetailCall = async(Dispatchers.IO) {
                val ret = ServiceHub.getInstance().getService(WordApi::class.java).fetchWordDetail(id)
                return@async if (ret is ApiResult.Success) ret.body.data else null
            }
            val relatedBooksCall = async(Dispatchers.IO) {
                val ret = ServiceHub.getInstance().getService(WordApi::class.java).fetchRelatedBooks(id)
                return@async if (ret is ApiResult.Success) ret.body.data else null
            }

            val detailResult = wordDetailCall.await()
            if (detailResult != null && pos == position) {
                // Copies the detail on screen, keeping its other fields, and overwrites the listed
                // fields with the related word's; with nothing on screen the override becomes
                // null.
                wordDetail = wordDetailData.value?.copy()?.apply {
                    record = detailResult.record
                    decodeAudio = detailResult.decodeAudio
                    origAudio = detailResult.origAudio
                    CHNText = detailResult.CHNText
                    image = detailResult.image
                    part = detailResult.part
                    rank = detailResult.rank
                    text = detailResult.text
                    this.id = detailResult.id
                }
                // A new item built from the related word, so the record, playback and saved
                // progress all apply to that word.
                currentItem = PersonItemEntity(id, detailResult.text, detailResult.image, detailResult.origAudio)
                recordData.value = wordDetail?.record
                wordDetailData.value = wordDetail
                // State 2 becomes 1 on the next selection of a cached page, or -1 after the next
                // fetch.
                readState = 2
                tracker.reportWordDetail(sourceIndex, readState, detailResult, getSourceTag(), topicId, topicName)
                if (relatedBooksShowing().value != true) {
                    wordDetail?.origAudio?.let {
                        GlobeMediaPlayer.getInstance().playUrl(it)
                    }
                }
                listUpdated.value = SingleUseValue(Unit)
            }
            val relatedBooksResult = relatedBooksCall.await()
            if (relatedBooksResult != null && pos == position) {
                if (relatedBooksResult.getBooks().isNullOrEmpty()) {
                    hasRelatedBooks.value = false
                } else {
                    relatedBooksCache[id] = relatedBooksResult
                    hasRelatedBooks.value = true
                }
            }
        }
    }

    private fun loadRelatedBooks() {
        currentItem?.getId()?.let { relatedBooksCache[it] }?.let {
            books.value = it
        }
    }

    /**
     * Tapping the sentence already playing stops it; any other index stops the player and starts
     * that sentence.
     */
    fun playSentence(position: Int) {
        when {
            evaluating.value == true -> return
            inputEnabled.value == false -> {
            }
            playingSentence.value != position -> {
                stopPlayback()
                isWordPlaying.value = false
                isRecordPlaying.value = false
                playingSentence.value = position
                currentItem?.getId()?.let { id ->
                    val detail = if (id == wordDetail?.id) {
                        wordDetail
                    } else {
                        wordDetailCache[id]
                    }
                    detail?.sentences?.get(position)?.audio?.let {
                        GlobeMediaPlayer.getInstance().playUrl(it)
                        GlobeMediaPlayer.getInstance()
                            .setCompleteListener(object : MediaPlayerController.CompletionListener {
                                override fun onComplete() {
                                    playingSentence.value = -1
                                }
                            })
                        GlobeMediaPlayer.getInstance()
                            .setErrorListener(object : MediaPlayerController.ErrorListener {
                                override fun onError(errorCode: Int) {
                                    playingSentence.value = -1
                                }
                            })
                        // Returning keeps playingSentence at this index; without audio the code
                        // falls through and resets it to -1.
                        return
                    }
                }
                playingSentence.value = -1
            }
            else -> {
                stopPlayback()
                playingSentence.value = -1
            }
        }
    }

    companion object {
        /**
         * Tag for this class's debug logging.
         */
        private const val CODE_TAG_PAGE = "wodsdetail"
        private const val CODE_ITEM_TYPE = "Word"
    }
}
