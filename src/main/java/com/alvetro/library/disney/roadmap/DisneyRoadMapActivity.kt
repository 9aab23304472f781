/*
 * Shows an album's lessons as a horizontally scrolling two-row grid under a colored arc header,
 * with a loading and error view and an info panel. onCreate takes the album and bundle ids from
 * the intent into the view model, registers a purchase-complete receiver, sizes the header, then
 * wires the list, observers and listeners. Each onResume shows the loading view and asks the view
 * model to load the album. The album observer colors the header, fills the adapter and hides the
 * loading view, while a failure shows the error page instead. A purchase broadcast triggers a
 * reload.
 */
package com.alvetro.library.disney.roadmap

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumViewModel
import app.audio3.MediaPlayerManager
import app.context.AppContextHolder
import app.databinding2.RoadmapCardBinding
import app.util7.DensityUtils
import app.util7.DeviceUtils
import app.util7.StringUtils
import app.util7.ViewAnimations
import album.AlbumInfoFragment
import album.ErrorPageListener
import analytics.Analytics
import binding.FragmentDetachListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.disney.roadmap.view.SuperView
import com.alvetro.library.disney.roadmap.view.TopArcTransparentView
import click.ClickFilter
import logging.AppLogger
import router.RouteManager
import res.AnimConstants
import res.ColorConstants
import res.ErrorImageConstants
import res.LayoutIds
import res.PageKeys
import res.ViewIds
import compat.ContextColorHelper

/**
 * Registers this activity under the route path, so route lookups by that path open it.
 */
@Route(path = "/ggr_disney/albumDetail")
class DisneyRoadMapActivity : AppCompatActivity(), CompletePurchasedReceiver.CallBack, FragmentDetachListener {
    private lateinit var mBinding: RoadmapCardBinding
    private lateinit var mViewModel: AlbumViewModel
    private lateinit var mAdapter: DisneyRoadMapAdapter
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Alpha animation on the mask, created in onCreate, started when the info panel opens and
     * cancelled in onDestroy.
     */
    private lateinit var colorAnimation: ObjectAnimator

    private val mClickManager: ClickFilter by lazy { ClickFilter() }
    /**
     * Set by registerBroadcastReceiver during onCreate and unregistered in onDestroy, so both
     * calls see the same instance.
     */
    private lateinit var mCompletePurchasedReceiver: CompletePurchasedReceiver

