package com.alvetro.library.booknavigation.otherbook.all

/**
 * The paged books of one level (LevelFragment) are AllBooksAdapter's data-bound book cells: the
 * cover, the lock, and a click that opens the book's detail through the shared view model.
 */
typealias LevelAllBookAdapter = AllBooksAdapter
