/*
 * Describes the recommendation notice: three show flags pick which of the another-book,
 * finished-level and switch-level messages appear, each with its own text. The finished-level text
 * carries a list of parameters.
 */
package com.alvetro.library.booknavigation.net.entitiy

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also provides a no-argument constructor, and as a
 * data class it compares by all nine properties.
 */
data class RecommendNotify (


    /**
     * 另外一本推荐书的文案
     */
    @SerializedName("anotherBookText")
    var anotherBookText: String = "",

    /**
     * 当前等级读完的书的文案中的参数
     */
    @SerializedName("crtLvlMaxBooksParam")
    var crtLvlMaxBooksParam: List<String> = listOf(),

    /**
     * 当前等级读完书的文案
     */
    @SerializedName("crtLvlMaxBooksText")
    var crtLvlMaxBooksText: String = "",

    /**
     * 协助切换的等级
     */
    @SerializedName("currLibraryLevel")
    var ctlLvlTargetLevel: String = "",

    /**
     * 是否显示另外一本推荐书
     */
    @SerializedName("showAnotherBook")
    var showAnotherBook: Boolean = false,

    /**
     * 是否显示当前等级读完的书
     */
    @SerializedName("showCrtLvlMaxBooks")
    var showCrtLvlMaxBooks: Boolean = false,

    /**
     * 是否显示协助切换等级
     */
    @SerializedName("showSwitchLevel")
    var showSwitchLevel: Boolean = false,

    /**
     * 切换等级提示文案
     */
    @SerializedName("switchLevelText")
    var switchLevelText: String = "",

    /**
     * 目标等级
     */
    @SerializedName("targetLevel")
    var targetLevel: String = ""
)
