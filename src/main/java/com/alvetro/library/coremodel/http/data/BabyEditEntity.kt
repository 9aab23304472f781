/*
 * The constructor parameter name only seeds nick, which stays mutable afterwards; ava is optional.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class BabyEditEntity(
	name: String,
	var bd: String,
	var gender: String,
	var ava: String? = null
) : Serializable {
	var nick: String = name
}
