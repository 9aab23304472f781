/*
 * Bridges the Cocos JavaScript game and the Android host. The game script calls the static methods
 * to read lesson and user state, keep key-value data, start and stop voice evaluation, play
 * recordings back, share, and report completion. Results go back to the script as JavaScript
 * strings that are evaluated on the GL thread. init(ticket) comes first: it resets the per-section
 * maps and restores saved section results and the return stage from the local database. Evaluation
 * callbacks and onSectionCompleted fill mSectionInfoMap under the current recording id, and
 * onGameCompleted leads through checkAudioUpload and completeUploadAudio to uploadServer, which
 * posts every section, clears local copies on success and then opens the completion screen or
 * tells the script the upload finished.
 */
package com.alvetro.library.module_game

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import account.AccountCenter
import app.analytics2.BookEventLogger
import app.analytics2.GuaReadingLogger
import analytics.boolToString
import analytics.logEventByProto
import analytics.nullToNA
import app.di.ApiService
import app.di.ServiceHub
import app.audio3.MediaPlayerController
import com.google.gson.reflect.TypeToken
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BookBackInfo
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.BookProgress
import com.alvetro.library.coremodel.http.data.BookProgressPost
import com.alvetro.library.coremodel.http.data.CocosData
import com.alvetro.library.coremodel.http.data.CorrectInfoEntity
import com.alvetro.library.coremodel.http.data.EvalRequest
import com.alvetro.library.coremodel.http.data.EvalResult
import com.alvetro.library.coremodel.http.data.Pronunciation
import com.alvetro.library.coremodel.http.data.ReadRecording
import com.alvetro.library.coremodel.http.data.SectionCompleteEntity
import com.alvetro.library.coremodel.http.data.SectionInfoEntity
import com.alvetro.library.coremodel.http.data.ShareEntity
import com.alvetro.library.coremodel.http.data.SharePannelEntity
import com.alvetro.library.coremodel.http.data.VipEntity
import com.alvetro.library.coremodel.http.data.WordProgressEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.library.coremodel.util.WebUrlManager
import com.alvetro.library.coremodel.voiceevalution.VoiceEvaluationWrapper
import com.alvetro.reading.proto.EventOuterClass
import app.http.HttpHeaders
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.http.RxLoading
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.log.Logger
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONException
import org.json.JSONObject
import purchase.PurchaseRouter
import app.dialogs.ShareHelper
import app.util6.AppContext
import app.util6.AppText
import app.util6.QrCodeUtils
import app.util6.StringUtils
import app.util6.ToastUtils
import util.ViewUtils

/**
 * A Kotlin object, so every field below lives for the whole process and is shared by each game
 * session until init or onDestroy resets it.
 */
object ReadingJsb {
    const val TAG = "ReadingJsb"
    /**
     * The recording type that sends evaluation results into mCorrectionMap instead of
     * mSectionInfoMap.
     */
    const val RECORD_TYPE_CORRECTION = "correction"

    const val COCOS_SOE_REQUEST = "COCOS_SOE_REQUEST"
    const val COCOS_SOE_CALLBACK = "COCOS_SOE_CALLBACK"


    /**
     * Set by init. uploadServer later stores the returned progress on it before handing it to the
     * activity and the completion screen.
     */
    var mTicket: BookInfoTicket? = null

    /**
     * One evaluator serves every recording. Its callback reads mCurId and mCurType, so each result
     * is filed under the recording that was started most recently.
     */
    private val mVoiceEval = VoiceEvaluationWrapper()
    private val mMediaPlayer = MediaPlayerController(AppContext.context)

    private val disposables = CompositeDisposable()

