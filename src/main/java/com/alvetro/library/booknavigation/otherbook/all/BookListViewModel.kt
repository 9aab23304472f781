/*
 * Loads the book-browsing state shared by the level and album fragments through ApiService: the
 * level list, hot modules and paged books per level. Each result is posted to its own
 * MutableLiveData. Book results are paired with their level, so one LiveData serves every level
 * fragment and each listener drops pairs for other levels. pageCounts and bookCache live in the
 * view model, so they outlast view recreation and let a fragment resume its level. markBookRead
 * updates cached books in place and posts the changed index.
 */
package com.alvetro.library.booknavigation.otherbook.all

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.ApiService
import app.di.ServiceHub
import app.http.RxLoading
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.BookFilterEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.BookListEntity
import com.alvetro.library.coremodel.http.data.HotEntity
import com.alvetro.library.coremodel.http.data.MeldaTra
import com.alvetro.library.coremodel.http.data.LevelEntity

class BookListViewModel : ViewModel() {

    companion object {
        /**
         * Page size. A response with fewer raw books than this marks its level finished.
         */
        private const val limit = 20
    }

    val levels = MutableLiveData<List<LevelEntity>>()
    val hotModules = MutableLiveData<List<MeldaTra>>()
    val booksByLevel = MutableLiveData<Pair<String, List<BookEntity>>>()
    val endOfList = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Per-level count of requests made through loadNextPage. It is absent until a level's first
     * request.
     */
    private val pageCounts = ArrayMap<String, Int>()
    val readPosition = MutableLiveData<Pair<String, Int>>()

    /**
     * Collects every non-expired book loaded for each level, in load order. markBookRead searches
     * it and reports indices into it; a recreated LevelFragment view starts from it.
     */
    val bookCache = mutableMapOf<String, MutableList<BookEntity>>()

    private fun onLevelsLoaded(json: BaseEntity<BookFilterEntity>?) {
        // A null entity or null data leaves the previous levels in place.
        if (json?.data != null) levels.value = json.data!!.levels
    }

    /**
     * The body is empty, so a failure leaves levels unchanged and notifies no observer.
     */
    private fun ignoreLevelsError(ignore: Throwable) {

    }

    private fun onHotLoaded(hot: BaseEntity<HotEntity>?) {
        if (hot?.data != null) hotModules.value = hot.data!!.modules
    }

    private fun ignoreHotError(ignore: Throwable) {

    }

    /**
     * Example: 7 books returned with 1 expired posts 6 to booksByLevel and appends those same 6
     * instances to bookCache. It then posts end-of-list, because 7 is below 20.
     */
    private fun onBooksLoaded(level: String, baseEntity: BaseEntity<BookListEntity>) {
        val listEntity = baseEntity.data
        listEntity?.books?.let { books ->
            val validBooks = mutableListOf<BookEntity>().apply {
                for (book in books) {
                    if (!book.isExpired) this.add(book)
                }
            }
            booksByLevel.value = level to validBooks
            bookCache.getOrPut(level) { arrayListOf() }.addAll(validBooks)
            // The count is taken before filtering: 20 returned with 2 expired is still a full
            // page, so the level is not marked finished.
            if (books.size < limit) {
                endOfList.value = level to true
            }
        } ?: run {
            endOfList.value = level to true
        }
    }

    /**
     * A failed page also ends the level, so load-more stops instead of retrying.
     */
    private fun onBooksError(level: String, error: Throwable) {
        endOfList.value = level to true
    }

    fun loadLevels() {
        ServiceHub.Companion.getInstance().getService(ApiService::class.java)
                .getBookFilters()
                .compose(RxLoading.loadingTransformer(false))
                .subscribe(this::onLevelsLoaded, this::ignoreLevelsError)
    }

    fun loadHotModules() {
        ServiceHub.Companion.getInstance().getService(ApiService::class.java)
                .getHot()
                .compose(RxLoading.loadingTransformer(false))
                .subscribe(this::onHotLoaded, this::ignoreHotError)
    }

    /**
     * Returns without effect for a null ticket or group, or for a sub-lesson that is not normal.
     * Every cached entry whose id matches is marked read, takes the progress score for record
     * sub-lessons, and has its index posted. The cache holds the same instances posted in
     * booksByLevel, so those objects change too.
     */
    fun markBookRead(readBook: BookInfoTicket?, group: String?) {
        readBook ?: return
        group ?: return
        val subLesson = readBook.subLesson
        if (!subLesson.isNormalSubLesson()) return
        bookCache[group]?.apply {
            for ((index, book) in withIndex()) {
                if (book.id == readBook.detail._id) {
                    book.isRead = true
                    if (subLesson.isRecord()) book.score = readBook.progress?.score
                    readPosition.value = group to index
                }
            }
        }
    }

    fun loadNextPage(level: String) {
        // A level's first request uses page 0, each further request the next page
        pageCounts[level] = pageCounts[level]?.plus(1) ?: 0
        // Example: the first call stores 0, giving skip 0 and refresh false, which passes true to
        // loadingTransformer. The next call stores 1 and passes refresh true.
        loadBooks(level, pageCounts[level] ?: 0, limit, pageCounts[level] != 0)
    }

    /**
     * refresh only sets the loading transformer's flag, as its negation. Each result reaches
     * onBooksLoaded or onBooksError tagged with the level.
     */
    fun loadBooks(level: String, skip: Int = 0, limit: Int = Companion.limit, refresh: Boolean) {
        ServiceHub.Companion.getInstance().getService(ApiService::class.java)
                .getBooks(level, null, null, null, skip, limit)
                .compose(RxLoading.loadingTransformer(!refresh))
                .subscribe({ onBooksLoaded(level, it) }, { onBooksError(level, it) })
    }
}
