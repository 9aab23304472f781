/*
 * Gson-mapped, serializable data model for an album of books, its reading progress and its
 * purchase and display settings. Every field is nullable with a null default, so missing JSON keys
 * leave nulls rather than failing. AlbumBook turns its nullable flags into read, unlock and
 * color-resource values, treating null the same as false. The nested config classes store colors,
 * images and flags only as strings, booleans and lists.
 */
package com.alvetro.library.coremodel.disney

import account.ColorRes2
import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
class Album : Serializable {

    /**
     * The JSON key "_id" is mapped to this property.
     */
    @SerializedName("_id")
    var id: String? = null
    var progress: AlbumProgressBean? = null
    var thmb: String? = null
    /**
     * The JSON key "ttl" is mapped to this property.
     */
    @SerializedName("ttl")
    var title: String? = null
    var books: List<AlbumBook>? = null
    var config: String? = null
    var showBuyEntrance: Boolean? = null
    var introPageBuyPremiumUrl: String? = null
    // 购买链接
    var buyPremiumUrl: String? = null

    @Keep
    data class AlbumBook(
        var id: String? = null,
        var title: String? = null,
        var titleCn: String? = null,
        var series: String? = null,
        var cover: String? = null,
        var level: String? = null,
        var difficulty: String? = null,
        var isLocked: Boolean? = null,
        var owned: Boolean? = null,
        var isExpired: Boolean? = null,
        var isFree: Boolean? = null,
        var isRead: Boolean? = null,
        var sortedId: String? = null,
        var nCoreWords: Int? = null,
        var lexile: Int? = null,
        var score: Int? = null
    ) {

        /**
         * Null counts as not read.
         */
        val complete: Boolean
            get() = isRead == true

        // read, locked (neither owned nor free) or unlocked
        val statusStr: Int
            get() = when {
                // Read wins over lock state, so a read book that is neither owned nor free still
                // gets colorThird.
                isRead == true -> ColorRes2.colorThird
                // A null owned or isFree counts as false, e.g. owned=null and isFree=false gives
                // colorSecond.
                owned != true && isFree != true -> ColorRes2.colorSecond
                else -> ColorRes2.colorFirst
            }

        /**
         * True exactly when statusStr does not pick the locked case, whatever isRead is.
         */
        val unlock: Boolean
            get() = owned == true || isFree == true
    }

    /**
     * Unlike Album, these properties carry no SerializedName, so each is matched by its own name,
     * such as _id and ttl.
     */
    @Keep
    data class AlbumConfig(
        var _id: String? = null,
        var defaultBundle: String? = null,
        // 说明性图片
        var detail: Detail? = null,
        // 折扣
        var discount: Double? = null,
        var lessons: List<String>? = null,
        var purchaseUi: PurchaseUi? = null,
        var ttl: String? = null,
        var ui: Ui? = null
    )

    @Keep
    data class Ui(
        var bottomBgColor: String? = null,
        var copyrightColor: String? = null,
        var groupBgColor: String? = null,
        var groupNameBgImg: String? = null,
        var groupNameColor: String? = null,
        var icon: String? = null,
        var reportBgColor: String? = null,
        var shareBgColor: String? = null,
        var shareBgImg: String? = null,
        var shareShowLogo: Boolean? = null,
        var upperBgColor: String? = null
    )

    @Keep
    data class Detail(
        var img: List<String>? = null
    )

    @Keep
    data class PurchaseUi(
        var bgColor: String? = null,
        var bundleDetailDesc: String? = null,
        var discountBgImg: String? = null,
        var displayUnitPrice: Boolean? = null,
        var itemTopColor: String? = null,
        var leftIcon: String? = null,
        var pageTopImg: String? = null,
        var rightIcon: String? = null,
        var showDiscount: Boolean? = null
    )
}
