/*
 * Route-registered game activity for the card game. Below API 26 it forces landscape, it publishes
 * its fixed game id to ReadingJsb, and it reports itself as type "Game" with that id.
 */
package com.alvetro.library

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/cardgameactivity")
class CardGameActivity : BaseGameActivity() {
    /**
     * Orientation is requested before super.onCreate runs; mGameId is set after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //8.0以下用横屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        ReadingJsb.mGameId = GAME_ID
    }

    companion object {
        const val GAME_ID = "CardCollect"
    }

    override fun onCreateLoadingDialog(): BaseLoadingGameDialog {
        return CardGameLoadingDialog(this)
    }

    override fun getReportType(): String = "Game"

    override fun getReportId(): String = GAME_ID
}
