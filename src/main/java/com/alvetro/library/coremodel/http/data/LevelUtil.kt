/*
 * Builds the label 级别 followed by the integer that StringUtils.extractInt takes from the given
 * level string.
 */
package com.alvetro.library.coremodel.http.data

import app.util6.StringUtils

object LevelUtil {

    fun getLevelStrInChinese(level:String?):String {
        return "级别 ${StringUtils.extractInt(level)}"
    }
}
