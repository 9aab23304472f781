/*
 * Derives the search match type and its display label from the first selected entry in items.
 */
package com.alvetro.library.booknavigation.otherbook.filter

class SearchPopWindowState {
    var items: ArrayList<SearchPopWindowItem>? = null

    fun getMatchType(): String {
        // Null items, no selected item, or a desc without 书名 all fall through to "word", and
        // likewise to the second label below.
        return when (items?.firstOrNull { it.selected }?.desc.orEmpty().contains("书名")) {
            true -> "title"
            else -> "word"
        }
    }

    fun getMatchLabel(): String {
        return when (items?.firstOrNull { it.selected }?.desc.orEmpty().contains("书名")) {
            true -> "书名匹配"
            else -> "核心词匹配"
        }
    }
}
