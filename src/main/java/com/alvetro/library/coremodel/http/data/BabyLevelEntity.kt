/*
 * Serializable data class of three optional fields; letterDegree is read-only.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

data class BabyLevelEntity(
	var glevel: String? = null,
	val letterDegree: String? = null,
	var readingDegree: String? = null
) : Serializable
