/*
 * Search query with keyword, type, theme and page and limit paging values.
 */
package com.alvetro.library.coremodel.http.data

data class BookSearchEntity(var keyword: String?, var searchType: String?, var theme: String?, var page: Int, var limit: Int)
