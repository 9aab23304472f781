/*
 * Connects a Cocos2d-x JavaScript reading game to native Android services. The script calls the
 * @JvmStatic methods, and native results go back to it through evalString, which runs JS source on
 * the GL thread. init loads a lesson ticket and the section records cached for it into
 * mSectionInfoMap. Recordings go through the voice evaluation wrapper, whose callbacks keep one
 * result per section and pass it on to the script. When the game ends, checkAudioUpload waits for
 * every recorded audio to upload, with a 30-second timeout and a retry choice, then uploadServer
 * posts all section and word progress and opens the completion screen. All state lives in this
 * singleton, so onDestroy resets the maps and the retry count between lessons.
 */
package com.alvetro.library

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.alvetro.log.Logger
import com.alvetro.library.common.util.ToastUtils
import com.alvetro.library.common.util.DeviceUtils
import com.alvetro.library.common.util.AppUtils
import com.alvetro.library.common.util.BitmapUtils
import com.alvetro.library.common.util.EncodeUtils
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.ApiService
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
import com.alvetro.library.coremodel.voiceevalution.VoiceEvaluationWrapper
import com.alvetro.reading.proto.EventOuterClass
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.cocos2dx.lib.Cocos2dxHelper
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import com.alvetro.library.coremodel.media.SimpleMediaPlayer
import com.alvetro.library.coremodel.mgr.ShareMgr
import com.alvetro.library.coremodel.UserSession
import com.alvetro.library.coremodel.util.JsonParseEngine
import com.alvetro.library.coremodel.report.EventReporter
import com.alvetro.library.coremodel.report.reportEvent
import com.alvetro.library.coremodel.report.toReportValue
import com.alvetro.library.coremodel.report.EventTypes
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.Maps
import com.alvetro.library.coremodel.http.HttpClient
import com.alvetro.library.coremodel.http.helper.HttpTransformers
import com.alvetro.library.coremodel.http.helper.HttpHeaderProvider
import com.alvetro.library.coremodel.abtest.AbTest
import com.alvetro.library.common.image.loader.CardDrawer
import com.alvetro.library.common.image.loader.CardDrawRequest
import com.alvetro.library.common.util.ShareBitmapUtils

object ReadingJsb {


    /**
     * Holds the flag last passed to onGameCompleted.
     */
    private var mIsCompletedFinish = true

    /**
     * Error message from the last failed upload batch, given to showUploadError; it is null when
     * the failure was the timeout.
     */
    private var mAudioUploadError: String? = null

    /**
     * True when the last upload failure came from the 30-second timer rather than from upload
     * callbacks.
     */
    private var mAudioUploadTimeOut: Boolean = false

    /**
     * Score copied from the ticket's sub-lesson in init; the myWork completion event reports it as
     * "NA" when null.
     */
    var mScore: Int? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Sub-lesson type from the ticket. Some checks compare it case-sensitively ("preview",
     * "myWork") and onSectionCompleted compares it ignoring case ("Preview", "MyWork").
     */
    var mType: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Back-info value saved by goBack under getBackInfoKey(), read in init and handed to the
     * script by targetStageID.
     */
    var mTargetId: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Ticket passed to init; it is forwarded to the completion screen by onLessonCompleted.
     */
    var mTicket: BookInfoTicket? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Keyword list parsed by sendWords from script JSON; null when the message is null or cannot
     * be parsed.
     */
    var mKeyWords: ArrayList<WordResEntity>? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * The source of this panel is what onShareSuccess reports.
     */
    var mCurSharePannel: SharePannelEntity? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    // 语音识别相关
    private lateinit var mCurId: String
    /**
     * mCurId and mCurType are lateinit and are set only by the two startRecording methods;
     * onEvalResult reads mCurType, so an evaluation callback before any recording started would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mCurType: String
    /**
     * True from the moment checkAudioUpload finds pending uploads until completion, error or
     * timeout; checkAudioUploadProgress ignores upload callbacks while it is false.
     */
    private var mIsWaitingUpload = false

    /**
     * Handle of the 30-second upload timer, disposed once every upload has finished.
     */
    private var mUploadOverTimeDispos: Disposable? = null
    /**
     * Counts retry clicks. Once it is at least 1, the next upload failure shows a toast and
     * submits instead of opening the dialog. Only onDestroy resets it.
     */
    private var mRetryUploadCount = 0

    // 语音识别模块
    private val mVoiceEval = VoiceEvaluationWrapper()

    // 播放模块
    private val mMediaPlayer = SimpleMediaPlayer(AppUtils.getContext())

    /**
     * Shared by saveData, uploadServer and shareCard. The upload timeout calls clear() on it,
     * which cancels any of those still pending.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Holds results by section id from the script. Evaluation results are stored under the
     * recording uuid, so a section's score and recording share one entry only when the script uses
     * the section id as that uuid.
     */
    var mSectionInfoMap: HashMap<String, SectionInfoEntity> = HashMap()
    /**
     * Correction recordings, stored by the recording uuid and looked up by word id in
     * onCorrectionCompleted.
     */
    var mCorrectionMap: HashMap<String, CorrectInfoEntity> = HashMap()

