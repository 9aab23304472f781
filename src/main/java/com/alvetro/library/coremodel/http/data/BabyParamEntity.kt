/*
 * Serializable data class of four nullable strings, all required as constructor arguments.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

data class BabyParamEntity(
	var birthday: String?,
	var grade: String?,
	var letterDegree: String?,
	var readingDegree: String?
) : Serializable
