/*
 * Plays one lesson video full screen and reports when it is finished. start passes video and
 * lesson data as intent extras, and initIntent reads them back. onCreate then sets up the player
 * and starts a network watcher whose callbacks decide when playback begins. On a non-mobile
 * connection it plays at once; on mobile data a confirm dialog asks first. Back presses pause the
 * video and show an exit dialog, and natural completion deletes the saved record and posts
 * progress.
 */
package com.alvetro.library.disney.video.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import analytics.EventLogger
import app.context.AppContextHolder
import builder.PlayerFactory
import click.ClickFilter
import com.alvetro.lantaro.services.SystemMsgService
import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer
import app.dialog3.ConfirmDialog
import app.dialog3.ExitDialogFragment
import app.dialog5.LoadingDialog
import option.VideoOption
import res.R
import support.AppLogger
import support.ReceiverWatcherImpl
import app.util7.DeviceUtils
import app.util7.TimeUtils
import app.video.BaseVideoActivity
import app.video.VideoBackHelper
import app.video2.VideoLessonViewModel

class VideoLessonActivity : BaseVideoActivity<StandardGSYVideoPlayer>(), ReceiverWatcherImpl.Callback {

    private lateinit var mViewModel: VideoLessonViewModel

    private lateinit var mVideoPlayer: StandardGSYVideoPlayer

    private lateinit var mLoadingDialog: LoadingDialog

    private lateinit var mClickManager: ClickFilter

    private var exitDialog: ExitDialogFragment? = null

    private var mNetworkWatcher: ReceiverWatcherImpl? = null

    private var confirmDialog: ConfirmDialog? = null

    /**
     * Empty when the extra is missing; videoId keys the saved play record used by loadPlayRecord,
     * savePlayRecord and deleteRecord.
     */
    private var videoId = ""
    private var videoUrl = ""
    private var videoTitle: String? = null
    private var videoSubTitle: String? = null
    private var videoAssPath: String? = null
    private var captionLanguage: String? = null
    private var bookId: String? = null
    private var subLessonId: String? = null