    var mShareMgr: ShareMgr = ShareMgr()

    /**
     * The next four ids are set in init; mGameId and mSubLessonId both hold the sub-lesson id.
     */
    var mBookId = ""
    var mGameId = ""
    var mSubLessonId = ""
    var mFirstPackageId = ""


    const val TAG: String = "ReadingJsb"
    /**
     * Record type that sends results into mCorrectionMap and turns off voice-level checks.
     */
    const val RECORD_TYPE_CORRECTION = "correction"

    /**
     * Runs once, when the object is first accessed, and wires the evaluator and player callbacks
     * that every later recording and playback relies on.
     */
    init {

        // 评测语音模块初始化
        mVoiceEval.apply {
            setListener(object : VoiceEvaluationWrapper.Listener {
                override fun onVoiceLevel(level: VoiceEvaluationWrapper.VoiceLower) {
                    // LEVEL_1 asks the script to show a recording tip; LEVEL_2 asks it to stop
                    // recording; any other level is ignored.
                    if (level == VoiceEvaluationWrapper.VoiceLower.LEVEL_1) {
                        // 通知对齐，并显示提示
                        sendNativeMessage("NATIVE_MESSAGE_ON_RECORD_TIP")
                    } else if (level == VoiceEvaluationWrapper.VoiceLower.LEVEL_2) {
                        // 通知对齐，并停止录音
                        sendNativeMessage("NATIVE_MESSAGE_ON_STOP_RECORD")
                    }
                }

                override fun onEvalStart(result: EvalResult) {
                }

                override fun onEvalResult(result: EvalResult) {
                    // default and preview recordings keep the higher-scoring attempt, correction
                    // recordings keep the latest, and any other type is stored nowhere but is
                    // still forwarded to the script.
                    if (mCurType == "default" || mCurType == "preview") {
                        val info = mSectionInfoMap[mCurId] ?:  SectionInfoEntity()
                        info.recordResult = getHighScoreResult(info.recordResult, result)
                        mSectionInfoMap[mCurId] = info
                    } else if(mCurType == RECORD_TYPE_CORRECTION) {
                        val info = mCorrectionMap[mCurId] ?: CorrectInfoEntity()
                        info.recordResult = result
                        mCorrectionMap[mCurId] = info
                    }

                    // The script is told only when the evaluation carries an inner result.
                    result.result?.let {
                        Logger.info(TAG, "[processResult]")
                        onRecordResult(it.getJsbResult())
                    }
                }

                override fun onUploadResult(result: EvalResult) {
                    Logger.debug(TAG,"[onUploadResult]")
                    // Persists the section the uploaded recording belongs to (saveSectionInfo
                    // writes only complete sections), then recounts upload progress.
                    mSectionInfoMap[result.request.id]?.let {
                        saveSectionInfo(it)
                    }

                    checkAudioUploadProgress()
                }

            })
        }

        // 播放录音
        mMediaPlayer.apply {

            // Both normal completion and playback errors call onPlayRecordEnd, so the script is
            // told that playback ended in either case.
            this.setListeners(null, object : SimpleMediaPlayer.OnCompleteListener {
                override fun onComplete() {
                    onPlayRecordEnd()
                }
            }, object : SimpleMediaPlayer.OnErrorListener {
                override fun onError(code: Int) {
                    onPlayRecordEnd()
                }
            })

        }
    }

    /**
     * A missing processScore counts as 0 and ties go to the new result. Example: old 80 and new 75
     * keep the old one; old 80 and new 80 take the new one.
     */
    private fun getHighScoreResult(oldResult:EvalResult?, newResult: EvalResult) : EvalResult {
        oldResult?.let {
            if ((it.result?.processScore ?: 0) > (newResult.result?.processScore ?: 0)) {
                return it
            }
        }

        return newResult
    }

    /**
     * A null ticket only clears mTicket; the ids, cached sections and target stage keep their
     * previous values.
     */
    fun init(ticket: BookInfoTicket?) {

        mTicket = ticket

        ticket?.let {
            // The sub-lesson id is both the game id and the key that cached recordings and
            // back-info are stored under.
            mBookId = it.detail._id

            // gameId
            with(it.subLesson) {
                mGameId = id
                mSubLessonId = id
                mFirstPackageId = packId
                mType = type

                mScore = score
            }

            // 读取本地缓存的录音记录
            val recordList = AppDB.getInstance(AppUtils.getContext())?.readRecordingDao()?.allSync(mSubLessonId, UserSession.getInstance().getBid() ?: "")
            // Cached recordings are queried by sub-lesson and bid (an empty bid when there is
            // none); records whose JSON has no sectionID are dropped, and later records with the
            // same id overwrite earlier ones.
            recordList?.forEach { record ->
                val sectionInfo = JsonParseEngine.parseJsonToObj(record.recording, SectionInfoEntity::class.java)
                sectionInfo.completeInfo?.sectionID?.let { gameId ->
                    mSectionInfoMap[gameId] = sectionInfo
                }
            }

            // 读取上次返回时保存的关卡
            mTargetId = AppDB.getInstance(AppUtils.getContext())?.bookBackInfoDao()?.queryFirst(getBackInfoKey())?.value
        }
    }

