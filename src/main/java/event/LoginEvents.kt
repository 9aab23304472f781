package event

import com.alvetro.library.coremodel.http.data.BabiesEntity.BabyEntity
import com.alvetro.library.coremodel.http.data.UserInfoEntity

/**
 * A login screen's outcome, posted on RxBus for the host that opened it: whether it succeeded,
 * where the login was asked from, the way ("Mobile", "Wechat"), whether it was one-step ("True"/
 * "False"), the user on success and the error text on failure.
 */
class LoginResultEvent(
    val success: Boolean,
    val source: String?,
    val way: String,
    val oneStep: String,
    val userInfo: UserInfoEntity?,
    val error: String?
)

/** A WeChat login finished: posted by the view model that asked for the WeChat code. */
class LoginEvent(val source: Any, val success: Boolean, val userInfo: UserInfoEntity?)

/** The user chose to go on without logging in. */
class SkipLoginEvent

/** One of several babies was picked on the baby choice page. */
class BabyChoiceEvent(val source: Any, val baby: BabyEntity)

/** The bind-phone page's outcome, for an H5 page that asked for a bound phone. */
class BindPhoneResultEvent(val success: Boolean, val userInfo: UserInfoEntity? = null)

/** Closes the pages of a bind flow; refresh tells the listeners whether to reload. */
class CloseBindEvent(val refresh: Boolean = true)

/** Closes the login dialog that led to the bind page; refresh as for CloseBindEvent. */
class CloseLoginDialogEvent(val refresh: Boolean = true)

/** Closes every page of the redeem flow after the phone was bound. */
class CloseAllEvent
