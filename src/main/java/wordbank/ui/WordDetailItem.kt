/*
 * Wraps a word detail as item type 2, bound with only the view model and never the target of a tab
 * scroll.
 */
package wordbank.ui

import app.theme.Layout
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.words.model.entity.WordDetailEntity

class WordDetailItem(private val word: WordDetailEntity) : BindingItem<WordDetailEntity>() {
    override fun getItemLayout() = Layout.item_word_detail
    override fun getItemType() = 2
    override fun getData(): WordDetailEntity = word
}
