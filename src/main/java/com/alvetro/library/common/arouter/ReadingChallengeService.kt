package com.alvetro.library.common.arouter

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Reading-challenge service resolved through ARouter as an IProvider
 * (/ggr_sign/ReadingChallengeService).
 */
interface ReadingChallengeService : IProvider {
    suspend fun syncChallenge(meta: String?)
}
