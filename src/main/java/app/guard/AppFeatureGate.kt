/*
 * Answers feature checks from the signed-in account: the hasBuyGmk flag, whether the account's
 * start version reaches 2.6.2, and an exact HomeMask01 name match.
 */
package app.guard

import account.AccountCenter
import app.util6.AppText

object AppFeatureGate {
    fun isGmkPurchased(): Boolean {
        val userInfo = AccountCenter.instance.userInfo
        return userInfo != null && userInfo.hasBuyGmk
    }

    fun isStartVersionAtLeast262(): Boolean {
        val userInfo = AccountCenter.instance.userInfo
        // With no signed-in user the app's own version name is compared, or 1.0.0 if that is null
        // too.
        val startVersion = userInfo?.startVersion ?: (AppText.versionName ?: "1.0.0")
        return AppText.compareVersion(startVersion, "2.6.2") >= 0
    }

    fun isHomeMask01(mask: String?): Boolean {
        return mask == "HomeMask01"
    }
}
