/*
 * Counts kept as strings: coins, works and cards default to "0", while mask and checkins start
 * null.
 */
package com.alvetro.library.coremodel.http.data

class AcOverviewEntity {
	var mask: String? = null
	var nCheckins: String? = null
	var nCoins: String = "0"
	var nWorks: String = "0"
	var nCards: String = "0"
}
