package config

/**
 * The speech SDK's settings: the app's server mode (dev, fat, rc, prod), which picks the scoring
 * service's address when no API base URL is set.
 */
object SdkConfig {
    var appMode: String = ""
}
