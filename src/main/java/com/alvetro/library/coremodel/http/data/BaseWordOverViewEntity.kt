/*
 * Contract for reporting the all, collected and incorrect totals as ints.
 */
package com.alvetro.library.coremodel.http.data

interface BaseWordOverViewEntity {
	fun getAll(): Int
	fun getCollected(): Int
	fun getIncorrect(): Int
}
