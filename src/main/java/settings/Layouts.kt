package settings

import com.alvetro.library.R

/**
 * Layout of a day row in the sign-in test page's day list.
 */
object Layouts {
    val ITEM_SIGN_DAY = R.layout.item_sign_day
}
