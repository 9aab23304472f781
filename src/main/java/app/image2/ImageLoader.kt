/*
 * Turns an ImageOptions into a Glide request in three ways: two blocking calls that return a
 * Bitmap or a Drawable, and an asynchronous load into the options' ImageView. A value of -1 in a
 * resource field means unset. In the Bitmap and view loads, a set resId wins over url. Other
 * options are applied only when set.
 */
package app.image2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

// 图片加载逻辑
class ImageLoader {
    // 加载图片作为 Bitmap
    fun loadBitmap(options: ImageOptions): Bitmap? {
        // Returns null when there is no context. The blocking loaders need options.context, while
        // loadIntoView needs options.view.
        val context = options.context ?: return null
        val requestBuilder = Glide.with(context).asBitmap()
        if (options.resId != -1) {
            requestBuilder.load(options.resId)
        } else {
            requestBuilder.load(options.url)
        }
        // Without a size, the bitmap is decoded at its full original dimensions.
        options.size?.let { requestBuilder.override(it.getWidth(), it.getHeight()) }
            ?: requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        if (options.errorResId != -1) {
            requestBuilder.error(options.errorResId)
        }
        if (options.circle == true) {
            requestBuilder.circleCrop()
        }
        // submit().get() blocks the calling thread until the load finishes. A failed load surfaces
        // here as an exception rather than as null.
        return requestBuilder.submit().get()
    }

    // 加载图片作为 Drawable
    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadDrawable(options: ImageOptions): Drawable? {
        val context = options.context ?: return null
        // Only url is used here. resId, the error image and the circle crop are not applied in
        // this path.
        val requestBuilder = Glide.with(context).load(options.url)
        options.size?.let {
            requestBuilder.override(it.getWidth(), it.getHeight())
        }
        // Like loadBitmap, this blocks the calling thread until Glide delivers the result.
        return requestBuilder.submit().get()
    }

    // 加载图片到 ImageView 中
    @SuppressLint("CheckResult")
    fun loadIntoView(options: ImageOptions) {
        val view = options.view ?: return
        val requestManager = Glide.with(view)
        // Glide.with(view) ties the request to the lifecycle of the screen that holds the view.
        val requestBuilder = if (options.resId != -1) {
            requestManager.load(options.resId)
        } else {
            requestManager.load(options.url)
        }
        options.listener?.let { requestBuilder.listener(it) }
        if (options.placeholderResId != -1) {
            requestBuilder.placeholder(options.placeholderResId)
        }
        if (options.errorResId != -1) {
            requestBuilder.error(options.errorResId)
        }

        if (!options.animate) {
            requestBuilder.dontAnimate()
        }

        if (options.skipMemoryCache) {
            requestBuilder.skipMemoryCache(true)
        }

        options.size?.let { requestBuilder.override(it.getWidth(), it.getHeight()) }

        // The radius is truncated to whole pixels, so 7.8f becomes 7. The 0 is the margin passed
        // to the transformation.
        if (options.cornerRadius > 0) {
            requestBuilder.apply(
                RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        options.cornerRadius.toInt(), 0
                    )
                )
            )
        }
        if (options.circle == true) {
            requestBuilder.circleCrop()
        }
        // into starts the load asynchronously and replaces any earlier request on the same view.
        requestBuilder.into(view)
    }
}
