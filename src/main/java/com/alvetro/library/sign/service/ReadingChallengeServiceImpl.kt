/*
 * Routed service that hands reading-challenge sync requests to the repository, passing the
 * optional meta value through unchanged; init sets nothing up.
 */
package com.alvetro.library.sign.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.common.arouter.ReadingChallengeService
import app.repository.ReadingChallengeRepository

@Route(path = "/ggr_sign/ReadingChallengeService")
class ReadingChallengeServiceImpl : ReadingChallengeService {

    override fun init(context: Context) {
    }

    override suspend fun syncChallenge(meta: String?) {
        ReadingChallengeRepository.syncChallenge(meta)
    }
}
