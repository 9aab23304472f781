/*
 * Carries the image strings for a level introduction. The list stays null until it is assigned.
 */
package com.alvetro.library.coremodel.http.data

class LevelIntroEntity {
    var images: List<String>? = null
}
