package res

import app.analytics2.GuaReadingLogger

// The event logger under the name callers import from this package.
typealias EventLogger = GuaReadingLogger
