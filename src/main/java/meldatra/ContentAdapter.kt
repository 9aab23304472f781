/*
 * Shows a banner module's entries as cover tiles with an optional corner label. setData stores the
 * tile shape, the module's index and the entries, then refreshes the list. getItemViewType picks
 * one layout for every tile from symbolType, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder loads the cover, or a placeholder if loading fails, and draws either an image
 * label or a tinted text label. Taps report the module index from setData and the tile index to
 * the view model.
 */
package meldatra

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import booknavigation.R
import com.alvetro.library.booknavigation.otherbook.all.AllBooksViewModel
import com.alvetro.library.coremodel.http.data.MeldaTra
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import t.b_2

class ContentAdapter(
    private val context: Context,
    private val mViewModel: AllBooksViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var symbolType: String? = null
    private var modulePosition: Int = 0
    /**
     * Replaced as a whole by setData; this adapter never changes the list in place.
     */
    private var contents = emptyList<MeldaTra.Content>()

    fun setData(symbolType: String?, modulePosition: Int, data: List<MeldaTra.Content>) {
        this.symbolType = symbolType
        this.modulePosition = modulePosition
        contents = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = contents.size

    override fun getItemViewType(position: Int): Int {
        // The type depends only on symbolType, so all tiles share it. "rectangular" maps to 0 and
        // rectangular_item; any other value, including null, maps to 1 and square_item.
        return if (symbolType == "rectangular") {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ContentViewHolder, so this check just guards the
        // smart cast.
        if (holder !is ContentViewHolder) {
            return
        }

        val content = contents[position]

        // The listener is set on the cover image, not on the whole tile, and it captures the
        // position and entry at bind time.
        holder.bgImage.setOnClickListener { onItemClick(position, content, it) }

        // When the cover fails to load, placeholder_cover is shown in its place.
        ImageLoaderHolder.getInstance().loadIntoView(
            ImageOptions(
                target = holder.bgImage,
                path = content.cover,
                error = R.drawable.placeholder_cover
            )
        )

        //标签挂件只会显示图片和文字中的一个
        content.labelImg?.let { url ->
            ImageLoaderHolder.getInstance().loadIntoView(
                ImageOptions(
                    target = holder.imgLabel,
                    path = url
                )
            )
            holder.imgLabel.visibility = View.VISIBLE
            holder.labelText.visibility = View.INVISIBLE
        } ?: run {
            holder.imgLabel.visibility = View.INVISIBLE

            val color = content.label?.bgColor
            val text = content.label?.text
            // Both a colour and text are needed; if either is missing, the text label is hidden.
            if (color != null && text != null) {
                val background = b_2.d(context, R.drawable.label_background)?.let {
                    // Mutating the wrapped drawable keeps this tint on this tile's copy;
                    // Color.parseColor must accept the bgColor string.
                    DrawableCompat.wrap(it).mutate().apply {
                        DrawableCompat.setTint(this, Color.parseColor(color))
                    }
                }
                if (background != null) {
                    holder.labelText.background = background
                    holder.labelText.text = text
                    holder.labelText.visibility = View.VISIBLE
                }
            } else {
                holder.labelText.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val container = if (viewType == 0) {
            LayoutInflater.from(context)
                .inflate(R.layout.rectangular_item, parent, false)
        } else {
            LayoutInflater.from(context)
                .inflate(R.layout.square_item, parent, false)
        }
        return ContentViewHolder(container)
    }

    private fun onItemClick(position: Int, course: MeldaTra.Content, view: View) {
        // Passes both the outer module index and the tile index along with the entry.
        mViewModel.onContentClick(modulePosition, position, course)
    }

    /**
     * Looks up the tile's views once, when it is created, so each bind reuses them.
     */
    class ContentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: View = view.findViewById(R.id.container_item)
        val bgImage: ImageView = view.findViewById(R.id.img_bg)
        val imgLabel: ImageView = view.findViewById(R.id.img_label)
        val labelText: TextView = view.findViewById(R.id.txt_label)
    }
}
