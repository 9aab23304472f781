/*
 * Renders the hot modules as a RecyclerView list. Assigning data replaces the whole list and
 * rebinds every row. Each bind fills one row's title and rebuilds its book cells from scratch.
 * Tapping a cell passes that content to the view model's onHotContentClick.
 */
package com.alvetro.library.booknavigation.otherbook.hot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.booknavigation.R
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.coremodel.http.data.MeldaTra

/**
 * The popular page (AlbumFragment): one column per hot module, its title over its books; a book
 * opens its detail through the shared view model.
 */
class OtherBookHotGroupAdapter(
    private val context: Context,
    private val viewModel: AllBooksViewModel
) : RecyclerView.Adapter<OtherBookHotGroupAdapter.GroupHolder>() {

    /**
     * Setting this calls notifyDataSetChanged with no diff, so every visible row is rebound; only
     * an assignment triggers the refresh.
     */
    var data: List<MeldaTra> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class GroupHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks the id, so a layout mismatch fails when
         * the holder is created.
         */
        val title: TextView = view.requireViewById(R.id.group_title)
        val books: LinearLayout = view.requireViewById(R.id.group_books)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder =
        GroupHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_group, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        val module = data[position]
        holder.title.text = module.ttl
        // A recycled holder still carries the previous module's cells, so they are cleared before
        // new ones are added.
        holder.books.removeAllViews()
        // When contents is null, the row keeps its title and shows no cells.
        module.contents?.forEach { content ->
            val cell = LayoutInflater.from(context).inflate(R.layout.item_hot_book, holder.books, false)
            cell.requireViewById<TextView>(R.id.book_title).text = content.title
            cell.setOnClickListener { viewModel.onHotContentClick(content) }
            holder.books.addView(cell)
        }
    }
}
