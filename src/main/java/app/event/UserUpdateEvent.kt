package app.event

/** Posted on RxBus after the signed-in user was fetched again and stored; source is who fetched it. */
class UserUpdateEvent(val source: Any)
