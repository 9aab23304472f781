package com.alvetro.library.coremodel.util

/**
 * Values sent in events: an empty text is sent as a fixed default instead.
 */
object StringDefaults {

    const val DEFAULT = "NA"

    @JvmStatic
    fun defaultIfEmpty(value: String?): String = if (value.isNullOrEmpty()) DEFAULT else value
}