    /**
     * False when the ticket or its sub-lesson flag is missing.
     */
    private fun isRecordLesson() : Boolean {
        return mTicket?.subLesson?.isRecord ?: false
    }


    @JvmStatic
    fun getBookID(): String? {
        return mBookId
    }

    @JvmStatic
    fun getType(): String? {
        // Maps the raw sub-lesson type through EventTypes rather than returning mType.
        return EventTypes.toEventType(mTicket?.subLesson?.type)
    }

    @JvmStatic
    fun getFirstPackageID(): String? {
        Logger.debug(TAG,"getFirstPackageID $mFirstPackageId")
        return mFirstPackageId
    }


    @JvmStatic
    fun getGameID(): String? {
        Logger.debug(TAG,"getGameID $mGameId")
        return mGameId
    }

    /**
     * True whenever the ticket's sub-lesson carries a score, and false with no ticket.
     */
    @JvmStatic
    fun getGameStatus(): Boolean {
        return mTicket?.subLesson?.score != null
    }

    @JvmStatic
    fun getData(key: String): String? {
        // Reads synchronously on the calling thread and returns an empty string when the key or
        // the database is missing.
        val cocosData = AppDB.getInstance(AppUtils.getContext())?.cocosDataDao()?.find(key)
        return cocosData?.value ?: ""
    }

