/*
 * Holds a user's uid, token, avatar, phone and type, each nullable.
 */
package user

data class User(val uid:String?,
    val token:String?,
    val avatar:String?,
    val phone:String?,
    val type:String?)
