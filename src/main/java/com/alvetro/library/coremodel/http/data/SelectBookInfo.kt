/*
 * Serializable pair of a user id, empty by default, and an optional level.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

data class SelectBookInfo(
    var uid: String = "",
    var level: Int? = null
) : Serializable
