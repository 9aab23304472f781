/*
 * Router-registered game service whose startGame starts GameMessageService from the given context,
 * while init does nothing.
 */
package com.alvetro.library.module_game.base

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.arouter.GameService

@Route(path = "/ggr_game/gameService")
internal class GameServiceImpl : GameService {

    override fun init(context: Context?) {}

    override fun startGame(context: Context) {
        context.startService(Intent(context, GameMessageService::class.java))
    }
}
