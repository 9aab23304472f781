/*
 * Holds one popup row: its shown text and whether it is currently selected.
 */
package com.alvetro.library.booknavigation.otherbook.filter

data class SearchPopWindowItem(
    val desc: String,
    var selected: Boolean,
)
