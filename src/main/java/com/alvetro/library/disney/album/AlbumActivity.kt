/*
 * Shows a horizontally scrolling two-row grid of premium albums fetched from ApiService and opened
 * through the route path below. onCreate plays an entry sound and switches to background music
 * once that sound completes or is released. It then builds the grid and adapter, logs a page view
 * with the source read from the intent, and starts the first request. doRequest hands the same
 * list to mAlbums and to the adapter, so the span lookup can tell where the trailing full-span
 * item sits; a failure clears both and shows an error message. Returning from a screen with
 * GO_DETAIL_REQUEST_CODE reloads the list.
 */
package com.alvetro.library.disney.album

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import app.context.AppContextHolder
import app.audio3.MediaPlayerController
import app.audio3.MediaPlayerManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.disney.AlbumBean
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.disney.R
import com.alvetro.lantaro.services.SystemMsgService
import app.di.ApiService
import app.di.ServiceHub
import app.util7.DensityUtils
import app.util7.DeviceUtils

@Route(path = "/ggr_disney/albumList")
class AlbumActivity : AppCompatActivity() {

    companion object {
        const val TAG = "AlbumActivity"
        const val KEY_SOURCE_NME = "source"
        const val SOURCE_NAME = "Home"

        /**
         * A result that arrives in onActivityResult with this request code triggers a fresh
         * doRequest.
         */
        const val GO_DETAIL_REQUEST_CODE = 0xC8
    }

    private lateinit var mLayoutManager: GridLayoutManager
    /**
     * Mirrors the list last handed to the adapter. The span lookup reads its size, so it has to
     * change together with mAdapter.setData.
     */
    private val mAlbums = ArrayList<AlbumBean>()
    private var mHasMore = true
    private var mIsLoading = false
    private lateinit var mAdapter: AlbumAdapter
    private var labelMargin = 0f
    private var mPage = 0

    private var sourceLogName = ""

    @SuppressLint("CheckResult")
    private fun doRequest() {
        // Requests page mPage with 20 items on the IO scheduler and delivers the result on the
        // main thread. mIsLoading is raised here and lowered in both outcomes, unless the activity
        // is already finishing or destroyed.
        this.mIsLoading = true
        ServiceHub.getInstance().getService(ApiService::class.java)
                .getPremiumAlbums(mPage, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // Results that arrive after the activity is finishing or destroyed are
                    // dropped, so no adapter work or message runs against a screen that is going
                    // away.
                    if (!isFinishing && !isDestroyed) {
                        mIsLoading = false
                        val bookAlbums = it?.data?.bookAlbums
                        // A null list leaves the current albums untouched; an empty one clears the
                        // grid and sets mHasMore to false.
                        if (bookAlbums != null) {
                            if (!bookAlbums.isEmpty()) {
                                mAlbums.clear()
                                mAlbums.addAll(bookAlbums)
                                mAdapter.setData(bookAlbums)
                            } else {
                                mAlbums.clear()
                                mAdapter.setData(null)
                                mHasMore = false
                            }
                        }
                    }
                }, {
                    if (!isFinishing && !isDestroyed) {
                        onLoadMoreFailed()
                    }
                })
    }

    private fun handleIntent() {
        // A missing intent or extra falls back to SOURCE_NAME, which then goes into the page-view
        // event.
        intent?.getStringExtra(KEY_SOURCE_NME).apply {
            sourceLogName = this ?: SOURCE_NAME
        }
    }

    private var recyclerView: RecyclerView? = null
    private var back: ImageView? = null

    private fun initSyntheticViews() {
        recyclerView = findViewById(R.id.album_list)
        back = findViewById(R.id.iv_back)
    }

    /**
     * A failure leaves an empty grid rather than stale albums, and then shows the global_error
     * string.
     */
    private fun onLoadMoreFailed() {
        mIsLoading = false
        mAlbums.clear()
        mAdapter.setData(null)
        SystemMsgService.showMessage(resources.getString(com.alvetro.library.disney.R.string.global_error))
    }

    private fun playBg() {
        MediaPlayerManager.attachPlayer(R.raw.media_bgm_disney_hub, this@AlbumActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GO_DETAIL_REQUEST_CODE) {
            doRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything else, so code reached later in onCreate can get the application
        // context through AppContextHolder.
        AppContextHolder.setAppContext(applicationContext)
        GlobeMediaPlayer.getInstance().also {
            // The entry effect plays first. Both the completion listener and the release callback
            // start the background track, so the music follows whether the effect ends normally or
            // its player is released early.
            it.playId(R.raw.effect_enter_disney_hub)
            it.setCompleteListener(object : MediaPlayerController.CompletionListener {
                override fun onComplete() {
                    playBg()
                }
            })
            it.setReleaseCallback { playBg() }
        }
        handleIntent()
        setContentView(R.layout.disney_activity_premium_album_list)
        initSyntheticViews()
        labelMargin = DensityUtils.dpToPxFloat(6f)
        // Horizontal orientation with span count 2 gives two rows that scroll sideways. With 6
        // albums, positions 0 to 5 take one row each and position 6 fills a whole column.
        mLayoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The item after the last album takes the whole span
                    return if (position == mAlbums.size) 2 else 1
                }
            }
        }
        recyclerView?.layoutManager = mLayoutManager
        this.mAdapter = AlbumAdapter(this)
        this.recyclerView?.adapter = mAdapter

        this.back?.setOnClickListener {
            finish()
        }

        val params = HashMap<String, String>().apply {
            this["Source"] = sourceLogName
        }
        // Logged once per onCreate. Source comes from handleIntent, which must have run before
        // this point.
        Analytics.logEventWithProperties("Disney_Album_List_Page_View", params)
        doRequest()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the activity is full screen again after each return to the
        // foreground.
        DeviceUtils.setFullScreen(this)
    }
}
