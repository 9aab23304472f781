/*
 * Holds the screen state for one lesson result and moves the screen through its steps with
 * one-shot events. bindTicket fills the score, the word lists and the share hint from the ticket's
 * progress. clockIn, onReadCheck and the coin callbacks then lead from the rating animation,
 * through the coin award and the VIP-doubling prompt, to the word lists. The ticket is kept for
 * sharing, for the challenge game and for reading again. The playback calls share playingLive so
 * the lists can mark the item that is playing.
 */
package com.alvetro.library.reading.complete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.AccountCenter
import app.di.ApiService
import app.di.ServiceHub
import app.dialogs.ShareHelper
import app.livedata.SingleUseValue
import app.util6.AppContext
import app.util6.ScoreRater
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.BookProgress
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.coremodel.http.data.SentenceEntity
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.reading.R

/**
 * The lesson result: the ticket's progress (the server's answer to the lesson upload) drives the
 * score, the word and sentence lists, and the magic-stone steps of CompletedActivity.
 */
class CompleteViewModel : ViewModel() {
    /** 本次成绩 **/
    val progressState = MutableLiveData<BookProgress>()
    /** 作品信息（标题、录音数） **/
    val bookProgressLive = MutableLiveData<BookProgress>()
    val wordsLive = MutableLiveData<ArrayList<WordResEntity>>()
    /**
     * Filled only by bindTicket, from the same list as wordsLive.
     */
    val wordSetsLive = MutableLiveData<ArrayList<WordResEntity>>()
    val playingLive = MutableLiveData<ListPlaying>()
    /**
     * 0 selects the word tab and 1 the sentence tab; bindTicket resets it to 0.
     */
    val wordTabIndex = MutableLiveData<Int>()
    val promptText = MutableLiveData<String>()

    val scoreEvent = MutableLiveData<SingleUseValue<Int>>()
    val wordResetEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val coinAwardEvent = MutableLiveData<SingleUseValue<Int>>()
    val coinGainEvent = MutableLiveData<SingleUseValue<Int>>()
    val coinSaveEvent = MutableLiveData<SingleUseValue<Int>>()
    val coinStateEvent = MutableLiveData<SingleUseValue<Int>>()
    val alertEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val emptyEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val treasureEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val ticketLive = MutableLiveData<SingleUseValue<BookInfoTicket>>()
    val stepLive = MutableLiveData<Boolean>()
    /** 分享可得魔法石（未达上限） **/
    val shareEnabled = MutableLiveData<Boolean>()
    val hintVisible = MutableLiveData<Boolean>()
    val hintText = MutableLiveData<String>()
    /** 魔法石收起后显示分享按钮 **/
    val loadingVisible = MutableLiveData<Boolean>()

    /**
     * Null until bindTicket runs. While it is null, every method that reads it does nothing or
     * returns false.
     */
    private var ticket: BookInfoTicket? = null
    private var campaignId: String? = null
    private val shareHelper by lazy { ShareHelper() }

    fun setReadChallengeCampaignId(id: String?) {
        campaignId = id
    }

    fun bindTicket(ticket: BookInfoTicket) {
        this.ticket = ticket
        // A ticket without progress still gets an empty BookProgress, so observers never receive
        // null. A title taken from the book detail is written into the ticket's own progress
        // object.
        val progress = ticket.progress ?: BookProgress()
        if (progress.title == null) {
            progress.title = ticket.detail.title
        }
        bookProgressLive.value = progress
        progressState.value = progress
        val words = progress.words ?: ArrayList()
        wordsLive.value = words
        // 句子页只列出带句子的单词
        wordSetsLive.value = ArrayList(words.filter { !it.sentences.isNullOrEmpty() })
        wordTabIndex.value = 0
        promptText.value = AppContext.context.getString(R.string.ggr_reading_retry)
        // shareCoin arrives as a string: "20" gives 20, while null or a non-number such as "abc"
        // gives 0.
        val shareCoin = progress.shareCoin?.toIntOrNull() ?: 0
        // When shareReachLimit is true or the coin count is 0, shareEnabled and hintVisible are
        // false and the hint falls back to the plain invite text.
        val canEarn = !progress.shareReachLimit && shareCoin > 0
        shareEnabled.value = canEarn
        hintVisible.value = canEarn
        hintText.value = if (canEarn) "分享可获得魔法石" else "分享给好友"
    }

    fun isFreeRead(): Boolean {
        return ticket?.subLesson?.type == BookDetailEntity.SubLesson.FREE_READ
    }

    /** 去挑战：本书的趣味挑战（单词游戏） **/
    fun openChallengeGame() {
        val current = ticket ?: return
        // Does nothing when the book has no word-game sub-lesson. Otherwise it posts a new ticket
        // for the same book with that sub-lesson.
        val challenge = current.detail.subLessons.firstOrNull { it.type == BookDetailEntity.SubLesson.WORD_GAME } ?: return
        ticketLive.value = SingleUseValue(BookInfoTicket(current.detail, challenge))
    }

    fun onShareReport() {
        shareWork()
    }

    fun onShareFromReportOrTreasure() {
        shareWork()
    }

