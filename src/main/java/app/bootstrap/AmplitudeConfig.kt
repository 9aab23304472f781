package app.bootstrap

/**
 * The analytics (Amplitude) settings. The analytics SDK and its key are not part of this build, so
 * the key is empty.
 */
object AmplitudeConfig {
    @JvmStatic
    fun getAmplitudeAppKey(): String = ""
}
