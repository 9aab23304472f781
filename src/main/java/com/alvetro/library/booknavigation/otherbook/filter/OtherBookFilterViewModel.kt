/*
 * Holds the state of the filtered book list screen. init stores the incoming ids and loads the
 * filter options. Their success fills themes, levels and the current selections, then searches
 * page 0. selectTheme and reload repeat that first-page search. loadMore fetches later pages and
 * publishes them as one-off events. The view reads everything through the LiveData getters, and
 * one-off events are wrapped in SingleUseValue. page is shared by loadBooks and loadMore.
 */
package com.alvetro.library.booknavigation.otherbook.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.BookEventLogger
import app.livedata.SingleUseValue
import app.util6.ToastUtils
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.BookInfoTicket
import com.alvetro.library.coremodel.http.data.LevelEntity
import com.alvetro.library.coremodel.http.data.ThemeEntity

class OtherBookFilterViewModel : ViewModel() {

    enum class State {
        LOADING,
        EMPTY,
        SUCCESS,
    }

    private val repository = OtherBookFilterRepository()
    private var themeId: String? = null
    private var levelId: String? = null
    private var extraKey: String? = null

    private val loadState = MutableLiveData<State>()
    private val books = MutableLiveData<List<BookEntity>>()
    private val themes = MutableLiveData<ArrayList<ThemeEntity>>()
    private val levels = MutableLiveData<ArrayList<LevelEntity>>()
    private var loading = MutableLiveData<Boolean>()
    private val filterOptions = MutableLiveData<SearchPopWindowState>()
    private var selectedLevel = MutableLiveData<LevelEntity>()
    private var selectedTheme = MutableLiveData<ThemeEntity>()
    private val booksLoaded = MutableLiveData<SingleUseValue<List<BookEntity>?>>()
    private val bookClick = MutableLiveData<SingleUseValue<BookEntity>>()
    private val readPosition = MutableLiveData<SingleUseValue<Int>>()
    private val noMoreData = MutableLiveData<SingleUseValue<Unit>>()
    private val loadMoreError = MutableLiveData<SingleUseValue<Unit>>()
    private val searchText = MutableLiveData<String>()
    private val bookCount = MutableLiveData<Int>()

    /**
     * Index of the last page fetched. loadBooks always requests 0, and loadMore increments before
     * it requests.
     */
    private var page = 0

    fun init(themeId: String?, levelId: String?, extra: String?) {
        this.themeId = themeId
        this.levelId = levelId
        this.extraKey = extra
        loadFilters()
    }

    fun getFilterOptions(): MutableLiveData<SearchPopWindowState> = filterOptions
    fun getBooks(): MutableLiveData<List<BookEntity>> = books
    fun getState(): MutableLiveData<State> = loadState
    fun getThemes(): MutableLiveData<ArrayList<ThemeEntity>> = themes
    fun getLevels(): MutableLiveData<ArrayList<LevelEntity>> = levels
    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getSelectedTheme(): MutableLiveData<ThemeEntity> = selectedTheme
    fun getSelectedLevel(): MutableLiveData<LevelEntity> = selectedLevel
    fun getBooksLoaded(): MutableLiveData<SingleUseValue<List<BookEntity>?>> = booksLoaded
    fun getBookClick(): MutableLiveData<SingleUseValue<BookEntity>> = bookClick
    fun getReadPosition(): MutableLiveData<SingleUseValue<Int>> = readPosition
    fun getNoMoreData(): MutableLiveData<SingleUseValue<Unit>> = noMoreData
    fun getLoadMoreError(): MutableLiveData<SingleUseValue<Unit>> = loadMoreError
    fun getSearchText(): MutableLiveData<String> = searchText
    fun getBookCount(): MutableLiveData<Int> = bookCount

    /**
     * selectedTheme must be set before loadBooks, because currentThemeId reads it to build the
     * request.
     */
    fun selectTheme(themeEntity: ThemeEntity) {
        repository.logThemeClick(themeEntity.text, themeEntity.id)
        selectedTheme.value = themeEntity
        loadBooks()
    }

    fun reload() {
        loadBooks()
    }

