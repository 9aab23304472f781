/*
 * Wraps one sentence as list item type 1, which WordDetailSectionAdapter binds and scrolls to when
 * tab 1 is selected.
 */
package wordbank.ui

import app.theme.Layout
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity

class SentenceItem(private val sentence: WordsDetailSentenceEntity) : BindingItem<WordsDetailSentenceEntity>() {
    override fun getItemLayout() = Layout.item_sentence
    override fun getItemType() = 1
    override fun getData(): WordsDetailSentenceEntity = sentence
}
