/*
 * Hosts the book detail screen at the route "/ggr_home/bookdetailactivity". ARouter fills the
 * three routed fields from the intent, and they are passed on as arguments to a
 * BookDetailFragment. A game service found by its route, if one exists, is then started.
 */
package com.alvetro.library.booknavigation.detail

import android.os.Bundle
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.arouter.GameService
import com.alvetro.library.coremodel.base.BaseActivity
import booknav.LayoutRes
import booknav.ViewIds
import app.util6.AppText

@Route(path = "/ggr_home/bookdetailactivity")
class BookDetailActivity : BaseActivity() {
    @Autowired(name = "id")
    @JvmField
    var bookid: String? = null

    @Autowired(name = "readChallengeCampaignId")
    @JvmField
    var campaignId: String? = null

    @Autowired(name = "source")
    @JvmField
    var source: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppText.setFullScreen(this)
        setContentView(LayoutRes.activity_book_detail)
        // Must run before the fragment arguments are built below, or bookid, campaignId and source
        // would still be null.
        ARouter.getInstance().inject(this)
        // On recreation the fragment manager restores the fragment itself, so replacing it again
        // would build a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = BookDetailFragment.newInstance()
                val args = Bundle()
                args.putString("id", bookid)
                args.putString("readChallengeCampaignId", campaignId)
                args.putSerializable("source", source)
                fragment.arguments = args
                replace(ViewIds.fragment_container, fragment)
            }
        }
        // When no service is registered at this path the result is null and startGame is skipped.
        val gameService = ARouter.getInstance().build("/ggr_game/gameService").navigation() as GameService?
        gameService?.startGame(this)
    }

    override fun onResume() {
        super.onResume()
        // Full screen is applied again each time the activity returns to the foreground.
        AppText.setFullScreen(this)
    }
}
