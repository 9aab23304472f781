/*
 * Hosts the book list screen reached through the route path. It plays an entry sound and then
 * starts background music whenever the global player completes or is released. It places
 * AllBooksAndMineFragment in the container on first creation. Navigation runs through
 * OtherBookViewModel's LiveData flags: setting one to true makes the activity add the filter or
 * level description fragment, or go back. Route params are injected on create and again on each
 * new intent, and they can open the filter panel directly.
 */
package com.alvetro.library.booknavigation.otherbook

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.audio3.MediaPlayerController
import com.alvetro.library.booknavigation.otherbook.filter.OtherBookFilterFragment
import app.audio3.MediaPlayerManager
import app.level.LevelDescFragment
import app.util6.AppText
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import router.RouteManager
import res.LayoutRes
import res.RawRes
import res.ViewIds

/**
 * 功能：绘本馆馆Activity 升级版
 */
@Route(path = "/ggr_home/otherbook")
class OtherBooksListV2Activity : BaseActivity() {
    @JvmField
    @Autowired(name = "tag")
    var theme: String? = null

    @JvmField
    @Autowired(name = "level")
    var level: String? = null

    @JvmField
    @Autowired(name = "series")
    var series: String? = null

    val viewModel: OtherBookViewModel by viewModels<OtherBookViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the @Autowired tag, level and series fields, which applyIntentParams reads
        // afterwards.
        RouteManager.getInstance().inject(this)
        AppText.setFullScreen(this)
        GlobeMediaPlayer.getInstance().playId(RawRes.enter_sound)
        // Each completion or release of the global player restarts background music. onDestroy
        // swaps both callbacks for no-ops so the player stops calling into this activity.
        GlobeMediaPlayer.getInstance().setCompleteListener(object : MediaPlayerController.CompletionListener {
            override fun onComplete() = playBg()
        })
        GlobeMediaPlayer.getInstance().setReleaseCallback {
            playBg()
        }
        setContentView(LayoutRes.activity_other_books_list_v2)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, AllBooksAndMineFragment()).commit()
        }
        viewModel.pageNavigatedLiveData.observe(this, ::showFilterPanel)
        viewModel.refreshLiveData.observe(this, ::handleBackRequest)
        viewModel.emptyStateLiveData.observe(this, ::showSearchFragment)
        // Params are not re-applied on recreation, so a restored back stack does not get another
        // filter panel.
        if (savedInstanceState == null) {
            applyIntentParams()
        }
    }

    override fun onDestroy() {
        GlobeMediaPlayer.getInstance().setCompleteListener(object : MediaPlayerController.CompletionListener {
            override fun onComplete() {}
        })
        GlobeMediaPlayer.getInstance().setReleaseCallback { }
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces intent so the injection reads the new extras instead of the ones the activity
        // started with.
        intent = newIntent
        RouteManager.getInstance().inject(this)
        applyIntentParams()
    }


    private fun applyIntentParams() {
        // Returns unless tag or level is non-empty. For example, a tag with no level still opens
        // the panel with currentTag null, which the filter log reports as Popular. The level extra
        // becomes currentTag and the tag extra becomes currentFilter.
        if (theme.isNullOrEmpty() && level.isNullOrEmpty()) {
            return
        }
        viewModel.currentTag = level
        viewModel.currentFilter = theme
        viewModel.pageNavigatedLiveData.value = true
    }

    private fun showFilterPanel(show: Boolean?) {
        if (show == true) {
            // The flag is reset before adding the fragment, so a re-delivered true does not add a
            // second filter fragment.
            viewModel.pageNavigatedLiveData.value = false
            BookEventLogger.logFilterClick(viewModel.currentTag ?: "Popular")
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, OtherBookFilterFragment())
                .addToBackStack(null).commit()
        }
    }

    private fun handleBackRequest(back: Boolean?) {
        if (back == true) {
            // The flag is cleared before going back, so observing it again does not trigger
            // another back press.
            viewModel.refreshLiveData.value = false
            onBackPressed()
        }
    }

    private fun showSearchFragment(search: Boolean?) {
        if (search == true) {
            // The fragment is added on top of the container and put on the back stack, so back
            // returns to the previous content.
            supportFragmentManager.beginTransaction().add(ViewIds.fragment_container, LevelDescFragment.newInstance())
                .addToBackStack(null).commit()
        }
    }

    private fun playBg() {
        // Hands the bg_music raw resource and this activity to MediaPlayerManager. It is called
        // from both global player callbacks.
        MediaPlayerManager.attachPlayer(RawRes.bg_music, this)
    }
}
