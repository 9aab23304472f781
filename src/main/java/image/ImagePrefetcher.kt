package image

import android.net.Uri
import app.util6.AppContext
import com.bumptech.glide.Glide

/**
 * Loads an image into the image cache ahead of its first display.
 */
object ImagePrefetcher {
    fun prefetch(uri: Uri) {
        Glide.with(AppContext.context).load(uri).preload()
    }
}
