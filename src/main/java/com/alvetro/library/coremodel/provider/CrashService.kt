/*
 * Declares a router-provided service contract for recording a crash message.
 */
package com.alvetro.library.coremodel.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface CrashService : IProvider {
    fun recordCrash(message: String)
}