    /**
     * Assigned only by startRecording and startRecordingWithPron. The evaluator callbacks read
     * these, so a recording must have started before any result arrives, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurId: String //一个小节的录制唯一 id
    private lateinit var mCurType: String // 录制类型：default、preview、correction

    /**
     * Runs once, on first access to the object, and wires the evaluator and player callbacks to
     * this object's methods.
     */
    init {
        mVoiceEval.setCallBack(object : VoiceEvaluationWrapper.EvalCallBack {
            override fun onEvaluated(result: EvalResult) {

            }

            // After the audio is uploaded, the section info stored under the request id is saved
            // to the database again.
            override fun onUploaded(result: EvalResult) {
                Logger.info(TAG, "[onUploadResult]")
                doUploadResult(result)
            }

            override fun onResultUpdated(result: EvalResult) {
                // Default and preview recordings keep the better of the stored and new result for
                // the section. A stored displayScore of 80 against a new 75 keeps 80, and a tie
                // keeps the new one.
                if (mCurType == "default" || mCurType == "preview") {
                    val info = mSectionInfoMap[mCurId] ?: SectionInfoEntity()
                    info.apply {
                        recordResult = getHighScoreResult(recordResult, result)
                    }
                    mSectionInfoMap[mCurId] = info
                } else if (mCurType == RECORD_TYPE_CORRECTION) {
                    val info = mCorrectionMap[mCurId] ?: CorrectInfoEntity()
                    info.apply {
                        recordResult = result
                    }
                    mCorrectionMap[mCurId] = info
                }

                // An empty response counts as missing, so the code falls back to the wsResult
                // converted by getJsbResult.
                val response = result.response?.let { if (it.isNotEmpty()) it else null }
                if (response != null) {
                    Logger.info(TAG, "[processResult response]")
                    // With isJson true, the response is parsed by JSONObject and escaped again, so
                    // a malformed response throws JSONException here.
                    onRecordResult(response, true)
                } else {
                    result.wsResult?.let {
                        Logger.info(TAG, "[processResult wsResult]")
                        onRecordResult(result.getJsbResult(it))
                    }
                }
            }

            // Only LEVEL_1 sends the record tip to the script. Other levels are ignored.
            override fun onLevelChanged(level: VoiceEvaluationWrapper.VoiceLower) {
                if (level == VoiceEvaluationWrapper.VoiceLower.LEVEL_1) {
                    sendNativeMessage("NATIVE_MESSAGE_ON_RECORD_TIP")
                }
            }
        })

        // Completion and error both end the same way, so the script gets onPlayRecordEnd whether
        // playback finished or failed.
        mMediaPlayer.initCallBackListener(null, completionListener = object : MediaPlayerController.CompletionListener {
            override fun onComplete() {
                onPlayRecordEnd()
            }

        }, errorListener = object : MediaPlayerController.ErrorListener {
            override fun onError(errorCode: Int) {
                onPlayRecordEnd()
            }

        })
    }

    /**
     * mBookId and the ids below are filled by init from the ticket. When init gets a null ticket,
     * they keep the previous lesson's values.
     */
    var mBookId: String = ""
    var mGameId: String = ""
    var mFirstPackageId: String = ""
    var mSubLessonId: String = "" //小节ID
    /**
     * The stage saved by goBack, restored by init and returned to the script by targetStageID.
     */
    var mTargetId: String? = null
    var mScore: Int? = null

    var mCampaignId: String? = null
    var mTopicId: String = ""
    var mTopicName: String = ""
    var mKeyWords: ArrayList<WordResEntity>? = null

    var mCurSharePannel: SharePannelEntity? = null



    /**
     * Set by onGameCompleted. After a successful upload, true leads to onLessonCompleted, while
     * false only calls uploadResultFinish so the game goes on.
     */
    private var mIsCompletedFinish = true

    /**
     * Keyed by section id for default and preview results, and by whatever id the script passed to
     * startRecording.
     */
    var mSectionInfoMap = HashMap<String, SectionInfoEntity>()
    var mCorrectionMap = HashMap<String, CorrectInfoEntity>()

    var mType: String? = null
    var mShareMgr = ShareHelper()

    private var mRetryUploadCount = 0
    private var mIsWaitingUpload = false

    /**
     * Exposed as plain Java fields. reportUploadFailClick reads both when logging a retry or
     * give-up click.
     */
    @JvmField
    var mAudioUploadError: String? = null
    @JvmField
    var mAudioUploadTimeOut = false

    // 从本地数据库恢复小节录音结果和返回的关卡
    fun init(ticket: BookInfoTicket?) {
        mTicket = ticket
        // Both maps are cleared even for a null ticket, so results of an earlier lesson never
        // carry over.
        mSectionInfoMap.clear()
        mCorrectionMap.clear()
        if (ticket != null) {
            mBookId = ticket.detail._id
            val subLesson = ticket.subLesson
            // The game id and the sub-lesson id are both taken from the same subLesson id.
            mGameId = subLesson.id
            mSubLessonId = subLesson.id
            mFirstPackageId = subLesson.packId
            mType = subLesson.type
            mScore = subLesson.score
            // Reads synchronously on the calling thread, for this sub-lesson and the current bid.
            // A null bid is queried as an empty string.
            val list = AppDB.getDatabase(AppContext.context)?.readRecordingDao()
                    ?.queryRecordings(mSubLessonId, AccountCenter.instance.currentBid ?: "")
            list?.forEach { recording ->
                val info = GsonUtils.parseJson(recording.recording, SectionInfoEntity::class.java)
                // Recordings whose completeInfo has no section id are skipped. When two share a
                // section id, the later one in the list wins.
                info.completeInfo?.sectionID?.let {
                    mSectionInfoMap[it] = info
                }
            }
            // Uses the same key that goBack writes, so a stage saved on the last exit is offered
            // again through targetStageID.
            mTargetId = AppDB.getDatabase(AppContext.context)?.bookBackInfoDao()
                    ?.queryBackInfo(getBackInfoKey())?.value
        }
    }

