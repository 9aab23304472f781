/*
 * Declares an ARouter IProvider contract with one method that takes only a Context.
 */
package com.alvetro.library.common.arouter

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface GameService : IProvider {
    fun startGame(context: Context)
}
