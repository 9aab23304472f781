/*
 * Card-collecting game screen with the fixed id "CardCollect", category "Game" and a
 * GameLoadingDialog. Below Android O it forces landscape, and it records the game id in ReadingJsb
 * after the base setup.
 */
package com.alvetro.library.module_game

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.loading.GameLoadingDialog
import app.loading.LoadingDialogBase

@Route(path = "/ggr_game/cardgameactivity")
class CardGameActivity: BaseGameActivity() {
    companion object {}

    override fun getGameId() = "CardCollect"

    override fun getGameCategory() = "Game"

    override fun createLoadingDialog(): LoadingDialogBase {
        return GameLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before the base onCreate builds the loading dialog and
        // binds the service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        ReadingJsb.mGameId = "CardCollect"
    }
}
