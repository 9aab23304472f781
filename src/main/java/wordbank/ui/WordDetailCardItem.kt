/*
 * Wraps a word detail as item type 0, the card section that tab 0 scrolls to; its binding also
 * gets the view model as listener.
 */
package wordbank.ui

import app.theme.Layout
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.words.model.entity.WordDetailEntity

class WordDetailCardItem(private val word: WordDetailEntity) : BindingItem<WordDetailEntity>() {
    override fun getItemLayout() = Layout.item_word_card
    override fun getItemType() = 0
    override fun getData(): WordDetailEntity = word
}
