package com.alvetro.library.coremodel.http.data

import java.io.Serializable

/**
 * The user answer of the login and user APIs; data is the row kept in table `user`.
 */
class UserInfoEntity : Serializable {
	var data: UserInfoData = UserInfoData()

	class UserInfoData : Serializable {
		var _id: String = ""
		var readingSigned: Boolean = false
		var cts: String = ""
		var tok: String = ""
		var b: List<BabiesEntity.BabyEntity> = ArrayList()
		var mobile: String = ""
		var curBid: String? = null
		var typ: String = ""
		var guaid: String = ""
		var u: String = ""
		var nReadDays: Int = 0
		var startVersion: String = ""
		var hasBuyGmk: Boolean = false
		/** The order whose gift address a guest still has to give (the bind-phone answer after a guest purchase). */
		var needAddressOid: String? = null
		/** The account type before the last in-place update (clone), so a change of type can be told. */
		@Transient
		var preTyp: String = ""

		val curBaby: BabiesEntity.BabyEntity?
			get() = b.firstOrNull { it._id == curBid }

		/**
		 * Copies every field of other into this object.
		 */
		fun clone(other: UserInfoData) {
			preTyp = typ
			_id = other._id
			readingSigned = other.readingSigned
			cts = other.cts
			tok = other.tok
			b = other.b
			mobile = other.mobile
			curBid = other.curBid
			typ = other.typ
			guaid = other.guaid
			u = other.u
			nReadDays = other.nReadDays
			startVersion = other.startVersion
			hasBuyGmk = other.hasBuyGmk
			needAddressOid = other.needAddressOid
		}
	}
}
