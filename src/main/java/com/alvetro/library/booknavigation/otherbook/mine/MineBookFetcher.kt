/*
 * Loads the user's favorite, have-read and currently-reading book lists and hands each result to
 * the caller's success or error callback. Every pipeline passes through
 * RxLoading.loadingTransformer with the caller's loading flag. fetchReading first queries the
 * local reading records on an IO thread. It calls the server only when that query finds some;
 * otherwise it builds an empty response locally. A response whose data is missing or of another
 * type calls neither callback.
 */
package com.alvetro.library.booknavigation.otherbook.mine

import account.AccountCenter
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.MineFavoriteEntity
import com.alvetro.library.coremodel.http.data.MineHaveReadEntity
import com.alvetro.library.coremodel.http.data.MineReadingEntity
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import app.util6.AppContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MineBookFetcher {
    fun fetchFavorites(
        page: Int,
        pageSize: Int,
        success: (MineFavoriteEntity) -> Unit,
        error: () -> Unit,
        loading: Boolean = false
    ) {
        // Success fires only when the response data casts to MineFavoriteEntity; the other
        // fetchers follow the same rule with their own entity types.
        ServiceHub.lazyInstance.getService(ApiService::class.java)
            .getMineFavorites(page, pageSize)
            .compose(RxLoading.loadingTransformer(loading))
            .subscribe({
                (it?.data as? MineFavoriteEntity)?.let(success)
            }, {
                // Any stream error reaches the caller only as a signal, without the throwable.
                error.invoke()
            })
    }

    fun fetchHaveRead(
        page: Int,
        pageSize: Int,
        success: (MineHaveReadEntity) -> Unit,
        error: () -> Unit,
        loading: Boolean = false
    ) {
        ServiceHub.lazyInstance.getService(ApiService::class.java)
            .getMineHaveRead(page, pageSize)
            .compose(RxLoading.loadingTransformer(loading))
            .subscribe({
                (it?.data as? MineHaveReadEntity)?.let(success)
            }, {
                error.invoke()
            })
    }

    fun fetchReading(
        success: (MineReadingEntity) -> Unit,
        error: () -> Unit,
        loading: Boolean = false
    ) {
        // Starting from a dummy item and switching to the IO scheduler moves the database query
        // off the caller's thread.
        Observable.just(true)
            .observeOn(Schedulers.io())
            .map {
                // 查询本地阅读记录，最多50条
                AppDB.getDatabase(AppContext.context)?.readRecordingDao()?.queryPaths(
                    AccountCenter.instance.currentBid ?: "",
                    50,
                    BookDetailEntity.SubLesson.NORMAL_SUB_LESSON_TYPE_LIST
                )
            }.flatMap {
                // 本地没有记录时返回空数据，否则请求服务端
                if (it.isNullOrEmpty()) {
                    // With no local records this synthetic response, holding an empty books list,
                    // still reaches success, so callers see an empty list rather than an error.
                    BaseEntity<MineReadingEntity>().apply {
                        data = MineReadingEntity().apply {
                            books = arrayListOf()
                        }
                    }.run {
                        Observable.just(this)
                    }
                } else {
                    // The local record paths become the request argument, so the server reports
                    // only books already read on this device.
                    ServiceHub.lazyInstance.getService(ApiService::class.java)
                        .getMineReading(it)
                }
            }.compose(RxLoading.loadingTransformer(loading))
            .subscribe({
                (it?.data as? MineReadingEntity)?.let(success)
            }, {
                error.invoke()
            })
    }
}
