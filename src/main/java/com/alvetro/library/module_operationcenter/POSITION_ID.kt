/*
 * Maps page positions to three-digit string codes, from "000" to "003".
 */
package com.alvetro.library.module_operationcenter

enum class POSITION_ID(val value: String) {
    POSITION_PARENT_CENTER("000"),
    POSITION_HOME("001"),
    POSITION_DETAIL("002"),
    POSITION_ALBUM("003")
}
