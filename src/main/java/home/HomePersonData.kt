/*
 * Captures the current baby's nick and avatar once at construction, alongside mutable progress and
 * position.
 */
package home

import account.AccountCenter

class HomePersonData {
    val nick : String? = AccountCenter.instance.userInfo?.curBaby?.nick
    val avatar : String? = AccountCenter.instance.userInfo?.curBaby?.ava
    var progress : Int = 0
    var position : Int = 0
}
