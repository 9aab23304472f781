/*
 * Callback given the RelatedWord whose chip fillRelatedWords wired to it.
 */
package common

import com.alvetro.library.words.model.entity.RelatedWord

interface OnWordClickListener {
    fun onWordClick(word: RelatedWord)
}
