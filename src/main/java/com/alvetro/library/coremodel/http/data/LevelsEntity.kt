/*
 * Holds the level list along with the current and recommended level ids. getCurrentLevelIndex
 * finds the current level's position in that list.
 */
package com.alvetro.library.coremodel.http.data

import java.io.Serializable

class LevelsEntity : Serializable {
    var currentLevel: String = ""
    var recommendLevel: String = ""
    var levels: ArrayList<Level> = arrayListOf()

    fun getCurrentLevelIndex(): Int {
        levels.forEachIndexed { index, level ->
            if (level.id == currentLevel) {
                return index
            }
        }

        // Returns the first matching index; for example, with ids [A, B, C] and currentLevel B it
        // returns 1. When nothing matches or the list is empty it returns 0, even though index 0
        // may not be the current level.
        return 0
    }

    class Level : Serializable {
        var isLocked: Boolean = false
        var id: String = ""
        var image: String = ""
    }
}
