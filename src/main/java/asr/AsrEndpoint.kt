package asr

import app.config2.ApiConfig
import config.SdkConfig

/**
 * 根据不同环境选择ASR服务地址
 */
object AsrEndpoint {
    private val url: String = buildUrl()

    private fun buildUrl(): String {
        // The one API base URL setting, when set, names the scoring service's host too.
        val base = ApiConfig.getApiBaseUrl()
        return if (base != null) {
            base.replaceFirst("http", "ws") + "api/aiws/sound"
        } else if ("dev".equals(SdkConfig.appMode, true)) {
            "wss://devx.speech.example/api/aiws/sound"
        } else {
            "wss://x.speech.example/api/aiws/sound"
        }
    }

    fun getUrl(): String = url
}
