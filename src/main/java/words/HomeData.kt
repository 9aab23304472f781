/*
 * Holds the word home list items. WordHomeViewModel stores null here when no data came back.
 */
package words

import com.alvetro.library.coremodel.base.BindingItem

data class HomeData(
        val data: List<BindingItem<*>>?
)
