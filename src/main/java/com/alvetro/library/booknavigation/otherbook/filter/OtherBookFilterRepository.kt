/*
 * Runs the network calls for the book filter screen and logs theme clicks. searchBooks and
 * fetchFilters each get ApiService from ServiceHub, apply the RxLoading transformer and subscribe.
 * Data is taken out of the BaseEntity and handed to the caller's success callback. Any throwable
 * is dropped, and only the caller's error callback runs. The repository keeps no state, so every
 * call starts a new request.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import analytics.ReadingLogger
import analytics.logEventByProto
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookFilterEntity
import com.alvetro.library.coremodel.http.data.BookListEntity
import com.alvetro.library.coremodel.http.data.BookSearchEntity
import com.alvetro.library.coremodel.http.data.ThemeEntity

class OtherBookFilterRepository {
    fun allThemeOption(): ThemeEntity {
        return ThemeEntity().apply {
            text = "全部主题"
        }
    }

    fun logThemeClick(themeName: String?, themeId: String?) {
        logEventByProto(ReadingLogger) {
            clickMoreBooksThemeBuilder.apply {
                // When themeId is null, both fields are logged as "Total" and themeName is
                // ignored.
                setThemeId(themeId ?: "Total")
                setThemeName(if (themeId != null) themeName else "Total")
            }
        }
    }

    fun searchBooks(
        bookSearchText: String?,
        matchType: String?,
        themeId: String?,
        page: Int,
        limit: Int,
        isLoadMore: Boolean,
        success: (BookListEntity) -> Unit,
        error: () -> Unit,
    ) {
        val body = BookSearchEntity(
            bookSearchText,
            matchType,
            themeId,
            page,
            limit,
        )
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .searchBooks(body)
            .compose(RxLoading.loadingTransformer(!isLoadMore, false))
            .subscribe({
                onSearchSuccess(success, it)
            }, {
                onSearchError(error, it)
            })
    }

    fun fetchFilters(
        labelId: String?,
        success: (BookFilterEntity) -> Unit,
        error: () -> Unit,
    ) {
        ServiceHub.getLazyInstance().getService(ApiService::class.java)
            .getBookFilters()
            .compose(RxLoading.loadingTransformer(false))
            .subscribe({
                onFilterSuccess(success, it)
            }, {
                onFilterError(error, it)
            })
    }

    /**
     * If the entity or its data is null, neither success nor error runs, so the caller gets no
     * callback at all.
     */
    private fun onSearchSuccess(
        success: (BookListEntity) -> Unit,
        entity: BaseEntity<BookListEntity>?,
    ) {
        (entity?.data as BookListEntity?)?.also(success::invoke)
    }

    /**
     * The throwable is not passed on. Callers only learn that the request failed.
     */
    private fun onSearchError(error: () -> Unit, throwable: Throwable) {
        error()
    }

    private fun onFilterSuccess(
        success: (BookFilterEntity) -> Unit,
        entity: BaseEntity<BookFilterEntity>?,
    ) {
        (entity?.data as BookFilterEntity?)?.also(success::invoke)
    }

    private fun onFilterError(error: () -> Unit, throwable: Throwable) {
        error()
    }
}