    /** 分享本课作品到朋友圈：分享成功后告知服务端，再按分享规则得魔法石 **/
    private fun shareWork() {
        val current = ticket ?: return
        shareHelper.share(ShareEntity(ShareEntity.PlateForm.WX_CIRCLE).apply {
            val babyName = AccountCenter.instance.currentBaby?.nick ?: "宝贝"
            // Falls back to "宝贝" when no baby is selected or the baby has no nick.
            title = "我家$babyName" + "刚完成了《${current.detail.title}》，快来看看吧！"
            url = WebUrlManager.getShareUrl("book-landing", hashMapOf<String, Any?>().apply {
                this["bid"] = AccountCenter.instance.currentBid
                this["bookId"] = current.detail._id
                this["type"] = current.subLesson.type
                this["subLessonId"] = current.subLesson.id
            })
            thumbUrl = current.detail.cover
        }) {
            // Runs after the share succeeds. The server is told first, and coins are offered only
            // if that call succeeds; an error from the call ends the flow with no coins.
            ServiceHub.getLazyInstance().getService(ApiService::class.java).postShareCallback()
                .subscribe({ shareSuccess() }, { })
        }
    }

    /** 成绩页打开：按分数给出等级动画 **/
    fun clockIn() {
        // A missing progress counts as score 0 for the rating.
        val score = progressState.value?.score ?: 0
        scoreEvent.value = SingleUseValue(ScoreRater.getRating(score))
    }

    /** 等级动画结束：本课获得的魔法石 **/
    fun onReadCheck() {
        val coin = progressState.value?.coin ?: 0
        // With no coins for this lesson, the award is skipped and the same events fire that
        // onCoinFlyFinished sends after an award.
        if (coin > 0) {
            coinAwardEvent.value = SingleUseValue(coin)
        } else {
            wordResetEvent.value = SingleUseValue(true)
            loadingVisible.value = true
        }
    }

    /** 本课魔法石收起后：非VIP且服务端要求提示时，提示成为VIP翻倍 **/
    fun onAlertClick() {
        // alertCoin null counts as false. Every case other than the prompt goes to emptyEvent, the
        // same closing step as onReset.
        if (progressState.value?.alertCoin == true && !AccountCenter.instance.isVip) {
            alertEvent.value = SingleUseValue(false)
        } else {
            emptyEvent.value = SingleUseValue(true)
        }
    }

    /** 去购买翻倍 **/
    fun onPurchaseClick() {
        coinStateEvent.value = SingleUseValue(progressState.value?.coin ?: 0)
    }

    /** 关闭翻倍提示：不购买，魔法石照常收起 **/
    fun onPurchaseCancel() {
        emptyEvent.value = SingleUseValue(true)
    }

    /** 购买页返回：成为VIP后再得一份 **/
    fun onCoinClick() {
        if (AccountCenter.instance.isVip) {
            // Only a user who is VIP by now gets coinSaveEvent with this lesson's coin count;
            // everyone else goes to emptyEvent.
            coinSaveEvent.value = SingleUseValue(progressState.value?.coin ?: 0)
        } else {
            emptyEvent.value = SingleUseValue(true)
        }
    }

    fun onReset() {
        emptyEvent.value = SingleUseValue(true)
    }

    fun onCoinFlyFinished() {
        wordResetEvent.value = SingleUseValue(true)
        loadingVisible.value = true
    }

    fun shareSuccess() {
        // Reads progressState and checks the limit again, so the gain matches the hint bindTicket
        // showed: shareCoin "30" with no limit gives coinGainEvent 30.
        val progress = progressState.value ?: return
        val coin = progress.shareCoin?.toIntOrNull() ?: 0
        if (!progress.shareReachLimit && coin > 0) {
            coinGainEvent.value = SingleUseValue(coin)
        }
    }

    fun shareFromTreasure() {
        treasureEvent.value = SingleUseValue(false)
    }

    fun onTreasureCancel() {
        treasureEvent.value = SingleUseValue(false)
    }

    fun onTreasureDismiss() {
        emptyEvent.value = SingleUseValue(true)
    }

    /** 再读一遍 **/
    fun reapplySubLesson() {
        ticket?.let {
            // Clears this result's progress on the kept ticket itself before posting the ticket
            // again to ticketLive.
            it.progress = null
            ticketLive.value = SingleUseValue(it)
        }
    }

    fun onWordTabSelected() {
        wordTabIndex.value = 0
    }

    fun onWordSetTabSelected() {
        wordTabIndex.value = 1
    }

    fun playWordCard(item: WordResEntity) {
        // A word without original audio plays nothing and leaves playingLive unchanged, so no item
        // is marked.
        item.origAudio?.let { GlobeMediaPlayer.getInstance().playUrl(it) }
    }

    fun playWordSet(position: Int, item: WordResEntity) {
        val audio = item.origAudio ?: return
        // A null sub-position marks the word row itself; playSentence passes one to mark a single
        // sentence under the word.
        playingLive.value = ListPlaying(position, null, true)
        GlobeMediaPlayer.getInstance().playUrl(audio)
    }

    /** 句子没有单独的音频：播放所在单词的原声，并标出正在播放的句子 **/
    fun playSentence(position: Int, subPosition: Int, item: SentenceEntity, word: WordResEntity?) {
        val audio = word?.origAudio ?: return
        playingLive.value = ListPlaying(position, subPosition, true)
        GlobeMediaPlayer.getInstance().playUrl(audio)
    }

    fun onPlaybackStopped() {
        val playing = playingLive.value ?: return
        // Releases the player only while it is playing, then posts the same position with the
        // playing flag false so the list clears its mark. If nothing was ever marked, the method
        // returns before this point.
        if (GlobeMediaPlayer.getInstance().isPlaying()) {
            GlobeMediaPlayer.getInstance().release()
        }
        playingLive.value = ListPlaying(playing.pos, playing.subPos, false)
    }
}