    /**
     * Locked books only show a toast. Other books are emitted once through bookClick.
     */
    fun onBookClick(bookEntity: BookEntity) {
        BookEventLogger.logBookClick(bookEntity, "MoreBooksFilter")
        if (bookEntity.isLocked) {
            ToastUtils.showToast("近期上线，敬请期待！")
        } else {
            bookClick.value = SingleUseValue(bookEntity)
        }
    }

    /**
     * Sets fields on the matching book objects inside books without replacing the list. Each match
     * posts its index so the view can redraw that row. The score is copied only for record
     * sub-lessons. Tickets whose sub-lesson is not normal change nothing.
     */
    fun markRead(bookInfoTicket: BookInfoTicket?) {
        if (bookInfoTicket == null) {
            return
        }
        val sub = bookInfoTicket.subLesson
        if (!sub.isNormalSubLesson()) {
            return
        }
        books.value?.withIndex()?.forEach { (index, book) ->
            if (book.id == bookInfoTicket.detail._id) {
                book.isRead = true
                if (sub.isRecord()) {
                    book.score = bookInfoTicket.progress?.score
                }
                readPosition.value = SingleUseValue(index)
            }
        }
    }

    fun loadMore() {
        // Example: after page 0, this requests page 1. On failure page goes back to 0, so the next
        // call asks for page 1 again.
        page++
        val nextPage = page
        repository.searchBooks(
            bookSearchText = searchText.value,
            matchType = filterOptions.value?.getMatchType(),
            themeId = currentThemeId(),
            page = nextPage,
            limit = 20,
            isLoadMore = true,
            success = { data ->
                page = nextPage
                removeExpired(data.books)?.let {
                    // Only the new page is published. books keeps the first page, so markRead sees
                    // only those books.
                    booksLoaded.value = SingleUseValue(it)
                }
            },
            error = {
                page = nextPage - 1
                loadMoreError.value = SingleUseValue(Unit)
            },
        )
    }

    private fun loadBooks() {
        repository.searchBooks(
            bookSearchText = searchText.value,
            matchType = filterOptions.value?.getMatchType(),
            themeId = currentThemeId(),
            page = 0,
            limit = 20,
            isLoadMore = false,
            success = { data ->
                val valid = removeExpired(data.books)
                if (valid.isNullOrEmpty()) {
                    // An empty result, or one left empty after expired books are removed, leaves
                    // page unchanged.
                    loadState.value = State.EMPTY
                } else {
                    loadState.value = State.SUCCESS
                    page = 0
                    books.value = valid
                    // The unfiltered size is checked. If 20 books come back and 3 are expired, 17
                    // are shown and no end-of-data event is sent.
                    if ((data.books?.size ?: 0) < 20) {
                        noMoreData.value = SingleUseValue(Unit)
                    }
                }
            },
            error = {
                loadState.value = State.EMPTY
            },
        )
    }

    private fun loadFilters() {
        loading.value = true
        repository.fetchFilters(
            labelId = null,
            success = {
                loading.value = false
                filterOptions.value = SearchPopWindowState().apply {
                    // Two match options, with the first preselected. getMatchType on this state
                    // feeds every search.
                    items = arrayListOf(
                        SearchPopWindowItem("按书名", true),
                        SearchPopWindowItem("按核心词", false),
                    )
                }
                levels.value = it.levels?.also { list ->
                    list.add(0, LevelEntity())
                }
                selectedLevel.value = LevelEntity().apply {
                    id = levelId
                }
                val allTheme = repository.allThemeOption()
                val themeList = it.themes
                themes.value = themeList?.also { list ->
                    list.add(0, allTheme)
                }
                // Preselect the theme passed to init, falling back to the "all themes" entry
                selectedTheme.value = themeList
                    ?.filter { theme ->
                        theme.id == this.themeId
                    }
                    ?.getOrNull(0)
                    ?: allTheme
                loadBooks()
            },
            error = {
                loading.value = false
                loadState.value = State.EMPTY
            },
        )
    }

    /**
     * A null list gives null back, which loadBooks treats as empty.
     */
    private fun removeExpired(books: List<BookEntity>?): List<BookEntity>? {
        return books?.filter {
            !it.isExpired
        }
    }

    private fun currentThemeId(): String? {
        // No selection, or a theme with isStatus true, sends no theme id.
        return if (this.selectedTheme.value?.isStatus == true) {
            null
        } else {
            this.selectedTheme.value?.id
        }
    }
}
