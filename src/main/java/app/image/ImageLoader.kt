/*
 * Loads a URL into an ImageView as a bitmap through Glide, showing the placeholder resource
 * meanwhile, and skips the request when the context is an Activity that is finishing or destroyed.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget

class ImageLoader {

    companion object {
        fun load(context: Context, url: String?, placeHolderResId: Int, imageView: ImageView) {
            // Non-Activity contexts, such as an application context, skip this check and always
            // load.
            when (val activity = context as? Activity) {
                null -> {
                }
                else -> {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                }
            }
            Glide.with(context).asBitmap().load(url).placeholder(placeHolderResId)
                .into(BitmapTarget(imageView))
        }

        private class BitmapTarget(val imageView: ImageView) : BitmapImageViewTarget(imageView) {
            override fun setResource(resource: Bitmap?) {
                // The base target applies the bitmap first, then it is set directly on the view
                // again.
                super.setResource(resource)
                imageView.setImageBitmap(resource)
            }
        }
    }

}
