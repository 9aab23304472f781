/*
 * A Glide listener that, once an image loads, sets the ImageView's height so the image keeps its
 * aspect ratio at the view's measured width.
 */
package app.order2

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

/**
 * 动态改变图片高度
 */
class ImageHeightListener : RequestListener<Drawable> {

    private fun resizeImageHeight(resource: Drawable, target: Target<Drawable>?, width: Int, height: Int) {
        // The height follows the drawable's ratio: an 800×400 image shown at width 1080 gives 0.5
        // × 1080 = 540.
        val newHeight: Int = ((resource.intrinsicHeight.toFloat() / resource.intrinsicWidth.toFloat()) * width).toInt()
        (target as ImageViewTarget<Drawable>).view.apply {
            // The cast requires an ImageViewTarget; the params are assigned back so the view lays
            // itself out again with the new height.
            val layoutPara = this.layoutParams
            layoutPara.height = newHeight
            this.layoutParams = layoutPara
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide carry on with its usual failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (resource != null && target != null) {
            // getSize calls back once the target knows its size, and only then is the height
            // changed.
            target.getSize { width, height ->
                resizeImageHeight(resource, target, width, height)
            }
        }
        // Returning false leaves Glide to put the drawable into the view as usual.
        return false
    }


}
