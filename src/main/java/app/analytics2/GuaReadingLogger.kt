package app.analytics2

import analytics.EventReporter

object GuaReadingLogger : EventReporter() {
    /**
     * Events logged through this object report "GuaReading" as their business.
     */
    override fun getBusiness(): String = "GuaReading"

    // Callers reach this one logger also as X.instance, X.reporter and X.logger.
    val instance get() = this
    val reporter get() = this
    val logger get() = this
}
