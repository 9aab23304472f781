/*
 * Serializable counts of sentences, words and oral items plus a star image string, printed as
 * JSON.
 */
package com.alvetro.library.disney.detail

import com.google.gson.Gson

import java.io.Serializable

class Detail:Serializable {
    var sentences = 0
    var words = 0
    var oral =0
    var imgStar:String?= null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