    companion object {
        /**
         * Opens the lesson for a result; the extra keys must match the ones read back in
         * initIntent.
         */
        fun start(activity: Activity, videoId: String, videoUrl: String, videoTitle: String?, videoSubTitle: String?, videoAssPath: String?, captionLanguage: String?, bookId: String?, subLessonId: String?, requestCode: Int) {
            val intent = Intent(activity, VideoLessonActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("videoUrl", videoUrl)
            intent.putExtra("videoTitle", videoTitle)
            intent.putExtra("videoSubTitle", videoSubTitle)
            intent.putExtra("videoAssPath", videoAssPath)
            intent.putExtra("captionLanguage", captionLanguage)
            intent.putExtra("bookId", bookId)
            intent.putExtra("subLessonId", subLessonId)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_lesson)
        AppContextHolder.setAppContext(this.applicationContext)
        initIntent()
        initViewModel()
        mLoadingDialog = LoadingDialog(this)
        mClickManager = ClickFilter()

        val option = VideoOption(4, "enable-accurate-seek", 1)
        VideoBackHelper.getInstance().apply {
            setPlayerOptions(arrayListOf(option))
        }

        mVideoPlayer = findViewById(R.id.video_player)
        mVideoPlayer.backButton.setOnClickListener {
            onBackButtonClicked()
        }
        // The screen is always treated as full screen and its toggle is hidden, which matches
        // isFullscreenEnabled and isRotateEnabled both returning false.
        mVideoPlayer.setIfCurrentIsFullscreen(true)
        mVideoPlayer.fullscreenButton.visibility = View.GONE

        // Started only after mVideoPlayer is set, since the watcher callbacks lead to
        // loadRecordAndPlay, which uses the player.
        initNetworkWatcher()

        // Every emitted value, true or false, triggers the broadcast, the log and finish, because
        // the lambda never checks it.
        mViewModel.getCompleted().observe(this, Observer<Boolean> {
            sendBroadcast(Intent("com.alvetro.library.disney.ACTION_COURSE_FINISH").apply {
                putExtra("disney_course_type","watchstory")
            })
            EventLogger.instance.logEventWithParams("Sub Lesson Complete", mapOf("Type" to "WatchStory", "SubLessonID" to (subLessonId ?: ""), "BookID" to (bookId ?: "")))
            finish()
        })
    }

    private fun initIntent() {

        intent?.let {
            videoId = it.getStringExtra("videoId") ?: ""
            videoUrl = it.getStringExtra("videoUrl") ?: ""
            videoTitle = it.getStringExtra("videoTitle")
            videoSubTitle = it.getStringExtra("videoSubTitle")
            videoAssPath = it.getStringExtra("videoAssPath")
            captionLanguage = it.getStringExtra("captionLanguage")
            bookId = it.getStringExtra("bookId")
            subLessonId = it.getStringExtra("subLessonId")
        }
    }

    /**
     * confirmDialog is built once on first use and then reused.
     */
    private fun getConfirmDialog(): ConfirmDialog? {
        // Created once and reused; confirming runs loadRecordAndPlay.
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this)
            confirmDialog!!.setListener(object : ConfirmDialog.ConfirmListener {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    loadRecordAndPlay()
                }
            })
        }
        return confirmDialog
    }

    private fun initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(VideoLessonViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the reused confirm dialog so it is not left showing over a destroyed activity.
        confirmDialog?.dismissDialog()
        // Stops the watcher started in initNetworkWatcher.
        releaseNetworkWatcher()
    }

    override fun onBackPressed() {
        // A press that the ClickFilter reports as filtered does nothing at all.
        if (mClickManager.isFiltered) {
            return
        }
        // Paused before the dialog appears; shouldResumePlayback returns false while the dialog is
        // shown, so playback stays paused.
        mVideoPlayer.onVideoPause()
        exitDialog = ExitDialogFragment.getInstance(supportFragmentManager)
        exitDialog?.setListener(object : ExitDialogFragment.ExitListener {
            override fun onCancel() {

            }

            // onExit only dismisses the dialog and keeps the activity open, whereas onResume below
            // saves the position, logs and finishes.
            override fun onExit() {
                exitDialog?.dismiss()
            }

            override fun onResume() {
                // Stores the current position under videoId so the next launch can seek back to
                // it.
                mViewModel.savePlayRecord(videoId, mVideoPlayer.videoCurrentPosition)
                EventLogger.instance.logEventWithParams("Exit Mask Click Quit", mapOf("Type" to "WatchStory", "SubLessonID" to (subLessonId ?: ""), "BookID" to (bookId ?: "")))
                finish()
            }
        })
        // Shown only when isExitShown reports it is not already up, so repeated presses do not
        // call show twice.
        if (exitDialog?.isExitShown() == false) {
            exitDialog?.show(supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        DeviceUtils.setFullScreen(this)
    }

    override fun onStart() {
        super.onStart()
        EventLogger.instance.logEventWithParams("Sub Lesson View Success", mapOf("Type" to "WatchStory", "SubLessonID" to (subLessonId ?: ""), "BookID" to (bookId ?: ""), "Score" to "NA"))
    }

    private fun initNetworkWatcher() {
        mNetworkWatcher = ReceiverWatcherImpl(this)
        mNetworkWatcher?.setCallback(this)
        mNetworkWatcher?.startWatch()
    }
    /**
     * On a non-mobile connection playback starts without asking.
     */
    override fun onNotMobileData() {
        loadRecordAndPlay()
    }

    private fun loadRecordAndPlay() {
        // The saved record is requested before the player is set up, because getPlayerFactory
        // seeks to getLastPlayPosition.
        mViewModel.loadPlayRecord(videoId)
        // Skipped once the activity is finishing or destroyed, since the watcher or the confirm
        // dialog can call this late.
        if (!isFinishing && !isDestroyed) {
            initVideoPlayer()
            mVideoPlayer.startPlayLogic()
        }
    }

    private fun releaseNetworkWatcher() {
        mNetworkWatcher?.stopWatch()
    }

    /**
     * On mobile data nothing plays until the user confirms; cancelling leaves the video unstarted.
     */
    override fun onMobileData() {
        getConfirmDialog()?.showDialog()
    }

    override fun onFullscreenChanged() {

    }

    /**
     * Playback is started from loadRecordAndPlay through the network callbacks instead.
     */
    override fun isAutoPlay(): Boolean {
        return false
    }

    // Player options for this lesson; playback starts at the last saved position
    override fun getPlayerFactory(): PlayerFactory {
        // The URL, titles and caption fields come from the intent extras. With no saved record,
        // the seek start is whatever getLastPlayPosition returns.
        return PlayerFactory()
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedLockFull(false)
                .setShowFullAnimation(false)
                .setAutoFullWithSize(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(videoTitle)
                .setVideoSubTitle(videoSubTitle)
                .setCaptionPath(videoAssPath)
                .setCaptionStyle(null)
                .setCaptionLanguage(captionLanguage)
                .setSeekOnStart(mViewModel.getLastPlayPosition())
    }

    fun onPlayerStateChanged() {

    }

    override fun isFullscreenEnabled(): Boolean {
        return false
    }

    override fun isRotateEnabled(): Boolean {
        return false
    }

    override fun shouldResumePlayback(): Boolean {
        // A null dialog counts as not shown, so playback may resume.
        return !(exitDialog?.isExitShown()?: false)
    }

    override fun getVideoView(): StandardGSYVideoPlayer {
        return mVideoPlayer
    }

    override fun onStartPlaying(url: String?, vararg objects: Any?) {
        AppLogger.debug("VideoLessonActivity", "onStartPlaying")
        super.onStartPlaying(url, *objects)
        // Divided by 1000 before formatting; when the result is zero, no resume message appears.
        val recordPosition = mViewModel.getLastPlayPosition() / 1000
        if (recordPosition > 0) {
            // Tells the user the formatted time reached last time and that playback continues from
            // there.
            SystemMsgService.showMessage("上次学习到${TimeUtils.formatDuration(recordPosition)}, 为您续播")
        }
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        AppLogger.debug("VideoLessonActivity", "onPrepared")
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
        super.onComplete(url, *objects)
        AppLogger.debug("VideoLessonActivity", "onComplete")
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        AppLogger.debug("VideoLessonActivity", "onAutoComplete")
        // A natural end clears the saved position, so the next launch starts from the beginning,
        // and then posts lesson progress.
        mViewModel.deleteRecord(videoId)
        syncLessonState()
    }

    private fun onBackButtonClicked() {
        onBackPressed()
    }

    private fun syncLessonState() {
        // Either id may be null when its extra was absent from the launching intent.
        mViewModel.postProgress(bookId, subLessonId)
    }
}
