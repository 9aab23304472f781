/*
 * Wraps a level id and derives display labels from the integer that StringUtils.extractInt pulls
 * out of that id.
 */
package com.alvetro.library.coremodel.http.data

import app.util6.StringUtils

open class LevelEntity {
    var id: String? = null // 级别
    var isLocked: Boolean = false
    var recommendLevel: String = ""

    /**
     * A null id gives the label 全部级别; otherwise the label is 级别 followed by the extracted number.
     */
    fun getLevelFilterName(): String {
        return id?.let {
            "级别${StringUtils.extractInt(it)}"
        } ?: "全部级别"
    }

    /**
     * Falls back to an empty string when extractInt yields null.
     */
    fun getLevelInteger(): String {
        return StringUtils.extractInt(id)?.toString() ?: ""
    }

    /**
     * Unlike getLevelFilterName, this has no fallback for a null id.
     */
    fun getLevelName(): String {
        return "级别 ${StringUtils.extractInt(id)}"
    }
}
