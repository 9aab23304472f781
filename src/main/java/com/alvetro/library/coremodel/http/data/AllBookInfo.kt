/*
 * Serializable holder of an optional level and position, both null by default.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class AllBookInfo: Serializable {
	var level: Int? = null
	var position: Int? = null
}
