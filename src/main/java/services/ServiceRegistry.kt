package services

/**
 * Process-wide holder of shared service objects, looked up by class. UserEvents is registered
 * here from the start, so the account layer and its observers share one instance.
 */
object ServiceRegistry {
    private val services = Services()

    init {
        services.register(UserEvents::class.java, UserEvents())
    }

    fun getServices(): Services = services

    class Services {
        private val map = HashMap<Class<*>, Any>()

        @Synchronized
        fun <T : Any> register(type: Class<T>, service: T) {
            map[type] = service
        }

        /**
         * Throws IllegalStateException when nothing is registered for type.
         */
        @Synchronized
        operator fun <T : Any> get(type: Class<T>): T {
            return type.cast(map[type] ?: throw IllegalStateException("No service registered for ${type.name}"))
        }
    }
}