    @JvmStatic
    fun saveData(key: String, value: String?) {
        val cocosData = CocosData()
        cocosData.key = key
        cocosData.value = value

        // Writes on an io thread with no completion signal, so a getData call made right after may
        // not see the value yet.
        disposables.add(Observable.just(cocosData)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    AppDB.getInstance(AppUtils.getContext())?.cocosDataDao()?.insert(it)
                })
    }

    @JvmStatic
    fun getUser(): String? {
        Logger.debug(TAG, "getUser")
        // JSON user snapshot for the script; ava falls back to an empty string when there is no
        // baby profile.
        val result = JSONObject()

        result.put("uid", UserSession.getInstance().getUid())
        result.put("bid", UserSession.getInstance().getBid())
        result.put("isVip", UserSession.getInstance().isVip())
        result.put("auth", UserSession.getInstance().getAuth())
        result.put("ava", UserSession.getInstance().getBaby()?.ava ?: "")

        return result.toString()
    }

    @JvmStatic
    fun getScoreByID(gameId: String): Int {
        // -1 means no entry or no completion info for that section.
        return mSectionInfoMap[gameId]?.completeInfo?.sectionScore ?: -1
    }

    @JvmStatic
    fun getRealScoreByID(gameId: String): Int {
        return mSectionInfoMap[gameId]?.completeInfo?.sectionRealScore ?: -1
    }

    @JvmStatic
    fun getStatusByID(gameId: String) : Boolean {
        // False for sections with no entry.
        return mSectionInfoMap[gameId]?.isSectionComplete ?: false
    }

    /**
     * Assumes the current Cocos activity is a BaseGameActivity; the cast throws otherwise.
     */
    @JvmStatic
    fun onSendProgress(progress: Int, fromResource: Boolean) {
        (Cocos2dxHelper.getActivity() as BaseGameActivity).updateDownloadProgress(progress)
    }

    @JvmStatic
    fun hideDownloadView() {
        // Hides the download view before showing the game view.
        val activity = (Cocos2dxHelper.getActivity() as BaseGameActivity)
        activity.hideDownloadView()
        activity.showGameView()
    }

    @JvmStatic
    fun cleanProgress() {
    }

    @JvmStatic
    fun targetStageID(): String? {
        // Returns whatever init loaded from the back-info table, or null.
        Logger.debug(TAG,"targetStageID=%s",mTargetId)
        return mTargetId
    }

    @JvmStatic
    fun startRecording(sentence: String, uuid: String?, type: String) {

        // A null uuid is replaced with the current time in milliseconds, so that result cannot be
        // matched to a section id afterwards.
        Logger.debug(TAG,"[startRecording] $sentence,$uuid,$type")

        // 记录当前类型
        mCurId = uuid ?: System.currentTimeMillis().toString()
        mCurType = type

        mVoiceEval.run {
            // Voice-level tips and auto-stop are on for every type except correction.
            setVoiceCheckEnabled(mCurType != RECORD_TYPE_CORRECTION)
            startEval(EvalRequest(mCurId, sentence))
        }
    }

    @JvmStatic
    fun startRecordingWithPron(wordList: String, uuid: String?, type: String) {

        Logger.debug(TAG,"[startRecordingWithPron] $wordList,$uuid,$type")

        // 记录当前类型
        mCurId = uuid ?: System.currentTimeMillis().toString()
        mCurType = type

        // Takes a JSON array of word entries; a malformed array gives a null word list in the
        // request.
        val words: ArrayList<Pronunciation.WordList>? = JsonParseEngine.parseJsonToType(wordList, object : TypeToken<ArrayList<Pronunciation.WordList>>() {}.type)
        val pronunciation = Pronunciation().apply {
            wordlist = words
        }

        // Timeouts depend on the lesson type mType, not on the recording type: preview lessons get
        // the shorter pair.
        if (mType == "preview") {
            mVoiceEval.setTimeout(1000,3000)
        } else {
            mVoiceEval.setTimeout(2500,5000)
        }
        mVoiceEval.run {
            setVoiceCheckEnabled(mCurType != RECORD_TYPE_CORRECTION)
            startEval(EvalRequest(mCurId, null, pronunciation))
        }
    }

    @JvmStatic
    fun stopRecording() {
        Logger.debug(TAG,"[stopRecording]")
        // Results still arrive through the listener set up in the init block.
        mVoiceEval.stop()

    }

    @JvmStatic
    fun onRecordResult(arg: String) {
        // Calls the script's onRecordResult with arg inserted as-is between single quotes, so arg
        // must already be valid inside a single-quoted JS literal.
        val method = StringBuilder("onRecordResult(").append("'")
                .append(arg)
                .append("'")
                .append(")")
                .toString()
        evalString(method)
    }


    @JvmStatic
    fun startPlayRecord(gameId: String) {

        // When the section has a recording path, playback starts asynchronously and the method
        // returns; the player listener later reports the end.
        mSectionInfoMap[gameId]?.recordResult?.path?.apply {
            mMediaPlayer.setAsync(this)
            return
        }

        // With no recording, the end is reported at once so the script does not wait.
        onPlayRecordEnd()
    }

    @JvmStatic
    fun onPlayRecordEnd() {
        // All native-to-script calls go through evalString.
        val method = StringBuilder("onPlayRecordEnd(").append(")").toString()
        evalString(method)
    }

    @JvmStatic
    fun getServerMode() : String {
        return AppConfig.getServerMode()
    }

    //保存进度
    @JvmStatic
    fun onSectionCompleted(result: String) {
        // 对比提交
        JsonParseEngine.parseJsonToObj(result, SectionCompleteEntity::class.java)?.let {completeEntity ->
            completeEntity.sectionID?.let { id ->
                val eachResult = mSectionInfoMap[id] ?: SectionInfoEntity()
                // A new result replaces the stored one only if its score is equal or higher.
                // Example: stored 80, then 70 is ignored and 85 replaces it.
                if (needCover(eachResult.completeInfo, completeEntity)) {
                    // Keeps the raw JSON so getSectionResultByID can return it unchanged to the
                    // script.
                    eachResult.orginalInfo = result
                    eachResult.completeInfo = completeEntity
                    mSectionInfoMap[id] = eachResult

                    // Preview and MyWork results, matched ignoring case, stay in memory and are
                    // never written to the database.
                    if (!"Preview".equals(mType,true) && !"MyWork".equals(mType, ignoreCase = true)) {
                        // 保存到数据库
                        saveSectionInfo(eachResult)
                    }
                }
            }
        }


    }

    @JvmStatic
    fun getSectionResultByID(id: String) : String {
        // An empty string means the section has no stored completion.
        return mSectionInfoMap[id]?.orginalInfo ?: ""
    }

    private fun needCover(originResult: SectionCompleteEntity?, nowResult: SectionCompleteEntity) : Boolean {
        // No earlier result, or an equal or higher new score, means overwrite.
        return originResult == null || originResult.sectionScore <= nowResult.sectionScore
    }

    private fun saveSectionInfo(sectionInfo: SectionInfoEntity) {
        // Incomplete sections are never written; the row id joins bid, sub-lesson and section id.
        if (sectionInfo.isComplete()) {
            sectionInfo.completeInfo?.sectionID?.let { id ->
                val item = ReadRecording()
                // Example: bid "b1", sub-lesson "s2" and section "7" give "b1_s2_7"; a null bid
                // appears as "null" in the template.
                item._id = "${UserSession.getInstance().getBid()}_${mSubLessonId}_$id"
                item.subLessonId = mSubLessonId
                item.bookId = mBookId
                item.recording = JsonParseEngine.generateJsonFromObj(sectionInfo)
                item.type = mType

                // Inserted on an io thread and kept out of disposables, so the upload timeout's
                // clear() does not cancel it.
                Observable.just(sectionInfo)
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            AppDB.getInstance(AppUtils.getContext())?.readRecordingDao()?.insert(item)
                        }
            }
        }
    }

    // 发送所有关键词
    @JvmStatic
    fun sendWords(msg: String?) {
        val type = object : TypeToken<ArrayList<WordResEntity>>() {}.type
        // Replaces the whole list each call.
        mKeyWords = JsonParseEngine.parseJsonToType(msg, type)
    }

    @JvmStatic
    fun onGameCompleted(isCompleted: Boolean) {
        // myWork lessons report their completion and close at once; every other type must first
        // get its audio uploaded.
        mIsCompletedFinish = isCompleted

        // 自由录音的时候，直接退出
        if ("myWork" == mType) {
            EventReporter.report(EventOuterClass.Event.newBuilder().apply {
                val builder = this.myRecordWorkCompleteBuilder
                builder.bookID = mBookId
                builder.subLessonID = mSubLessonId
                // Null score is reported as "NA".
                builder.score = mScore?.toString() ?: "NA"
            })

            finish()
        } else {
            checkAudioUpload()
        }
    }

    @JvmStatic
    fun onFinishLessonClick() {
        // Giving up submits progress right away without waiting for the remaining uploads.
        completeUploadAudio()

        // report event
        reportUploadFailClick("GiveUp")
    }

    @JvmStatic
    fun onRetryUploadClick() {
        // The counter goes up before the recheck so that, if this retry fails too, showUploadError
        // toasts and submits instead of asking again.
        mRetryUploadCount++
        checkAudioUpload()

        // report event
        reportUploadFailClick("Retry")
    }

    private fun checkAudioUpload() {

        // count is the number of sections that have a recording; unUpload holds those whose upload
        // has not succeeded.
        val unUpload = mutableListOf<EvalResult>()
        var count = 0
        mSectionInfoMap.entries.forEach {
            it.value.recordResult?.let { result ->
                count++

                if (!result.isUploadSuccess) {
                    unUpload.add(result)
                }
            }
        }

        if (unUpload.size > 0) {
            mIsWaitingUpload = true

            // 上传过程中显示动画
            getGameActivity().showUploadView()
            // Example: four recordings with one still pending give 3/4 = 0.75.
            getGameActivity().updateUploadProgress((count - unUpload.size).toFloat() / count)

            // Only uploads that already failed are reset and sent again; those still in flight
            // finish on their own and report through onUploadResult.
            unUpload.forEach {
                // 所有上传失败的语音，重置上传结果，重新上传
                if (it.isUploadError) {
                    it.uploadResult = null
                    mVoiceEval.retryUpload(it)
                }
            }

            // 超过一定时间没完成，认为是服务故障
            mUploadOverTimeDispos = Observable.timer(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers
                    .mainThread()).subscribe {
                // The timer acts only if still waiting: it cancels pending work in disposables and
                // shows the timeout error.
                if (mIsWaitingUpload) {
                    disposables.clear()
                    showUploadError(true)
                }
            }

        } else {
            // 录音已经全部保存成功
            completeUploadAudio()

        }
    }

    /**
     * Runs after each upload callback and decides between waiting, error and submit.
     */
    private fun checkAudioUploadProgress() {
        if (!mIsWaitingUpload) return

        val unComplete = mutableListOf<EvalResult>()
        val unUpload = mutableListOf<EvalResult>()
        var count = 0
        mSectionInfoMap.entries.forEach {
            it.value.recordResult?.let {result ->
                count++

                if (!result.isUploadComplete) {
                    unComplete.add(result)
                }

                if (!result.isUploadSuccess) {
                    unUpload.add(result)
                }
            }
        }

        // Example: five recordings with three uploaded give progress 3/5 = 0.6.
        val cur = count - unUpload.size
        getGameActivity().updateUploadProgress(cur.toFloat() / count)
        Logger.debug(TAG, "[updateUploadProgress] cur=%s,count=%s", cur, count)

        // Once every upload has finished, the timer is cancelled; any failure opens the error path
        // with the last failed message, and otherwise progress is submitted.
        if (unComplete.size == 0) {
            mUploadOverTimeDispos?.let {
                it.dispose()
            }

            if (unUpload.isNotEmpty()) {
                // 有失败未处理结果的情况下，弹出对话框
                showUploadError(false, unUpload.lastOrNull()?.uploadResult?.errorMsg)
            } else {
                completeUploadAudio()
            }
        }
    }

    private fun completeUploadAudio() {
        // Clearing the flag first makes checkAudioUploadProgress ignore late upload callbacks.
        mIsWaitingUpload = false

        // 切换显示，正在提交结果
        getGameActivity().showSubmitView()

        // 上传进度
        uploadServer()
    }

    /**
     * Saves the failure details and stops waiting before choosing between the toast and the
     * dialog.
     */
    private fun showUploadError(isTimeout: Boolean, errorMsg: String? = null) {
        mAudioUploadTimeOut = isTimeout
        mAudioUploadError = errorMsg


        mIsWaitingUpload = false
        // After at least one retry click, a failure is shown as a toast and progress is submitted
        // anyway.
        if (mRetryUploadCount >= 1) {
            // 已重试过，不显示对话框，直接提示并提交结果
            ToastUtils.showMessage("作品上传失败", false)

            reportAudioFailToast()

            completeUploadAudio()


        } else {
            // 有失败未处理结果的情况下，弹出对话框
            getGameActivity().showUploadErrorView()

            reportAudioFailView()
        }
    }

    /**
     * audioNum in all three failure events is the number of sections with a recording, not the
     * number that failed.
     */
    private fun reportAudioFailView() {
        EventReporter.reportEvent {
            val builder = this.recordAudioFailedViewBuilder
            builder.vipStauts = UserSession.getInstance().getVipStatus()
            builder.bookID = mBookId
            builder.subLessonID = mSubLessonId
            builder.source = toReportValue(mType)
            builder.audioNum = getNeedUploadCount().toLong()
        }
    }

    private fun reportAudioFailToast() {
        EventReporter.reportEvent {
            val builder = this.recordAudioFailedToastBuilder
            builder.vipStauts = UserSession.getInstance().getVipStatus()
            builder.bookID = mBookId
            builder.subLessonID = mSubLessonId
            builder.source = toReportValue(mType)
            builder.audioNum = getNeedUploadCount().toLong()
        }
    }

    private fun reportUploadFailClick(clickName: String) {
        EventReporter.reportEvent {
            val builder = this.recordAudioFailedClickBuilder
            builder.buttonName = clickName
            builder.vipStauts = UserSession.getInstance().getVipStatus()
            builder.bookID = mBookId
            builder.subLessonID = mSubLessonId
            builder.source = toReportValue(mType)
            builder.audioNum = getNeedUploadCount().toLong()
        }
    }

    /**
     * Counts the map entries whose recordResult is non-null; copying into a map keyed the same way
     * does not change that count.
     */
    private fun getNeedUploadCount() : Int {
        val uploads = mutableMapOf<String, SectionInfoEntity>()
        mSectionInfoMap.entries.forEach {
            if (it.value.recordResult != null) {
                uploads[it.key] = it.value
            }
        }

        return uploads.size
    }

    /**
     * Every in-memory section, including those restored from the database, adds its section entry
     * and its words to one progress post.
     */
    private fun uploadServer() {
        // 收集本地结果，提交到服务器
        val postInfo = BookProgressPost(mBookId, mSubLessonId)
        val sections = ArrayList<BookProgressPost.Section>()
        mSectionInfoMap.values.forEach {
            sections.add(it.postSection)
        }
        postInfo.sections = sections

        val words = ArrayList<BookProgressPost.Word>()
        mSectionInfoMap.values.forEach {
            words.addAll(it.postWord)
        }
        postInfo.words = words

        // The request runs on io and its result is handled on the main thread; success and failure
        // both call onLessonCompleted, so the completion screen opens either way.
        disposables.add(HttpClient.getInstance()
                .create(ApiService::class.java)
                .uploadProgress(postInfo)
                .compose(HttpTransformers.handleResult(false))
                .subscribeOn(Schedulers.io())
                .map { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    reportSubLessonComplete(it.data)
                    onLessonCompleted()
                }, {
                    reportSubLessonCompleteFail(it.message)
                    onLessonCompleted()
                }))
    }

    private fun reportSubLessonComplete(message: BookProgress?) {
        EventReporter.reportEvent {
            // The sub-lesson type goes through EventTypes before it is reported.
            val builder = this.subLessonCompleteBuilder
            builder.type = EventTypes.toEventType(mType)
            builder.subLessonID = mSubLessonId
            builder.bookID = mBookId
        }
    }

    /**
     * Same event as reportSubLessonComplete plus the error message, reported as "NA" when null.
     */
    private fun reportSubLessonCompleteFail(errorMsg: String?) {
        val reporter = EventReporter
        val eventBuilder = EventOuterClass.Event.newBuilder()
        val builder = eventBuilder.subLessonCompleteBuilder
        builder.type = EventTypes.toEventType(mType)
        builder.subLessonID = mSubLessonId
        builder.bookID = mBookId
        builder.errorMsg = errorMsg ?: "NA"

        reporter.report(eventBuilder)
    }

    // 完成游戏回调
    @JvmStatic
    private fun onLessonCompleted() {
        // Opens the completion screen with the same ticket, then closes the game activity.
        ARouter.getInstance().build("/reading/completeactivity")
            .withSerializable("ticket", mTicket)
            .navigation()

        finish()
    }

    @JvmStatic
    fun finish() {
        // Closes whatever activity Cocos2dxHelper currently holds.
        Cocos2dxHelper.getActivity().finish()
    }

    @JvmStatic
    fun onCorrectionCompleted(info: String?) {
        // A null or malformed list sends an empty record list.
        val list = JsonParseEngine.parseJsonToType<MutableList<SectionCompleteEntity.Word>>(info, object : TypeToken<ArrayList<SectionCompleteEntity.Word>>() {}.type)

        val states = WordProgressEntity("AfterLessonCorrect")
        val wordList = ArrayList<WordProgressEntity.Record>()

        list?.forEach {
            // The audio URL comes from the correction recording stored under the same word id, or
            // is empty when none exists.
            val info = WordProgressEntity.Record(it.wordID, it.score, mCorrectionMap[it.wordID]?.recordResult?.audioUrl ?: "")
            wordList.add(info)
        }

        states.records = wordList

        // No schedulers are set here and the call is not added to disposables; the outcome reaches
        // the script as a success or fail message.
        HttpClient.getInstance()
                .create(ApiService::class.java)
                .uploadWordProgress(states)
                .compose(HttpTransformers.handleResult(false))
                .subscribe({
                    sendNativeMessage("NATIVE_MESSAGE_ON_CORRECT_SUCCESS")
                }, {
                    sendNativeMessage("NATIVE_MESSAGE_ON_CORRECT_FAIL")
                })
    }

    // 发送埋点事件
    @JvmStatic
    fun onEvent(type: String?, args: String?) {
        // Events with a null type are dropped; null args become an empty string.
        type?.let {
            EventReporter.track(it, args ?: "")
        }
    }

    // 跳转开通会员
    @JvmStatic
    fun joinVIP() {
        // Opens the purchase page with this fixed web path and source tag.
        ARouter.getInstance().build("/purchase/vippurchaseactivity")
                .withString("purchase_web_url", "index.html#/purchase")
                .withString("source", "FreeBookCorrect").navigation()
    }

    // 购买会员成功，回调
    @JvmStatic
    fun onPurchasedSuccess(entity: VipEntity?) {
        // 存储信息
        UserSession.getInstance().updateVip(entity)

        // 通知去刷新会员信息
        val method = StringBuilder("updateUser(").append("'")
            .append(EncodeUtils.encode(getUser() ?: ""))
            .append("'")
            .append(")")
            .toString()
        // Pushes the refreshed user JSON, encoded with EncodeUtils, to the script's updateUser.
        evalString(method)

    }

    @JvmStatic
    fun uploadedResultFinish() {
        // Tells the script that upload handling has finished.
        val method = StringBuilder("uploadResultFinish(").append(")").toString()
        evalString(method)
    }

    @JvmStatic
    fun sendNativeMessage(type: String, body: String? = null) {
        // Builds onNativeMessage('type','body'). Only the body is encoded, with null treated as
        // empty, so type must not contain a single quote.
        val str = StringBuilder("onNativeMessage(")
                .append("'").append(type).append("',")
                .append("'").append(EncodeUtils.encode(body?:"")).append("'")
                .append(")")
        evalString(str.toString())
    }

    // 支持返回按钮，点击直接关闭
    @JvmStatic
    fun goBack(backInfo: String?) {
        // The activity is finished first, then the back-info is saved synchronously under the
        // bid-plus-sub-lesson key for init to restore as mTargetId.
        finish()

        // 存储当前状态
        AppDB.getInstance(AppUtils.getContext())?.bookBackInfoDao()?.save(BookBackInfo().apply {
            _id = getBackInfoKey()
            value = backInfo
        })
    }

    @JvmStatic
    fun showToast(msg: String?) {
        // Toasts must be shown on the UI thread, not on the GL thread the bridge calls arrive on.
        getGameActivity().runOnUiThread {
            ToastUtils.show(msg)
        }
    }

    @JvmStatic
    private fun getBackInfoKey() : String{
        // Bid and sub-lesson id are joined with no separator; a null bid appears as "null" at the
        // front.
        return UserSession.getInstance().getBid() + mSubLessonId
    }

    private fun getGameActivity() : BaseGameActivity {
        // Throws ClassCastException if the current Cocos activity is not a BaseGameActivity.
        return Cocos2dxHelper.getActivity() as BaseGameActivity
    }

    @JvmStatic
    fun evalString(arg: String) {
        // The JS engine runs on the GL thread, so every script call is queued there instead of
        // being run on the caller's thread.
        Cocos2dxHelper.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(arg)
        }
    }

    @JvmStatic
    fun pauseGame() {
        // Tells the script it is leaving, then stops any active recording and playback.
        sendNativeMessage("NATIVE_MESSAGE_ON_DID_LEAVE_COCOS")

        // 停止录音，播放
        if (mVoiceEval.isRecording()) {
            mVoiceEval.stop()
        }

        mMediaPlayer.stop()
    }

    @JvmStatic
    fun resumeGame() {
        // Only notifies the script; recording and playback are not resumed.
        sendNativeMessage("NATIVE_MESSAGE_ON_DID_ENTER_COCOS")

    }

    @JvmStatic
    fun getScreenSize() : String {
        val screenSize = JSONObject()
        val width = DeviceUtils.getScreenWidth(AppUtils.getContext())
        val height = DeviceUtils.getScreenHeight(AppUtils.getContext())
        // Width is always the larger side whatever the orientation. Example: a 1080x2340 screen
        // reports width 2340 and height 1080.
        screenSize.put("width", Math.max(width, height))
        screenSize.put("height", Math.min(width, height))
        return screenSize.toString()
    }

    @JvmStatic
    fun isDebug() : Boolean {
        return AppConfig.isDebug()
    }

    @JvmStatic
    fun getVersion(): String {
        Logger.debug(TAG, "getVersion")
        return DeviceUtils.getVersionName() ?: ""
    }

    /**
     * 获取模式
     */
    @JvmStatic
    fun getMode() : String? {
        Logger.debug(TAG,"[getMode] mode=%s",AppConfig.getMode())
        return AppConfig.getMode()
    }

    @JvmStatic
    fun getHeader() : String {
        // The header value is wrapped as a one-key JSON object.
        return JsonParseEngine.generateJsonFromObj(mapOf("GGHeader-V2" to HttpHeaderProvider.getHeaderValue()))
    }

    /**
     * Resets per-lesson results and the retry counter; ticket, ids, flags and the shared
     * disposables stay as they are until the next init.
     */
    fun onDestroy() {
        mSectionInfoMap.clear()
        mCorrectionMap.clear()
        mRetryUploadCount = 0

    }




    @JvmStatic
    fun shareCard(cardName: String, cardImage: String, level: String) {
        // Fetches the card share data, loads the card drawable on io, then on the main thread
        // fills a layout, adds a QR code, renders it to a bitmap and shares it to WX_CIRCLE.
        disposables.add(HttpClient.getInstance().create(ApiService::class.java)
                .getCardShare()
                .compose(HttpTransformers.handleResult(true))
                .subscribeOn(Schedulers.io())
                .map {
                    // The drawable is loaded on the io thread before switching, so image decoding
                    // stays off the main thread.
                    val drawable = CardDrawer.getInstance().loadDrawable(CardDrawRequest(path = cardImage, context = Cocos2dxHelper.getActivity()))

                    it.data?.apply {
                        this.cardDrawable = drawable
                        this.cardName = cardName
                        this.babyName = UserSession.getInstance().getBaby()?.nick
                    }
                    return@map it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    it.data?.let { data ->
                        // 截图
                        val context = Cocos2dxHelper.getActivity()
                        // Inflated without a parent; ShareBitmapUtils then measures and draws it
                        // at a fixed width.
                        val view = LayoutInflater.from(context).inflate(R.layout.share_bitmap_achievement, null)

                        // reading days
                        view.findViewById<EnhanceTextView>(R.id.read_count).setText(data.nReadDays)

                        view.findViewById<EnhanceTextView>(R.id.words_count).text = data.nReadWords
                        view.findViewById<EnhanceTextView>(R.id.works_count).text = data.nRecordedBooks
                        view.findViewById<EnhanceTextView>(R.id.card_name).text = data.cardName
                        view.findViewById<EnhanceTextView>(R.id.card_title).text = level
                        view.findViewById<EnhanceTextView>(R.id.baby).text = data.babyName

                        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_logo_ggreading)
                        val size = context.resources.getDimensionPixelOffset(R.dimen.size_130dp)
                        // The logo bitmap is drawn into the QR code using the 0.31 factor.
                        val originBitmap = BitmapUtils.createQrCode(Maps.buildUrl(hashMapOf("S" to "completedcard")), size, bitmap, 0.31f)
                        view.findViewById<ImageView>(R.id.card_img).setImageDrawable(data.cardDrawable)
                        view.findViewById<ImageView>(R.id.qr_code).setImageBitmap(originBitmap)

                        // Width is 375dp and the height wraps the content.
                        val resultBitmap = ShareBitmapUtils.createBitmap(view, context.resources.getDimensionPixelOffset(R.dimen.size_375dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                        mShareMgr.share(ShareEntity(ShareEntity.PlateForm.WX_CIRCLE, ShareEntity.Type.IMAGE).also { share -> share.bitmap = resultBitmap })
                    }
                }, Consumer {
                    // Any failure in the fetch, drawing or sharing chain ends in this toast.
                    ToastUtils.showMessage("生成卡的数据异常，请联系管理员", false)
                }))


    }

    @JvmStatic
    fun goToRead() {
        ARouter.getInstance().build("/home/bookhome").navigation()
    }

    @JvmStatic
    fun share(msg: String) {
        // Messages that cannot be parsed show nothing and report nothing.
        val shareEntity = JsonParseEngine.parseJsonToObj(msg, SharePannelEntity::class.java)
        shareEntity?.let {
            mShareMgr.showSharePanel(it)

            // event 打点
            EventReporter.reportEvent {
                val shareBuilder = this.clickShareBuilder
                shareBuilder.vipStauts = UserSession.getInstance().getVipStatus()
                shareBuilder.bookID = mBookId
                shareBuilder.sublessonID = mSubLessonId
                // The click event uses the source from the parsed panel, not mCurSharePannel.
                shareBuilder.source = shareEntity.source
            }
        }
    }

    @JvmStatic
    fun onShareSuccess() {
        // The source comes from mCurSharePannel and goes through toReportValue, so a null panel
        // still produces a value.
        EventReporter.report(EventOuterClass.Event.newBuilder().apply {
            val shareBuilder = this.shareSuccessBuilder
            shareBuilder.vipStauts = UserSession.getInstance().getVipStatus()
            shareBuilder.bookID = mBookId
            shareBuilder.sublessonID = mSubLessonId
            shareBuilder.source = toReportValue(mCurSharePannel?.source)
        })

        sendNativeMessage("NATIVE_MESSAGE_ON_SHARE_SUCCESS")
    }


    @JvmStatic
    fun getABTestValue(key: String) : String {
        // "NA" is returned when the key has no value.
        return AbTest.getValue(key, "NA")
    }

    @JvmStatic
    fun getConfig() : String {
        val map = LinkedHashMap<String, Any>()
        // selfReadPopup is true only when the flag is exactly true; a missing ticket or detail
        // gives false.
        map["selfReadPopup"] = mTicket?.detail?.selfReadPopup == true
        return JsonParseEngine.generateJsonFromObj(map)
    }
}
