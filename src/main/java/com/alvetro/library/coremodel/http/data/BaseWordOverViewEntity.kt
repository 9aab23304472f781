package com.alvetro.library.coremodel.http.data

/**
 * Implementers decide how all, collected and incorrect are computed.
 */
interface BaseWordOverViewEntity {
	val all:Int
	val collected:Int
	val incorrect:Int
}
