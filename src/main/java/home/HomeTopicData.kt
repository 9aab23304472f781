/*
 * Mutable holder for one Album, which stays null until it is assigned.
 */
package home

import com.alvetro.library.words.model.entity.Album

class HomeTopicData {
    var album : Album? = null
}
