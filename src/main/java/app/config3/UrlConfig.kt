/*
 * Keeps one shared map from string keys to URLs behind a lazily created singleton. setUrlMap
 * installs or clears the map and returns the instance for chaining. getUrl returns null for
 * unknown keys or while no map is set.
 */
package app.config3

class UrlConfig {
    private var urlMap: HashMap<String, String>? = null

    companion object {
        private var defaultUrlKey = "jlgl_default_url_key"
        @Volatile
        private var mInstance: UrlConfig? = null
        fun getInstance(): UrlConfig {
            // The second null check inside the lock stops two racing threads from each creating an
            // instance.
            if (mInstance == null) {
                synchronized(UrlConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = UrlConfig()
                    }
                }
            }
            return mInstance!!
        }
    }

    fun getUrl(urlKey: String): String? {
        return urlMap?.get(urlKey)
    }

    fun setUrlMap(urlMap: HashMap<String, String>?): UrlConfig{
        this.urlMap = urlMap
        return this
    }
}
