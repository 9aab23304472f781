package event

/** A guest bound a phone (or logged in to an existing account) from a page that asked for it. */
class BindPhoneEvent

/** The login state changed; loggedOut tells the listeners whether the user is now logged out. */
class LoginStateEvent(val loggedOut: Boolean)

/** Asks the login pages to show (true) or close (false). */
class LoginPageEvent(val show: Boolean)

/** The VIP status was fetched again; changed tells the listeners to refresh what shows it. */
class VipUpdateEvent(val changed: Boolean)
