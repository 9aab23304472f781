/*
 * Loads one album through the API service and publishes its fields as LiveData. loadAlbum builds
 * an Rx chain that passes through a loading transformer, drops failed responses, prefetches the
 * thumbnail and hands the album to onAlbumLoaded. The first non-empty book list is published
 * whole, and later loads publish only one changed book with its index. The subscription field is
 * shared by loadAlbum and onCleared.
 */
package com.alvetro.library.booknavigation.detail

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.ServiceHub
import app.di.ApiService
import app.http.RxLoading
import com.github.piasy.biv.BigImageViewer
import app.livedata.SingleUseValue
import com.alvetro.library.coremodel.http.data.AlbumEntity
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookEntity
import io.reactivex.disposables.Disposable

class AlbumDetailViewModel : ViewModel() {

    private var subscription: Disposable? = null

    val books = MutableLiveData<SingleUseValue<List<BookEntity>>>()
    val changedBook = MutableLiveData<SingleUseValue<Pair<Int, BookEntity>>>()
    val title = MutableLiveData<String>()
    val progress = MutableLiveData<String>()
    val showBuyEntrance = MutableLiveData<Boolean>(false)
    val thumbnail = MutableLiveData<String>()

    /**
     * Set once from the first non-empty book list and never reassigned, so every later load is
     * compared with that first list.
     */
    private var lastBooks: List<BookEntity>? = null
    private var changedIndex = 0


    /**
     * Only code 0 with non-null data passes; anything else is dropped by the filter in loadAlbum,
     * so no LiveData changes for that response.
     */
    private fun isSuccess(entity: BaseEntity<AlbumEntity>): Boolean {
        if (entity.data == null || entity.code != 0 || entity.data == null) {
            return false
        }
        return true
    }

    private fun extractAlbum(entity: BaseEntity<AlbumEntity>): AlbumEntity {
        // Runs only after isSuccess has passed, so data is non-null here.
        return entity.data!!
    }

    private fun preloadThumbnail(entity: AlbumEntity) {
        entity.let {
            if (!it.thmb.isNullOrEmpty()) {
                BigImageViewer.prefetch(Uri.parse(it.thmb))
            }
        }
    }

    private fun onAlbumLoaded(entity: AlbumEntity) {
        entity.let {
            title.value = entity.ttl
            // For example, done 3 and all 10 give a text ending in "3/10".
            progress.value = "已阅读 ${entity.progress.done}/${entity.progress.all}"
            thumbnail.value = entity.thmb
            showBuyEntrance.value = entity.showBuyEntrance
            // An empty book list leaves books and changedBook untouched, while title, progress,
            // thumbnail and showBuyEntrance are still updated.
            if (it.books.isNotEmpty()) {
                val lst = lastBooks
                if (lst == null) {
                    books.value = SingleUseValue(it.books)
                    lastBooks = it.books
                } else {
                    // Report only the last book that differs from the first loaded list.
                    var changedBook: BookEntity? = null
                    for (i in it.books.indices) {
                        // Positions past the end of the first list are skipped: a first list
                        // [A,B,C] and a new list [A,X,Y,Z] report index 2 with Y, and Z is
                        // ignored.
                        if (i < lst.size && it.books[i] != lst[i]) {
                            changedBook = it.books[i]
                            changedIndex = i
                        }
                    }
                    changedBook?.let { book ->
                        this.changedBook.value = SingleUseValue(Pair(changedIndex, book))
                    }
                }
            }
        }
    }

    private fun onLoadError(e: Throwable) {

    }


    fun loadAlbum(albumId: String) {
        // Disposing the previous request first keeps a slower earlier response from overwriting
        // the newer album.
        subscription?.dispose()
        subscription = ServiceHub.instance.getService(ApiService::class.java).getBooksAlbum(albumId)
                .compose(RxLoading.Transformers.loadingTransformer(false))
                .filter { isSuccess(it) }
                .map { extractAlbum(it) }
                .doOnNext {
                    preloadThumbnail(it)
                }
                .subscribe({ onAlbumLoaded(it) }, { onLoadError(it) })
    }

    override fun onCleared() {
        super.onCleared()
        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
