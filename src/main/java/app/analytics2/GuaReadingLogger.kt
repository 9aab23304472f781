package app.analytics2

import analytics.EventReporter

object GuaReadingLogger : EventReporter() {
    /**
     * Events logged through this object report "GuaReading" as their business.
     */
    override fun getBusiness(): String = "GuaReading"
}
