/*
 * Holds word counts for three groups: all words, collected words and words needing correction.
 * Each count sits in its own nested object, and the overrides expose it to the base class as a
 * plain Int.
 */
package com.alvetro.library.coremodel.http.data

class WordsOverViewEntity : BaseWordOverViewEntity {

  class All {
        var nWords: Int = 0
    }

  class Collected {
        var nWords: Int = 0
    }

  class NeedCorrect {
        var nWords: Int = 0
    }

    private var all: All? = null
    private var collected: Collected? = null
    private var incorrect: NeedCorrect? = null

    fun getAllInfo(): All? = all

    fun getCollectedInfo(): Collected? = collected

    fun getIncorrectInfo(): NeedCorrect? = incorrect

    fun setAll(all: All?) {
        this.all = all
    }

    fun setCollected(collected: Collected?) {
        this.collected = collected
    }

    fun setIncorrect(incorrect: NeedCorrect?) {
        this.incorrect = incorrect
    }

    /**
     * A missing group counts as zero, and getCollected and getIncorrect follow the same rule.
     */
    override fun getAll(): Int {
        return all?.nWords ?: 0
    }

    override fun getCollected(): Int {
        return collected?.nWords ?: 0
    }

    override fun getIncorrect(): Int {
        return incorrect?.nWords ?: 0
    }
}
