/*
 * Holds a single paid flag, which is false until set.
 */
package com.alvetro.library.coremodel.http.data

class BabyConfirmEntity {
	var paidB: Boolean = false
}
