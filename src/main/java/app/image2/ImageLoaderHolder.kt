/*
 * Single shared entry point that forwards each image request unchanged to one ImageLoader, created
 * eagerly along with the companion object.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import java.util.concurrent.ExecutionException

/**
 * The private constructor leaves instance as the only way to obtain one.
 */
class ImageLoaderHolder private constructor() {
    private val loader: ImageLoader = ImageLoader()

    fun loadBitmap(option: ImageOptions): Bitmap? {
        return loader.loadBitmap(option)
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun loadDrawable(option: ImageOptions): Drawable? {
        return loader.loadDrawable(option)
    }

    fun loadIntoView(option: ImageOptions) {
        loader.loadIntoView(option)
    }

    companion object {
        // 单例实例
        @JvmStatic
        val instance: ImageLoaderHolder = ImageLoaderHolder()
    }
}