    /**
     * Clears only the two maps. Ids, ticket and type stay until the next init.
     */
    fun onDestroy() {
        mSectionInfoMap.clear()
        mCorrectionMap.clear()
    }

    internal fun isRecordLesson(): Boolean {
        return mTicket?.subLesson?.isRecord() ?: false
    }

    /**
     * Casts the current Cocos activity and throws ClassCastException if it is not a
     * BaseGameActivity.
     */
    private fun getGameActivity(): BaseGameActivity = Cocos2dxHelper.getActivity() as BaseGameActivity

    @JvmStatic
    fun getStatusByID(id: String): Boolean {
        // Unknown ids report false.
        val info = mSectionInfoMap[id]
        return info?.isSectionComplete ?: false
    }

    @JvmStatic
    fun getScoreByID(id: String): Int {
        // Returns -1 when no completion info is stored for the section. getRealScoreByID follows
        // the same rule.
        val info = mSectionInfoMap[id]?.completeInfo
        return info?.sectionScore ?: -1
    }


    @JvmStatic
    fun getRealScoreByID(id: String): Int {
        val info = mSectionInfoMap[id]?.completeInfo
        return info?.sectionRealScore ?: -1
    }

    @JvmStatic
    fun getSectionResultByID(sectionID: String): String {
        // Returns the raw JSON last accepted by onSectionCompleted for the section.
        return mSectionInfoMap[sectionID]?.orginalInfo ?: ""
    }

    @JvmStatic
    fun getData(key: String): String {
        // A synchronous database read on the caller's thread.
        val data = AppDB.getDatabase(AppContext.context)?.cocosDataDao()?.queryCocosData(key)
        return data?.value ?: ""
    }

    @JvmStatic
    fun saveData(key: String, value: String?) {
        val item = CocosData()
        item.key = key
        item.value = value
        // The insert runs on the io scheduler and is not awaited, so a getData call made right
        // after may not see the new value yet.
        disposables.add(Observable.just(item).observeOn(Schedulers.io()).subscribe {
            AppDB.getDatabase(AppContext.context)?.cocosDataDao()?.insertCocosData(item)
        })
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun getScreenSize(): String {
        //最长一边
        val jsonObject = JSONObject()
        val width = AppText.getScreenWidth(AppContext.context)
        val height = AppText.getScreenHeight(AppContext.context)
        // The longer side is always reported as width. For example, 1080 by 2340 gives width 2340
        // and height 1080, whatever the orientation.
        jsonObject.put("width", maxOf(width, height))
        jsonObject.put("height", minOf(width, height))
        return jsonObject.toString()
    }

    @JvmStatic
    fun getUser(): String {
        Logger.debug(TAG, "getUser")
        // This JSON is read by the script at start-up and sent again through updateUser after a
        // purchase.
        val jsonObject = JSONObject()
        jsonObject.put("uid", AccountCenter.instance.userId)
        jsonObject.put("", AccountCenter.instance.currentBid)
        jsonObject.put("isVip", AccountCenter.instance.isVip)
        jsonObject.put("auth", AccountCenter.instance.basicAuthHeader)
        jsonObject.put("", AccountCenter.instance.currentBaby?.ava ?: "")
        return jsonObject.toString()
    }

    @JvmStatic
    fun getServerMode(): String = AppConfig.getAppMode()

    @JvmStatic
    fun getHeader(): String {
        // Wraps the built header under one key, so the script can attach it to its own requests.
        val map = mapOf("GGHeader-V2" to HttpHeaders.buildHeader())
        return GsonUtils.toJson(map)
    }

    @JvmStatic
    fun getPackageName(): String {
        // Returns the topic name, not the Android package name.
        return mTopicName
    }

    @JvmStatic
    fun getBookID() = mBookId

    @JvmStatic
    fun getType(): String? {
        return BookEventLogger.modeName(mTicket?.subLesson?.type)
    }

    @JvmStatic
    fun getBookLevel(): String? {
        return mTicket?.detail?.level
    }

    @JvmStatic
    fun getVersion(): String {
        Logger.debug(TAG, "getVersion")
        return AppText.versionName ?: ""
    }

    @JvmStatic
    fun getGameID(): String {
        Logger.debug(TAG, "getGameID $mGameId")
        return mGameId
    }

    @JvmStatic
    fun getFirstPackageID(): String {
        Logger.debug(TAG, "getFirstPackageID $mFirstPackageId")
        return mFirstPackageId
    }

    @JvmStatic
    fun getGameStatus(): Boolean {
        // True for any non-null score, zero included.
        val score = mTicket?.subLesson?.score
        return score != null
    }

    @JvmStatic
    fun getConfig(): String {
        val config = mutableMapOf<String, Any>()
        // Reported as false when there is no ticket or no flag.
        config["selfReadPopup"] = mTicket?.detail?.selfReadPopup ?: false
        return GsonUtils.toJson(config)
    }

    @JvmStatic
    fun goToRead() {
        ARouter.getInstance().build("/ggr_home/bookhome").navigation()
    }

    @JvmStatic
    fun evalString(value: String) {
        // Every call into the script goes through the GL thread, where the JavaScript engine runs.
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(value)
        }
    }

