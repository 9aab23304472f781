/*
 * Fills each book row's data binding with its BookEntity and with one click handler shared by
 * every row, so the row layout can route taps through that handler.
 */
package app.adapter

import app.achievement.BookAchievementActions
import app.binding2.BookItemBaseBinding
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.BookEntity
import rc.c_2

class BookListAdapter(
    layoutResId: Int,
    data: List<BookEntity>?,
    private var clickProxy: BookAchievementActions
) : BindingQuickAdapter<BookEntity, BookItemBaseBinding>(layoutResId, data) {

    override fun convertBinding(
        binding: BookItemBaseBinding,
        item: BookEntity,
        helper: c_2
    ) {
        binding.book = item
        binding.listener = clickProxy
    }
}
