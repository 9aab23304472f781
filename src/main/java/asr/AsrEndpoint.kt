package asr

import app.config.AppConfig

/**
 * 根据不同环境选择ASR服务地址
 */
object AsrEndpoint {
    private val url: String = buildUrl()

    private fun buildUrl(): String {
        return if ("dev".equals(AppConfig.env, true) || "".equals(AppConfig.env, true) || "".equals(AppConfig.env, true)) {
            AppConfig.env + "x.speech.example/api/aiws/sound"
        } else {
            "wss://x.speech.example/api/aiws/sound"
        }
    }

    fun getUrl(): String = url
}
