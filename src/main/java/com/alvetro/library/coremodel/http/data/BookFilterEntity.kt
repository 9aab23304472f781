/*
 * Groups the current level with optional lists of themes, levels and series used for filtering.
 */
package com.alvetro.library.coremodel.http.data

class BookFilterEntity {
    var currentLevel: String? = null
    var themes: ArrayList<ThemeEntity>? = null
    var levels: ArrayList<LevelEntity>? = null
    var series: ArrayList<SeriesEntity>? = null
}
