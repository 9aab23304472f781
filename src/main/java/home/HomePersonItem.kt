/*
 * Wraps a HomePersonData as a list item of type 0 that uses the person layout and carries the
 * shared WordHomeViewModel.
 */
package home

import app.theme.Layout
import com.alvetro.library.coremodel.base.BindingItem
import words.WordHomeViewModel

class HomePersonItem(private val homePersonData: HomePersonData, val viewModel: WordHomeViewModel) : BindingItem<HomePersonData>() {
    override fun getItemType() = 0
    override fun getData(): HomePersonData = homePersonData
    override fun getItemLayout(): Int = Layout.itemHomePerson
}
