/*
 * Shows a short loading animation, then routes to the card game screen and closes itself once that
 * screen returns. onCreate plays the first frames of the Lottie view and posts the navigation to
 * the current looper, so it runs only after onCreate has returned. The ticket extra is passed on
 * unchanged, and the screen is opened for result with request code 1. Any result, whatever its
 * code, then finishes this activity.
 */
package com.alvetro.library.module_game

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import app.compliance.ProcessKiller
import router.RouteManager

@Route(path = "/ggr_game/gameloadingtempactivity")
class GameLoadingTempActivity : BaseActivity() {
    private var lottieAnimationView: LottieAnimationView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_loading)
        initSyntheticViews()
        // Only frames 0 through 6 of the animation are played.
        lottieAnimationView?.setMinAndMaxFrame(0, 6)
        lottieAnimationView?.playAnimation()
        Handler().post(this::navigateToCardGame)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    // Back is ignored while the game is loading
    override fun onBackPressed() {
    }

    private fun navigateToCardGame() {
        // If the extra is missing, ticket is null and is still forwarded to the next screen as
        // null.
        val ticket = intent.getSerializableExtra("ticket") as BookInfoTicket?
        ProcessKiller.killCardGameProcess()
        RouteManager.getInstance()
            .build("/ggr_game/cardgameactivity")
            .withSerializable("ticket", ticket)
            .withTransition(-1, -1)
            .navigation(this, 1)
    }

    private fun initSyntheticViews() {
        lottieAnimationView = findViewById(R.id.game_loading_lottie)
    }
}
