/*
 * Shows the outer list of modules, each as a title above its own horizontal nested list. setData
 * replaces all modules and redraws. onBindViewHolder branches on module.type. "banners" gets a new
 * grid with ColumnSpanLookup and the holder's ContentAdapter. "books" reuses the holder's grid and
 * BookListAdapter together with the module's more link. Any other type only sets the title. Each
 * holder creates its own inner adapters and layout manager once, and they are reused whenever the
 * holder is rebound.
 */
package meldatra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import booknavigation.R
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.coremodel.http.data.MeldaTra

class MeldaTraAdapter(
    private val mContext: Context,
    private val mViewModel: AllBooksViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var modules = emptyList<MeldaTra>()

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val module = modules[position]
        holder as ModuleViewHolder

        holder.title.text = module.ttl
        if (module.type.equals("banners")) {
            // A new manager is created on every bind because the span lookup holds this particular
            // module. In a horizontal grid, spans are rows.
            holder.contentList.layoutManager =
                GridLayoutManager(
                    mContext,
                    spanCount,
                    RecyclerView.HORIZONTAL,
                    false
                ).apply { spanSizeLookup = ColumnSpanLookup(module) }
            holder.contentList.adapter = holder.bannerAdapter

            module.contents?.let {
                holder.bannerAdapter.setData(module.symbolType, position, it)
            }
        } else if (module.type.equals("books")) {
            holder.contentList.layoutManager = holder.bookLayoutManager
            // The adapter is only set when it differs, because setting it again resets the nested
            // list's views.
            if (holder.contentList.adapter != holder.bookListAdapter) {
                holder.contentList.adapter = holder.bookListAdapter
            }
            module.contents?.let { holder.bookListAdapter.setData(position, it, module.more) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container =
            LayoutInflater.from(mContext).inflate(R.layout.module_item, parent, false)
        return ModuleViewHolder(mContext, mViewModel, container)
    }

    fun setData(data: List<MeldaTra>) {
        modules = data
        notifyDataSetChanged()
    }

    class ModuleViewHolder(context: Context, viewModel: AllBooksViewModel, v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val contentList: RecyclerView = v.findViewById<RecyclerView>(R.id.content_list).apply {
            // Nested scrolling is turned off so the inner horizontal list does not take part in
            // the outer list's vertical scrolling.
            setNestedScrollingEnabled(false)
        }
        val bannerAdapter: ContentAdapter = ContentAdapter(context, viewModel)
        val bookListAdapter: BookListAdapter = BookListAdapter(context, viewModel)
        val bookLayoutManager: GridLayoutManager = GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, false)
    }

    class ColumnSpanLookup(private val module: MeldaTra) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Example with spanCount 2: for "column", each item takes both rows and fills a whole
            // column; for any other symbolType, each item takes 1 span, so two items stack in each
            // column.
            return if (module.symbolType == "column") {
                // column items occupy all the spanCount
                spanCount
            } else {
                1
            }
        }
    }

    companion object {
        /**
         * Shared by the banner grids, the book grid and ColumnSpanLookup, so all of them use the
         * same number of rows.
         */
        private var spanCount: Int = 2
    }
}
