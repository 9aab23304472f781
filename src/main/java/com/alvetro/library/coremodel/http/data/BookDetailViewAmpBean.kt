/*
 * Plain mutable holder of a book's detail-view fields, with counts and lexile kept as strings
 * rather than numbers.
 */
package com.alvetro.library.coremodel.http.data

class BookDetailViewAmpBean {

    var bookId:String=""
    var bookLevel:String=""
    var bookFree:Boolean=false
    var bookInfo:String=""
    var wordNum:String=""
    var wordSetNum:String=""
    var lexile:String=""
    /**
     * Each feature status starts as "NA" until set, unlike bookStatus, which starts empty.
     */
    var listenStatus:String="NA"
    var recordStatus:String="NA"
    var exerciseStatus:String="NA"
    var favoritesStatus:String="NA"
    var previewStatus:String="NA"
    var wordGameStatus:String="NA"
    var ebookStatus:String="NA"
    var bookStatus:String=""

    companion object {
        const val Listen="Listen"
        const val Recorded="Recorded"
        const val Unread="Unread"
    }

}
