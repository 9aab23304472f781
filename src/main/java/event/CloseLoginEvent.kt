package event

/** Posted on RxBus when a login or bind-phone page is closed without a result. */
class CloseLoginEvent
