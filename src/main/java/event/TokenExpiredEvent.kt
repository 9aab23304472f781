package event

/**
 * Posted on the RxBus when an API call answers 10401 (the login token expired); source is the
 * poster.
 */
class TokenExpiredEvent(val source: Any)
