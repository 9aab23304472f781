/*
 * Holds a paid flag and a list of baby records; the companion turns a birthday string into a
 * Chinese age label by diffing it against today's date.
 */
package com.alvetro.library.coremodel.http.data

import app.extensions.formatToday
import app.log.Logger
import app.util6.DateSpan
import java.io.Serializable
import java.util.Date

class BabiesEntity {
	var paidB: Boolean = false
	var babies: List<BabyEntity> = ArrayList()

	companion object {
		fun getBabyAgeInChinese(bdDate: String): String {
			val diff = DateSpan.getDateDiffParts(bdDate, Date().formatToday())
			// A null or empty diff yields an empty label.
			if (diff == null || diff.isEmpty()) {
				return ""
			}
			val yearD = diff[0]
			val monthD = diff[1]
			val dayD = diff[2]
			Logger.warn("BaseActivity", "yearDiff:%s,monthDiff:%s,dayDiff:%s", yearD, monthD, dayD)
			// Example: a diff of [0,3,0] gives months only, while [2,0,5] gives years only,
			// because days are dropped once a year is reached.
			return if (yearD < 1) {
				if (monthD < 1) {
					if (dayD < 0) "未出生" else "${dayD}天"
				} else {
					if (dayD < 1) "${monthD}个月" else "${monthD}个月${dayD}天"
				}
			} else {
				if (monthD > 0) "${yearD}岁${monthD}个月" else "${yearD}岁"
			}
		}
	}

	class BabyEntity : Serializable {
		var _id: String = ""
		var nick: String = ""
		var ava: String = ""
		var bd: String = ""
		var gender: String = ""

		val isBoy: Boolean
			get() = "boy" == gender

		val isGirl: Boolean
			get() = "girl" == gender
	}
}
