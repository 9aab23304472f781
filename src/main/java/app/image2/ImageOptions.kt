package app.image2

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.RequestListener

/**
 * Resource ids use -1 for unset. context is needed by loadBitmap and loadDrawable, and view by
 * loadIntoView.
 */
class ImageOptions(
    val view: ImageView? = null, // 要加载图片的目标 View
    val url: String? = null, // 图片的 URL
    val resId: Int = -1, // 图片的资源 ID
    val size: ImageSize? = null, // 图片的目标尺寸
    val placeholderResId: Int = -1, // 占位图资源 ID
    val errorResId: Int = -1, // 错误时显示的图片资源 ID
    val animate: Boolean = false, // 是否启用动画渐变
    val skipMemoryCache: Boolean = false, // 是否跳过内存缓存
    val cornerRadius: Float = 0f, // 圆角半径
    val context: Context? = null, // 用于加载资源的 Context
    val listener: RequestListener<Drawable>? = null, // 请求监听器
    val circle: Boolean? = null // 是否显示为圆形图片
)
