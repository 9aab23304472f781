/*
 * Game screen that takes a game id, topic id and topic name from routed extras and copies them
 * into the shared ReadingJsb fields. It gives the base activity its game id, the fixed category
 * "Game" and a GameLoadingDialog to show while loading.
 */
package com.alvetro.library.module_game

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.loading.GameLoadingDialog
import app.loading.LoadingDialogBase

@Route(path = "/ggr_game/wordgameactivity")
class WordGameActivity : BaseGameActivity() {

    /**
     * ARouter fills these three fields by extra name, and each stays an empty string when its
     * extra is absent.
     */
    @Autowired(name = "word_game_game_id")
    @JvmField
    var gameId: String = ""

    @Autowired(name = "word_game_topic_id")
    @JvmField
    var topicId: String = ""

    @Autowired(name = "word_game_topic_name")
    @JvmField
    var topicName: String = ""

    override fun getGameId(): String {
        return gameId
    }

    override fun getGameCategory(): String {
        return "Game"
    }

    override fun createLoadingDialog(): LoadingDialogBase {
        return GameLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Landscape is forced here only below API 26, and it is set before super.onCreate runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        super.onCreate(savedInstanceState)
        // Overwrites whatever values an earlier game left in ReadingJsb.
        ReadingJsb.apply {
            mGameId = gameId
            mTopicId = topicId
            mTopicName = topicName
        }
    }
}
