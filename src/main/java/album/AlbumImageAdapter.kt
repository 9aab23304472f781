/*
 * Shows a list of image URLs, loading each one with Glide into an item view that also holds a
 * circular progress indicator. setData replaces the whole list and triggers a full rebind.
 * onBindViewHolder shows the indicator and starts the load, and ImageLoadListener hides the
 * indicator once the drawable is ready. A failed load leaves the indicator visible.
 */
package album

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alvetro.library.common.widget.CircleProgressBar
import com.alvetro.library.disney.R

class AlbumImageAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<String> = ArrayList()

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val loadingView: CircleProgressBar = view.findViewById(R.id.loading)
        val imageView: ImageView = view.findViewById(R.id.img_info)
    }
    
    /**
     * Both callbacks return false, so Glide still puts the resource or error into the target
     * itself. Only success hides the spinner. The cast holds because onBindViewHolder creates this
     * listener only for ImageViewHolder instances.
     */
    class ImageLoadListener(private val holder: RecyclerView.ViewHolder): RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            (holder as ImageViewHolder).loadingView.visibility = View.GONE
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_image, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                // Skips the load when the activity is already destroyed, because Glide rejects a
                // request started for one.
                if (context is Activity && context.isDestroyed) {
                    return
                }
                holder.loadingView.visibility = View.VISIBLE
                Glide.with(context).load(items[position])
                    .listener(ImageLoadListener(holder))
                    .into(holder.imageView)
            }
        }
    }

    fun setData(list: List<String>?) {
        // A null list leaves the adapter empty.
        items.clear()
        list?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }
}
