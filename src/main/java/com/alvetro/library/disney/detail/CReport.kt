/*
 * Serializable report with a score, optional lesson detail and storybook cover and audio paths.
 * toString renders the whole tree as Gson JSON.
 */
package com.alvetro.library.disney.detail

import com.google.gson.Gson

import java.io.Serializable

class CReport:Serializable {
    var score:Int = 0
    var lesson:Lesson? = null
    var storybook:StoryBook? = null
    override fun toString(): String {
        return  Gson().toJson(this)
    }
    class Lesson:Serializable{
        var detail:Detail ?= null
    }
    class StoryBook:Serializable{
        var cover:String ?= null
        var audio:List<String> ?= null
    }

}
