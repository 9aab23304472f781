package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * /api/settings: web urls (with the analytics host), the privacy policy version and whether the
 * phrase (wordset) entrance shows.
 */
class SettingInfo : Serializable {
    var webUrls: WebUrls? = null
    var privacyPolicy: PrivacyPolicy? = null
    var showWordset: Boolean? = null

    class WebUrls : Serializable {
        var amplitudeHost: String? = null
    }

    class PrivacyPolicy : Serializable {
        var version: Int? = null
    }
}
