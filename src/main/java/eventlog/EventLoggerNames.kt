package eventlog

import app.analytics2.logEventByProto as logByProto

// The event logger's logEventByProto under the name callers import from this package.
val logEventByProto = logByProto