    @JvmStatic
    fun sendNativeMessage(key: String, value: String? = null) {
        // The value is JSON-escaped and a null value becomes an empty argument. The key is
        // inserted as is, which is why callers pass fixed NATIVE_MESSAGE constants.
        val jsEval = "onNativeMessage('$key','${StringUtils.escapeJson(value.orEmpty())}')"
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(jsEval)
        }
    }

    @JvmStatic
    fun sendWords(json: String?) {
        val type = object : TypeToken<ArrayList<WordResEntity>>() {}.type
        // Kept until uploadServer attaches the words to the returned progress.
        mKeyWords = GsonUtils.fromJson(json, type)
    }

    @JvmStatic
    fun joinVIP() {
        PurchaseRouter.route()
                .withString("purchase_web_url", "index.html#/purchase")
                .withString("source", "FreeBookCorrect")
                .navigation()
    }

    @JvmStatic
    fun onPurchasedSuccess(vip: VipEntity?) {
        // The VIP state is updated before getUser is called, so the script receives the new isVip
        // value.
        AccountCenter.instance.updateVip(vip)
        evalString("updateUser('${StringUtils.escapeJson(getUser())}')")
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun onEvent(event: String?, params: String?) {
        // A null event is dropped, and null params are sent as an empty string.
        if (event != null) {
            GuaReadingLogger.instance.logJsonEvent(event, params ?: "")
        }
    }

    @JvmStatic
    fun goBack(stageId: String?) {
        Logger.debug(TAG, "[cocos go back] stageId= $stageId")
        // Writes the stage synchronously under the back-info key, so the next init of this
        // sub-lesson restores it as mTargetId.
        AppDB.getDatabase(AppContext.context)?.bookBackInfoDao()?.apply {
            val backInfo = BookBackInfo().apply {
                _id = getBackInfoKey()
                value = stageId
            }
            insertBackInfo(backInfo)
        }

        showToast("cocos go back")
        finish()
    }

    @JvmStatic
    fun showToast(msg: String?) = getGameActivity().runOnUiThread { ToastUtils.showToast(msg) }

    @JvmStatic
    fun isDebug(): Boolean = AppConfig.isDevMode()

    @JvmStatic
    fun cleanProgress() {

    }

    @JvmStatic
    fun hideDownloadView() {
        // Hides the loading dialog, then logs that the game loaded.
        getGameActivity().hideLoadingDialog()

        getGameActivity().logGameSuccess()
    }

    @JvmStatic
    fun onSendProgress(progress: Int, finished: Boolean) {
        // Only the progress value is passed to the activity.
        getGameActivity().setCocosProgress(progress)
    }

    @JvmStatic
    fun finish() {
        // The activity is looked up again inside the posted block, so it finishes whichever Cocos
        // activity is current when the block runs.
        Cocos2dxHelper.getActivity().runOnUiThread {
            Cocos2dxHelper.getActivity().finish()
        }

    }

    @JvmStatic
    fun uploadedResultFinish() = evalString("uploadResultFinish()")

    @JvmStatic
    fun getMode(): String {
        Logger.debug(TAG, "[getMode] mode=${AppConfig.getCocosMode()}")
        return AppConfig.getCocosMode() ?: ""
    }

    @JvmStatic
    fun onRecordResult(result: String, isJson: Boolean = false) {
        // A JSON result is re-serialised, escaped and wrapped in double quotes. A plain result,
        // the output of getJsbResult, goes inside single quotes unchanged.
        if (isJson) {
            val evalResult = StringUtils.escapeJson(JSONObject(result).toString())
            evalString("onRecordResult(\"$evalResult\")")
        } else {
            evalString("onRecordResult('$result')")
        }
    }

    @JvmStatic
    fun onPlayRecordEnd() = evalString("onPlayRecordEnd()")

    @JvmStatic
    fun onGameCompleted(_isSectionCompleted: Boolean) {
        mIsCompletedFinish = _isSectionCompleted
        // Only myWork mode logs its own event and closes without uploading. Every other mode goes
        // on to the audio check and the upload.
        if (mType == "myWork") {
            GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                myRecordWorkCompleteBuilder.setBookID(mBookId)
                myRecordWorkCompleteBuilder.setSubLessonID(mSubLessonId)
                myRecordWorkCompleteBuilder.setScore(mScore?.toString() ?: "")
            })
            finish()
        } else {
            checkAudioUpload()
        }
    }

    @JvmStatic
    fun onSectionCompleted(result: String) {
        Logger.error(TAG, "onSectionCompleted result=$result", null)
        GsonUtils.parseJson(result, SectionCompleteEntity::class.java)?.apply {
            // A missing sectionID returns from onSectionCompleted itself, because apply is inline.
            val id = sectionID ?: return
            // 新的结果要好，才保留为上报成绩
            val info = mSectionInfoMap[id] ?: SectionInfoEntity()
            // Equal scores also replace the stored result, so a rerun at the same score updates
            // orginalInfo.
            if (needCover(info.completeInfo, this)) {
                info.orginalInfo = result
                info.completeInfo = this
                mSectionInfoMap[id] = info
                // Preview和MyWork模式不上报
                if (!"Preview".equals(mType, true) && !"MyWork".equals(mType, true)) {
                    saveSectionInfo(info)
                }
            }
        }

    }

    private fun needCover(old: SectionCompleteEntity?, new: SectionCompleteEntity): Boolean {
        // True when nothing is stored yet or the new score is at least the old one. For example,
        // old 70 and new 70 gives true.
        return old == null || old.sectionScore <= new.sectionScore
    }

    private fun saveSectionInfo(info: SectionInfoEntity) {
        // Incomplete sections are never written. The record id joins bid, sub-lesson and section,
        // so each section has one id.
        if (!info.isComplete) return
        val sectionID = info.completeInfo?.sectionID ?: return
        val record = ReadRecording().apply {
            _id = "${AccountCenter.instance.currentBid}_${mSubLessonId}_$sectionID"
            subLessonId = mSubLessonId
            bookId = mBookId
            recording = GsonUtils.toJson(info)
            type = mType
        }
        // The subscribe body runs on the io scheduler. This subscription is not added to
        // disposables.
        Observable.just(Observable.just(info)).observeOn(Schedulers.io()).subscribe {
            AppDB.getDatabase(AppContext.context)?.readRecordingDao()?.insertRecording(record)
        }
    }

    @JvmStatic
    fun startRecording(text: String, id: String?, type: String) {
        Logger.debug(TAG, "[startRecording] $text,$id,$type")
        // With no id given, the current time in milliseconds becomes the key, so the result is
        // stored under an id no section uses.
        mCurId = id ?: System.currentTimeMillis().toString()
        mCurType = type
        mVoiceEval.startRecord(EvalRequest(mCurId, text))
    }

    @JvmStatic
    fun startRecordingWithPron(wordList: String, id: String?, type: String, recognizeType: String, branchType: Int) {
        Logger.debug(TAG, "[startRecordingWithPron] $wordList,$id,$type,$branchType")
        mCurId = id ?: System.currentTimeMillis().toString()
        mCurType = type
        val wordListType = object : TypeToken<ArrayList<Pronunciation.WordList>>() {}.type
        // The word list JSON from the script becomes the Pronunciation payload. recognizeType and
        // branchType are passed to the evaluator unchanged.
        val words = GsonUtils.fromJson<ArrayList<Pronunciation.WordList>>(wordList, wordListType)
        val entity = Pronunciation().apply {
            wordlist = words
        }
        mVoiceEval.startRecord(EvalRequest(mCurId, null, entity), recognizeType, branchType)
    }

    @JvmStatic
    fun stopRecording() {
        Logger.debug(TAG, "[stopRecording]")
        // Resetting the recognizer ends the current recording. Results come back through the
        // callbacks above.
        mVoiceEval.resetRecognizer()
    }

    @JvmStatic
    fun startPlayRecord(id: String) {
        // With no stored recording path, the script is told at once that playback ended, so it
        // never waits for a sound that will not play.
        mSectionInfoMap[id]?.recordResult?.path?.let {
            mMediaPlayer.startPlaying(it)
        } ?: onPlayRecordEnd()
    }

    @JvmStatic
    fun resumeGame() {
        sendNativeMessage("NATIVE_MESSAGE_ON_DID_ENTER_COCOS")
    }

    @JvmStatic
    fun pauseGame() {
        // Tells the script first, then cancels any recording in progress and stops playback, so
        // nothing keeps running while the game is in the background.
        sendNativeMessage("NATIVE_MESSAGE_ON_DID_LEAVE_COCOS")

        if (mVoiceEval.isRecording()) {
            mVoiceEval.resetRecognizer()
        }
        mMediaPlayer.stop()
    }

    @JvmStatic
    fun targetStageID(): String? {
        Logger.debug(TAG, "targetStageID=$mTargetId")
        return mTargetId
    }

    @JvmStatic
    fun share(msg: String) {
        // The panel JSON is shared as it is. The click is logged only when it parses, with the
        // panel's source.
        GsonUtils.parseJson(msg, SharePannelEntity::class.java)?.let {
            mShareMgr.shareFromPanel(it)

            GuaReadingLogger.instance.logEventByProto {
                clickShareBuilder.apply {
                    setVIPStauts(AccountCenter.instance.vipStatus)
                    setBookID(mBookId)
                    setSublessonID(mSubLessonId)
                    setSource(it.source)
                }
            }
        }
    }

    @JvmStatic
    fun shareCard(cardName: String, imagePath: String, level: String) {
        // Fetches the card statistics behind a loading indicator, loads the card image on the io
        // thread, then builds the card view on the main thread and shares it as an image.
        disposables.add(
            ServiceHub.lazyInstance.getService(ApiService::class.java).getCardShare()
                .compose(RxLoading.loadingTransformer(true))
                .observeOn(Schedulers.io())
                .map {
                    // A blocking image load, which is why it runs after
                    // observeOn(Schedulers.io()).
                    val cardPic = ImageLoaderHolder.instance.loadDrawable(
                        ImageOptions(url = imagePath, context = Cocos2dxHelper.getActivity())
                    )
                    it.data?.apply {
                        this.cardName = cardName
                        this.cardDrawable = cardPic
                        this.babyName = AccountCenter.instance.currentBaby?.nick
                    }
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.data?.apply {
                        val activity = Cocos2dxHelper.getActivity()
                        // 一张图
                        val shareView =
                            LayoutInflater.from(activity).inflate(R.layout.item_share_card, null)
                        shareView.run {
                            findViewById<EnhanceTextView>(R.id.share_card_read_days).text = nReadDays
                            findViewById<EnhanceTextView>(R.id.share_card_words).text = nReadWords
                            findViewById<EnhanceTextView>(R.id.share_card_books_recorded).text = nRecordedBooks
                            findViewById<EnhanceTextView>(R.id.share_card_title).text = this@apply.cardName
                            findViewById<EnhanceTextView>(R.id.share_card_level).text = level
                            findViewById<EnhanceTextView>(R.id.share_card_baby_name).text = babyName

                            val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.icon_watermark)
                            val downloadSize = activity.resources.getDimensionPixelOffset(R.dimen.share_card_qr_size)
                            val paramsMap = HashMap<String, String>()
                            paramsMap[""] = "completedcard"
                            // The QR code encodes the download URL, with the watermark logo
                            // centred at a 0.31 ratio.
                            val qr = QrCodeUtils.createQrBitmapWithCenterImage(
                                WebUrlManager.getDownloadUrl(paramsMap),
                                downloadSize,
                                logo, 0.31f
                            )
                            findViewById<ImageView>(R.id.share_card_image).setImageDrawable(cardDrawable)
                            findViewById<ImageView>(R.id.share_card_qr_image).setImageBitmap(qr)

                            val cardWidth = activity.resources.getDimensionPixelOffset(R.dimen.share_card_width)
                            // Drawn off-screen at a fixed width, with the height taken from the
                            // content.
                            val cardBitmap = ViewUtils.createViewBitmap(shareView, cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

                            val shareBitmapEntity =
                                ShareEntity(ShareEntity.PlateForm.WX_CIRCLE, ShareEntity.Type.IMAGE)
                            shareBitmapEntity.bitmap = cardBitmap
                            mShareMgr.share(shareBitmapEntity)
                        }
                    }
                }) {

                }
        )
    }

    @JvmStatic
    fun onCorrectionCompleted(result: String?) {
        // Each word becomes a record with its score and the audio URL of the correction recording
        // filed under its wordID. A word with no recording sends an empty URL, and null input
        // sends no records.
        val words = GsonUtils.fromJson<List<SectionCompleteEntity.Word>>(result,
            object : TypeToken<ArrayList<SectionCompleteEntity.Word>>() {}.type)
        val postWord = WordProgressEntity("AfterLessonCorrect")
        postWord.records = ArrayList<WordProgressEntity.Record>().apply {
            words?.forEach { info ->
                val record = WordProgressEntity.Record(
                    info.wordID,
                    info.score,
                    mCorrectionMap[info.wordID]?.recordResult?.audioUrl ?: ""
                )
                this.add(record)
            }
        }
        // 纠音提交结果
        ServiceHub.lazyInstance.getService(ApiService::class.java).postWordProgress(postWord)
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                onLessonCompleted()
            }, {
                onLessonCompleted()
            })
    }

    @JvmStatic
    fun getTopicId() = mTopicId

    @JvmStatic
    fun onFinishLessonClick() {
        // Gives up on the failed audio and posts progress with what is stored.
        completeUploadAudio()
        reportUploadFailClick("GiveUp")
    }

    @JvmStatic
    fun onRetryUploadClick() {
        // Counts the retry and runs the audio check again, which leads to the upload.
        mRetryUploadCount++
        checkAudioUpload()
        reportUploadFailClick("Retry")
    }

    private fun completeUploadAudio() {
        // Clears the waiting flag and hides the background before posting, so the post starts from
        // a visible game screen.
        mIsWaitingUpload = false
        getGameActivity().hideLoadingBackground()
        uploadServer()
    }

    @JvmStatic
    fun onShareSuccess() {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            shareSuccessBuilder.apply {
                setVIPStauts(AccountCenter.instance.vipStatus)
                setBookID(mBookId)
                setSublessonID(mSubLessonId)
                // Uses the source of the last share panel, or NA when none is set.
                setSource(nullToNA(mCurSharePannel?.source))
            }
        })
        sendNativeMessage("NATIVE_MESSAGE_ON_SHARE_SUCCESS")
    }

    private fun doUploadResult(result: EvalResult) {
        // Keyed by the request id, which is the mCurId given when the recording started.
        mSectionInfoMap[result.request.id]?.let {
            saveSectionInfo(it)
        } ?: Logger.debug(TAG, "[onUploadResult] no request.id")
    }

    @JvmStatic
    private fun getBackInfoKey() = "${AccountCenter.instance.currentBid}$mSubLessonId"

    // 获取一个小节，同一音频录制内容的最高分结果
    private fun getHighScoreResult(old: EvalResult?, new: EvalResult): EvalResult {
        if (old == null) return new
        // A missing score counts as 0, so any scored result beats an unscored one.
        val scoreOld = old.wsResult?.data?.displayScore ?: 0
        val scoreNew = new.wsResult?.data?.displayScore ?: 0
        return if (scoreOld.toInt() > scoreNew.toInt()) {
            old
        } else {
            new
        }
    }

    // 上报结果
    private fun uploadServer() {
        // Every stored section adds one section entry and all its words, complete or not.
        val post = BookProgressPost(mBookId, mSubLessonId)
        post.sections = ArrayList<BookProgressPost.Section>().apply {
            mSectionInfoMap.values.forEach {
                add(it.getPostSection())
            }
        }
        post.words = ArrayList<BookProgressPost.Word>().apply {
            mSectionInfoMap.values.forEach {
                addAll(it.getPostWord())
            }
        }
        disposables.add(
            ServiceHub.lazyInstance.getService(ApiService::class.java).postBookProgress(body = post)
                .compose(RxLoading.loadingTransformer(false))
                .observeOn(Schedulers.io())
                .map {
                    // 成功上报后，删除本地数据
                    AppDB.getDatabase(AppContext.context)?.readRecordingDao()
                            ?.deleteByUid(mSubLessonId)
                    AppDB.getDatabase(AppContext.context)?.bookBackInfoDao()
                            ?.deleteByUid(getBackInfoKey())
                    it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reportSubLessonComplete(it.data)


                    // The keywords from sendWords are attached to the returned progress, which
                    // then becomes the ticket's progress before the ticket is sent to the
                    // activity.
                    mTicket?.apply {
                        it.data?.words = mKeyWords
                        progress = it.data
                    }
                    getGameActivity().sendTicket(mTicket)
                    if (mIsCompletedFinish) {
                        onLessonCompleted()
                    } else {
                        uploadedResultFinish()
                    }
                }) {
                    // On failure, local data is not deleted, so the next init of this sub-lesson
                    // restores the same results.
                    reportSubLessonCompleteFail(it.message)
                    ToastUtils.showToast("上报成绩失败")
                    finish()
                }
        )
    }

    @JvmStatic
    private fun onLessonCompleted() {
        // These three course types broadcast a finish action and close. Any other type opens the
        // completion screen with the ticket and campaign id before closing.
        if (mType == "wordtime" || mType == "storytime" || mType == "talk") {
            val intent = Intent("com.alvetro.library.disney.ACTION_COURSE_FINISH")
            intent.putExtra("disney_course_type", mType)
            Cocos2dxHelper.getActivity()?.sendBroadcast(intent)

            finish()
        } else {
            ARouter.getInstance().build("/ggr_reading/completeactivity")
                .withSerializable("ticket", mTicket)
                .withString("readChallengeCampaignId", mCampaignId)
                .greenChannel()
                .navigation()
            finish()
        }
    }


    private fun checkAudioUpload() {
        val failList = ArrayList<EvalResult>()
        // Collects the sections whose audio upload failed, but only logs them. The upload always
        // goes ahead.
        mSectionInfoMap.forEach {
            it.value.recordResult?.apply {
                if (!isUploadSuccess) {
                    failList.add(this)
                }
            }
        }
        if (failList.size > 0) {
            Logger.info(TAG, "[checkAudioUpload] 上传音频有的失败了")
        }
        completeUploadAudio()
    }

    private fun getNeedUploadCount(): Int {
        return mSectionInfoMap.filter { it.value.recordResult != null }.size
    }


    private fun reportSubLessonComplete(data: BookProgress?) {
        GuaReadingLogger.instance.logEventByProto {
            subLessonCompleteBuilder.apply {
                type = BookEventLogger.modeName(mType)
                subLessonID = mSubLessonId
                bookID = mBookId
                score = BookEventLogger.run { data?.score.toStringOrNA() }
                realScore = BookEventLogger.run { data?.realScore.toStringOrNA() }
                // For record lessons, counts sections without audio. For example, 5 sections with
                // 2 lacking audio gives "2". Other lessons send an empty string.
                notRecordSectionNum = if (isRecordLesson()) {
                    mSectionInfoMap.values.count {
                        //未录音的
                        it.completeInfo?.isHaveAudio != true
                    }.toString()
                } else {
                    ""
                }
                // The independence flag is set only in record mode, and only when the server
                // returned isSelf.
                if ("record" == mType) {
                    data?.isSelf?.apply {
                        independentFlag = boolToString(this)
                    }
                }
            }
        }
    }

    private fun reportSubLessonCompleteFail(msg: String?) {
        GuaReadingLogger.instance.logProtoEvent(EventOuterClass.Event.newBuilder().apply {
            subLessonCompleteBuilder.apply {
                type = BookEventLogger.modeName(mType)
                subLessonID = mSubLessonId
                bookID = mBookId
                // Logs the same sub-lesson event as on success, with the error message, or an
                // empty string when there is none.
                errorMsg = msg ?: ""
            }
        })
    }

    private fun reportUploadFailClick(result: String) {
        GuaReadingLogger.instance.logEventByProto {
            audioUploadFailClickBuilder.apply {
                type = BookEventLogger.modeName(mType)
                subLessonID = mSubLessonId
                bookID = mBookId
                timeOut = boolToString(mAudioUploadTimeOut)
                errorMsg = nullToNA(mAudioUploadError)
                // Holds "GiveUp" or "Retry", as passed by the two click handlers.
                this.result = result
            }
        }
    }

}
