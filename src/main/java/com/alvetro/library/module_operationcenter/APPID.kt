/*
 * Wraps a single integer app identifier in an enum constant.
 */
package com.alvetro.library.module_operationcenter

enum class APPID(val value: Int) {
    GUAGUA_LIBRARY(1100)
}
