/*
 * Shows a local splash image passed in by the router and counts down its display time on the skip
 * view. It leaves through NavigationManager when the countdown ends, the skip view is tapped or
 * the image is tapped. Each exit cancels the shared countDownTimer, so the countdown cannot
 * trigger a second navigation later. If no splash arrives, nothing is shown, no listeners are set
 * and no timer runs.
 */
package com.alvetro.library.onboarding.splash

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.SplashEntity
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.alvetro.library.onboarding.mgr.NavigationManager
import app.splash.SplashTracker
import app.extensions.startCountDown
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File

@Route(path = "/ggr_onboarding/splashviewactivity")
class SplashViewActivity : BaseActivity() {

    /**
     * This stays null until ARouter.inject runs in onCreate, and remains null if the route carried
     * no splash.
     */
    @Autowired(name = "splash")
    @JvmField
    var splash: SplashEntity.Splash? = null

    private var countDownTimer: CountDownTimer? = null
    private var skipView: TextView? = null
    private var splashImage: ImageView? = null

    override fun onBackPressed() {
        // Cancelling here stops the countdown from calling deliverWhereToGo after the user has
        // backed out.
        super.onBackPressed()
        cancelTimer()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    private fun initSyntheticViews() {
        skipView = findViewById<TextView>(ViewIds.tvSkip)
        splashImage = findViewById<ImageView>(ViewIds.ivSplash)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activitySplash)
        initSyntheticViews()
        // Injection has to happen before splash is read on the next line.
        ARouter.getInstance().inject(this)
        splash?.let {
            val showTime = it.showtime
            countDownTimer = if (showTime != null) {
                // showtime counts seconds, so a showtime of 3 gives a 3000 ms countdown ticking
                // once per second. Without showtime no timer runs, and only a tap leaves the
                // screen.
                val duration = showTime.toInt() * 1000L
                skipView?.startCountDown(duration, 1000L) {
                    cancelTimer()
                    NavigationManager.instance.deliverWhereToGo(null, this)
                }
            } else {
                null
            }
            // Inside these listeners, it is the splash, since the clicked view is ignored.
            skipView?.setOnClickListener { _ ->
                SplashTracker.logSplashSkip(it)
                cancelTimer()
                NavigationManager.instance.deliverWhereToGo(null, this)
            }

            SplashTracker.logSplashView(it)
            it.path?.let { path ->
                Glide.with(this)
                    .load(File(path))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(Priority.HIGH)
                    .centerCrop()
                    .run {
                        // Here it is the ImageView; on the following lines it is the splash again.
                        splashImage?.let { into(it) }
                    }
                splashImage?.tag = it.url
                // The show count is saved only when a local image path exists.
                it.saveSplashShowCnt(it)
            }

            splashImage?.setOnClickListener { _ ->
                it.recordClicked(it)
                SplashTracker.logSplashViewClick(it)
                NavigationManager.instance.deliverWhereToGo(null, this)
                UriRouter.navigateToUrl(this@SplashViewActivity, it.url)
                cancelTimer()
            }
        }
    }
}
