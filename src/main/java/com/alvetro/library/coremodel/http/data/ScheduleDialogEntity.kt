/*
 * Book and core-word counts plus a word list, which is non-null by default.
 */
package com.alvetro.library.coremodel.http.data

class ScheduleDialogEntity {
    var nBooks: Int = 0
    var nCoreWords = 0
    var words: List<WordResEntity> = ArrayList()
}
