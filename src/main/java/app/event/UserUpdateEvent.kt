package app.event

/**
 * Posted on RxBus after the signed-in user was fetched again; source is the object that fetched it.
 */
class UserUpdateEvent(val source: Any)
