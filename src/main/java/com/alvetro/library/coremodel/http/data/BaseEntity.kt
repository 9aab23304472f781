/*
 * Generic wrapper with a data payload, msg (Gson also accepts "message"), and code defaulting to
 * 0.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

import com.google.gson.annotations.SerializedName

open class BaseEntity<T> : Serializable {
	var data: T? = null

	@SerializedName(alternate = ["message"], value = "msg")
	var msg: String? = null
	var code: Int? = 0
}
