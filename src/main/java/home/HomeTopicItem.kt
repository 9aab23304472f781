/*
 * Wraps a HomeTopicData as a list item of type 1, which keeps it apart from the person item, and
 * uses the topic layout.
 */
package home

import app.theme.Layout
import com.alvetro.library.coremodel.base.BindingItem
import words.WordHomeViewModel

class HomeTopicItem(private val homeTopicData: HomeTopicData, val viewModel: WordHomeViewModel) : BindingItem<HomeTopicData>() {
    override fun getItemType() = 1
    override fun getData(): HomeTopicData = homeTopicData
    override fun getItemLayout(): Int = Layout.itemHomeTopic
}
