package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * /api/user/settings: the scoring standard ("strict", "easy" or another value).
 */
class UserSettingEntity : Serializable {
    var scoreStandard: String? = null
}
