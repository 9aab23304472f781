/*
 * Shows one module's content entries as data-bound header rows, followed by a single footer row
 * when a "more" link is set. setData replaces the entries and the link together and refreshes the
 * whole list. getItemCount and getItemViewType both use hasMore to add the footer and mark the
 * last slot as view type 1. onCreateViewHolder uses that type to build either a bound header view
 * or a footer view, and onBindViewHolder fills headers and sends both kinds of click to the view
 * model.
 */
package meldatra

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import booknavigation.R
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.coremodel.http.data.MeldaTra
import app.databinding.BookHeaderBinding
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import t.b_2

class BookListAdapter(
    private val context: Context,
    private val mViewModel: AllBooksViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the owning module in the outer list, as given to setData.
     */
    private var position: Int = 0
    private var contents = emptyList<MeldaTra.Content>()
    /**
     * A null value means the list has no footer row.
     */
    private var moreLink: String? = null

    private val hasMore get() = moreLink != null

    fun setData(position: Int, data: List<MeldaTra.Content>, moreLink: String?) {
        this.position = position
        contents = data
        this.moreLink = moreLink
        notifyDataSetChanged()
    }

    /**
     * Example: 3 entries with a link gives 4 rows, and position 3 is the footer; without a link it
     * gives 3 rows, all headers.
     */
    override fun getItemCount() = contents.size + if (hasMore) 1 else 0

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && hasMore) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder) {
            val content = contents[position]

            // Returns the binding that BookHeaderBinding.inflate attached in onCreateViewHolder;
            // if it is null the row is left unbound.
            val binding: BookHeaderBinding? = DataBindingUtil.getBinding(holder.itemView)
            if (binding != null) {
                binding.entity = content

                binding.root.setOnClickListener { v ->
                    onContentClick(content, v)
                }

                // When an image label exists, the cover is shown and the text label is hidden;
                // INVISIBLE keeps its layout space.
                content.labelImg?.let { url ->
                    ImageLoaderHolder.getInstance().loadIntoView(
                        ImageOptions(
                            target = binding.coverImage,
                            path = url
                        )
                    )
                    binding.coverImage.visibility = View.VISIBLE
                    binding.levelText.visibility = View.INVISIBLE
                } ?: run {
                    binding.coverImage.visibility = View.INVISIBLE

                    val color = content.label?.bgColor
                    val text = content.label?.text
                    if (color != null && text != null) {
                        // Wrapping and mutating gives this row its own tintable drawable state, so
                        // tinting one label does not recolour others loaded from the same
                        // resource. bgColor must be a string Color.parseColor accepts, such as
                        // #RRGGBB.
                        val background = b_2.d(context, R.drawable.label_background)?.let {
                            DrawableCompat.wrap(it).mutate().apply {
                                DrawableCompat.setTint(this, Color.parseColor(color))
                            }
                        }
                        if (background != null) {
                            binding.levelText.background = background
                            binding.levelText.text = text
                            binding.levelText.visibility = View.VISIBLE
                        }
                    } else {
                        binding.levelText.visibility = View.INVISIBLE
                    }
                }
            }
        } else {
            // onMoreClick reads moreLink when the tap happens, not when the row is bound.
            holder.itemView.setOnClickListener(::onMoreClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val container = BookHeaderBinding.inflate(LayoutInflater.from(context)).root
            BindingViewHolder(container)
        } else {
            val container = LayoutInflater.from(context).inflate(R.layout.footer_item, parent, false)
            FooterViewHolder(container)
        }
    }

    /**
     * Only the entry is passed on; unlike ContentAdapter, no module or item index is sent.
     */
    private fun onContentClick(content: MeldaTra.Content, view: View) {
        mViewModel.onHotContentClick(content)
    }

    private fun onMoreClick(view: View) {
        mViewModel.onTitleReceived(moreLink)
    }

    /**
     * Marker type: onBindViewHolder uses an is-check on it to tell header rows from the footer.
     */
    class BindingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
