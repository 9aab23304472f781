/*
 * Maps content source kinds to two-digit string codes. "04" is declared before "03", so ordinals
 * do not follow the codes.
 */
package com.alvetro.library.module_operationcenter

enum class SOURCE_TYPE(val value: String) {
    SOURCE_TYPE_BANNER("00"),
    SOURCE_TYPE_TOP_ICON("01"),
    SOURCE_TYPE_LIST("02"),
    SOURCE_TYPE_SPLASH("04"),
    SOURCE_TYPE_POPUP("03")

}
