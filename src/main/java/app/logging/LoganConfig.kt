/*
 * Settings for the log writer, which can only be made through the nested builder because the
 * constructor is private. isValid reports whether the path, the prefix and both keys are present.
 */
package app.logging

class LoganConfig {


    companion object LoganConfigCompanion

    var path: String? = null
    var prefix: String? = null
    /**
     * 10485760 bytes is 10 × 1024 × 1024, the same value setMaxFileSizeMb(10) produces.
     */
    var maxFileSize: Long = 10485760L
    /**
     * 604800000 ms equals setMaxAgeDays(7): 7 × 24 × 60 × 60 × 1000.
     */
    var maxAgeMillis: Long = 604800000L
    /**
     * The setter is private and the builder has no field for this, so every config keeps 5000.
     */
    var maxQueueSize: Long = 5000L
        private set
    /**
     * 52428800 bytes is 50 × 1024 × 1024. The builder takes this one in raw bytes, not megabytes.
     */
    var maxCacheSize: Long = 52428800L
    var publicKey: ByteArray? = null
    var ivKey: ByteArray? = null

    /**
     * Blank but non-empty strings and empty key arrays still pass; LoganWriter throws when this is
     * false.
     */
    val isValid: Boolean
        get() = !path.isNullOrEmpty()
                && !prefix.isNullOrEmpty()
                && publicKey != null
                && ivKey != null

    private constructor()

    class LoganConfigBuilder {
        private var path: String? = null
        private var prefix: String? = null
        private var maxFileSize: Long = 10485760L
        private var maxAgeMillis: Long = 604800000L
        private var publicKey: ByteArray? = null
        private var ivKey: ByteArray? = null
        private var maxCacheSize: Long = 52428800L

        fun setPath(path: String?): LoganConfigBuilder {
            this.path = path
            return this
        }

        fun setMaxAgeDays(days: Long): LoganConfigBuilder {
            this.maxAgeMillis = days * 24 * 60 * 60 * 1000
            return this
        }

        fun setIvKey(key: ByteArray?): LoganConfigBuilder {
            this.ivKey = key
            return this
        }

        fun setPublicKey(key: ByteArray?): LoganConfigBuilder {
            this.publicKey = key
            return this
        }

        fun setMaxFileSizeMb(sizeMb: Long): LoganConfigBuilder {
            this.maxFileSize = sizeMb * 1024 * 1024
            return this
        }

        fun setMaxCacheSize(bytes: Long): LoganConfigBuilder {
            this.maxCacheSize = bytes
            return this
        }

        fun setPrefix(prefix: String?): LoganConfigBuilder {
            this.prefix = prefix
            return this
        }

        // Copies each builder field. Unset builder fields carry the same defaults as the config
        // itself.
        fun build(): LoganConfig {
            return LoganConfig().apply {
                path = this@LoganConfigBuilder.path
                prefix = this@LoganConfigBuilder.prefix
                maxFileSize = this@LoganConfigBuilder.maxFileSize
                maxCacheSize = this@LoganConfigBuilder.maxCacheSize
                maxAgeMillis = this@LoganConfigBuilder.maxAgeMillis
                publicKey = this@LoganConfigBuilder.publicKey
                ivKey = this@LoganConfigBuilder.ivKey
            }
        }
    }
}