    private var bg_top: View? = null
    private var back: ImageView? = null
    private var img_album_info: ImageView? = null
    private var lesson_list: RecyclerView? = null
    private var top_arc_view: TopArcTransparentView? = null
    private var btn_purchase: ImageView? = null
    private var loading: SuperView? = null
    private var mask: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContextHolder.setAppContext(applicationContext)
        MediaPlayerManager.attachPlayer(PageKeys.ALBUM_DETAIL, this, false)
        val viewDataBinding: ViewDataBinding = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_DISNEY_ROADMAP)
        // Throws ClassCastException if the layout's generated binding is not RoadmapCardBinding.
        mBinding = viewDataBinding as RoadmapCardBinding
        // Must run after setContentView, because findViewById only searches the inflated layout;
        // any id missing from it leaves that field null, which is why every use goes through ?.
        initSyntheticViews()
        mViewModel = ViewModelProviders.of(this)[AlbumViewModel::class.java]
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = this
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // onNewIntent overwrites both values on the same view model.
        mViewModel.albumId = intent?.getStringExtra("albumId")
        mViewModel.pageSource = intent?.getStringExtra("bundleId")
        AppLogger.info(TAG, "onCreate[%s]", mViewModel.albumId)
        registerBroadcastReceiver()
        mask?.let {
            colorAnimation = ViewAnimations.animateAlpha(it)
        }
        val maxSize = DeviceUtils.getMaxScreenSize()
        val minSize = DeviceUtils.getMinScreenSize().toFloat()
        // max × 23.5 is the divisor: with a 2400 × 1080 screen, 1080 / 56400 ≈ 0.0191.
        val arcRatio = minSize / (maxSize * 23.5f)
        top_arc_view?.arcRatio = arcRatio
        // Since maxSize × arcRatio equals minSize / 23.5, this is radiusRatio × minSize / 23.5
        // plus 20dp; with minSize 1080 that is about 45.96 × radiusRatio + 20dp, and only 20dp
        // when the arc view is missing.
        val topHeight =
            (top_arc_view?.radiusRatio ?: 0f) * maxSize * arcRatio + DensityUtils.dpToPx(20F)
        // The header spans the screen's longer side.
        val params = ConstraintLayout.LayoutParams(maxSize, topHeight.toInt())
        bg_top?.layoutParams = params
        AppLogger.info(TAG, "the arc ratio is $arcRatio, the top height is $topHeight")
        initRecyclerView()
        addObserver()
        addListener()
    }

    private fun initSyntheticViews() {
        bg_top = findViewById(ViewIds.bgTop)
        back = findViewById(ViewIds.back)
        img_album_info = findViewById(ViewIds.imgAlbumInfo)
        top_arc_view = findViewById(ViewIds.topArcView)
        lesson_list = findViewById(ViewIds.lessonList)
        btn_purchase = findViewById(ViewIds.btnPurchase)
        loading = findViewById(ViewIds.loading)
        mask = findViewById(ViewIds.mask)
    }

    override fun onDestroy() {
        super.onDestroy()
        colorAnimation.cancel()
        unregisterReceiver(mCompletePurchasedReceiver)
    }

    /**
     * Reloads on every resume, so returning from the purchase page or a new intent also refreshes
     * the album.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.info(TAG, "onResume[%s]", mViewModel.albumId)
        DeviceUtils.setFullScreen(this)
        requestLessons()
    }

    /**
     * The mask is shown when the info fragment opens and hidden only when a fragment with the same
     * tag used in its add call detaches.
     */
    override fun onFragmentDetached(tag: String) {
        if ("AlbumInfoFragment" == tag) {
            AppLogger.info(TAG, "fragment[$tag] is detached from the activity")
            mask?.visibility = View.GONE
        }
    }

    private fun addListener() {
        back?.setOnClickListener { finish() }
        // Refresh retries the load; the error page's back button does nothing.
        loading?.setOnErrorClickListener(object : ErrorPageListener {
            override fun onRefreshButtonClick() {
                requestLessons()
            }

            override fun onErrorPageBackBtnClick() {

            }
        })
        loading?.setErrorImage(ErrorImageConstants.ERROR_IMAGE)

        btn_purchase?.setOnClickListener { purchaseLesson() }

        img_album_info?.setOnClickListener {
            // Clicks that the filter reports as fast, given a 1000 argument, are dropped along
            // with their analytics event.
            if (!mClickManager.isFastClick(1000)) {
                val map = mutableMapOf<String, Any>()
                map["AlbumStatus"] = "NotPurchased"
                map["AlbumID"] = mViewModel.albumId ?: ""
                Analytics.logEventWithProperties(
                    "Disney_Album_Detail_Page_Introduction_Click",
                    map
                )
                colorAnimation.start()
                mask?.visibility = View.VISIBLE
                // The fragment is created fresh here, so isAdded is false at this point and the
                // add branch runs.
                val fragment = AlbumInfoFragment.newInstance()
                val ft = supportFragmentManager.beginTransaction()
                val enterAnim = AnimConstants.ENTER_ANIM
                val exitAnim = AnimConstants.EXIT_ANIM
                // Enter and exit animations are reused for the pop direction, so closing through
                // the back stack animates the same way.
                ft.setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
                if (!fragment.isAdded) {
                    // Added over the whole content view and put on the back stack, so Back or a
                    // clickEvent pop removes it.
                    ft.add(
                        android.R.id.content,
                        fragment,
                        "AlbumInfoFragment"
                    ).addToBackStack("AlbumInfoFragment")
                } else {
                    ft.show(fragment)
                }
                ft.commit()
            }
        }
    }

    /**
     * The album observer logs the page view first, then applies config colors, and hides the info
     * button, the loading view and its child views after handing the books to the adapter.
     */
    private fun addObserver() {
        mViewModel.albumLiveData.observe(this, Observer { album ->
            sendLog()
            mViewModel.albumConfig?.let { config ->
                bg_top?.setBackgroundColor(convertColor(config.ui?.upperBgColor, ColorConstants.DEFAULT_COLOR))
                top_arc_view?.bgColor =
                    convertColor(config.ui?.bottomBgColor, ColorConstants.DEFAULT_COLOR)
            }
            img_album_info?.visibility = View.GONE
            mAdapter.setData(album?.books)
            loading?.hideAllViews()
            loading?.visibility = View.GONE
        })
        mViewModel.fail.observe(this, Observer {
            loading?.showError()
        })
        mViewModel.clickEvent.observe(this, Observer {
            // The count is read once and each popBackStack call queues one pop, so every entry
            // present now is removed, closing the info fragment.
            val count = supportFragmentManager.backStackEntryCount
            for (i in 0 until count) {
                supportFragmentManager.popBackStack()
            }
        })
    }

    /**
     * A null, empty or malformed string makes Color.parseColor throw; the error is logged and the
     * default color resource is resolved instead, so "#12" yields the default color.
     */
    private fun convertColor(colorString: String?, defaultColor: Int): Int {
        return try {
            Color.parseColor(colorString)
        } catch (exception: Exception) {
            AppLogger.error(StringUtils.LOG_TAG, "fail to covert color[%s]", exception, colorString)
            ContextColorHelper.getColor(this, defaultColor)
        }
    }

    /**
     * On the first call the list has no layout manager and the position is 0; on a later call it
     * keeps the first fully visible item.
     */
    private fun initRecyclerView() {
        val scrollToPosition = if (lesson_list?.layoutManager != null) {
            (lesson_list?.layoutManager as GridLayoutManager).findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
        // Span count 2 with horizontal orientation gives two rows that scroll sideways.
        mLayoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        lesson_list?.apply {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            scrollToPosition(scrollToPosition)
        }

        // The callback reads mAdapter only when clicked, after the assignment; the tapped book's
        // id and the view model's ids are passed to the book detail route.
        mAdapter = DisneyRoadMapAdapter(this) { pos ->
            if (!mClickManager.isFastClick(1000)) {
                val book = mAdapter.mData[pos]
                val map = mutableMapOf<String, Any>()
                map["AlbumStatus"] = "NotPurchased"
                map["AlbumID"] = mViewModel.albumId ?: ""
                Analytics.logEventWithProperties(
                    "Disney_Album_Detail_Page_Book_Click",
                    map
                )
                RouteManager.getInstance()
                    .build("/ggr_disney/disneyBookDetail")
                    .withString("source", "DisneyAlbumDetailPage")
                    .withString("bookId", book.id)
                    .withString("bundleId", mViewModel.pageSource)
                    .withString("albumId", mViewModel.albumId)
                    .navigation()
            }
        }
        lesson_list?.adapter = mAdapter
    }

    private fun purchaseLesson() {
        Analytics.logEventWithProperties(
            "Disney_Album_Detail_Page_Purchase_Click",
            mapOf("AlbumID" to (mViewModel.albumId ?: ""))
        )
        // Before the album loads the URL is empty, and go2Purchase then returns without
        // navigating.
        val url = mViewModel.albumLiveData.value?.buyPremiumUrl ?: ""
        go2Purchase(this, url)
    }

    private fun registerBroadcastReceiver() {
        mCompletePurchasedReceiver = CompletePurchasedReceiver(this)
        val filter = IntentFilter().apply {
            addAction(CompletePurchasedReceiver.ACTION_NAME)
        }
        // From API 33, context-registered receivers take an export flag; RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps from reaching it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mCompletePurchasedReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mCompletePurchasedReceiver, filter)
        }
    }

    /**
     * Reloads the album after a successful payment, then clears the view model's clickEvent.
     */
    override fun onReceivedSuccessPayResult() {
        requestLessons()
        mViewModel.clickEvent.clear()
    }

    /**
     * The result arrives through albumLiveData or fail, whose observers hide the loading view or
     * show the error page.
     */
    private fun requestLessons() {
        loading?.visibility = View.VISIBLE
        loading?.showLoading()
        mViewModel.loadAlbum()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so a recreation reads this album. The reload happens in
        // the onResume that follows.
        setIntent(intent)
        // The view model keeps isEnabled, so loading a different album through a new intent logs
        // no second page view.
        mViewModel.albumId = intent?.getStringExtra("albumId")
        mViewModel.pageSource = intent?.getStringExtra("bundleId")
        AppLogger.info(TAG, "onNewIntent[%s]", mViewModel.albumId)
    }

    /**
     * Guarded by the view model's isEnabled flag, so the page view is logged once per view model;
     * because the view model outlives configuration changes, rotation does not log again.
     */
    private fun sendLog() {
        if (mViewModel.isEnabled) return
        mViewModel.isEnabled = true
        // Reads the current intent, which onNewIntent replaces, and defaults to the list page when
        // the extra is absent.
        val source = intent?.getStringExtra("source") ?: "DisneyAlbumListPage"
        val map = mutableMapOf<String, Any>()
        map["Source"] = source
        map["AlbumStatus"] = "NotPurchased"
        map["AlbumID"] = mViewModel.albumId ?: ""
        Analytics.logEventWithProperties(
            "Disney_Album_Detail_Page_View",
            map
        )
    }

    companion object {
        const val TAG = "DisneyRoadMapActivity"

        /**
         * Always marks the source as the album list page; null ids are stored as null extras and
         * read back as null.
         */
        @JvmStatic
        fun newInstance(context: Context, albumId: String?, bundleId: String?): Intent {
            val intent = Intent(context, DisneyRoadMapActivity::class.java)
            intent.putExtra("albumId", albumId)
            intent.putExtra("bundleId", bundleId)
            intent.putExtra("source", "DisneyAlbumListPage")
            return intent
        }

        @JvmStatic
        fun go2Purchase(activity: Activity, url: String) {
            if (TextUtils.isEmpty(url)) return
            val uri = Uri.parse("exampleapp://activityV2?")
                .buildUpon()
                .appendQueryParameter("url", url)
                .appendQueryParameter("landscape", "true")
                .appendQueryParameter("hideTopBar", "1")
                .build()
            UriRouter.navigate(activity, uri, false)
        }
    }
}
