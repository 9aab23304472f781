package app.sdk

/**
 * The config-center client's own version, sent in the x-confer-meta header of every fetch.
 */
object SdkVersion {
    const val version = "1.0.0"
}
