/*
 * Provides static helpers that apply images, fonts, margins, padding, sizes, colors, progress and
 * visibility to Android views. Each helper works only from its arguments and keeps no state. Image
 * helpers build an ImageOptions request and pass it to ImageLoaderHolder.instance; the other
 * helpers set view properties or layout params directly. Helpers that change layout params either
 * reassign them or call requestLayout so the change is laid out. Most helpers are marked
 * @JvmStatic so Java callers can use them as static methods.
 */
package app.layout

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoaderHolder
import app.image2.ImageOptions
import app.image2.ImageSize
import app.util6.AppText
import app.util6.DimenUtil
import com.bumptech.glide.request.RequestListener
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.magicprogresswidget.MagicProgressBar
import com.makeramen.roundedimageview.RoundedImageView

class AchievementBindAdapter {

    /**
     * Members are reached through the companion without creating an instance.
     */
    companion object Helper {
        private const val TAG = "AchievementBindAdapter"

        @JvmStatic
        fun bringToFront(view: View, toFront: Boolean) {
            // With false the view keeps its place in its parent's drawing order.
            if (toFront) {
                view.parent.bringChildToFront(view)
            }
        }

        @JvmStatic
        fun setBackground(view: View, drawable: Drawable) {
            view.background = drawable
        }

        @JvmStatic
        fun setBackgroundColorValue(view: View, color: Int) {
            view.setBackgroundColor(color)
        }

        fun loadImage(imageView: ImageView, url: String?, placeholderResId: Int) {
            // A null url skips the loader and shows only the placeholder resource.
            if (url != null) {
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(
                        view = imageView,
                        url = url,
                        placeholderResId = placeholderResId,
                        animate = false
                    )
                )
            } else {
                imageView.setImageResource(placeholderResId)
            }
        }

        @JvmStatic
        fun loadImageWithOptions(
            imageView: ImageView,
            url: String?,
            placeholderResId: Int,
            cornerRadius: Float,
            listener: RequestListener<Drawable>?,
            borderColor: Int?
        ) {
            // Corner radius and the listener reach the loader only when a url is present, so with
            // a null url the listener is never called.
            if (url != null) {
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(
                        view = imageView,
                        url = url,
                        placeholderResId = placeholderResId,
                        cornerRadius = cornerRadius,
                        animate = false,
                        listener = listener
                    )
                )
            } else {
                imageView.setImageResource(placeholderResId)
            }
            // The border color is applied whether or not a url was given, but only on a
            // RoundedImageView; a null borderColor leaves the current border as it is.
            if (imageView is RoundedImageView && borderColor != null) {
                imageView.borderColor = borderColor
            }
        }

        @JvmStatic
        fun loadUrlImage(
            imageView: ImageView,
            url: String,
            placeholderResId: Int,
            imageWidth: Int,
            imageHeight: Int,
            scale: Double
        ) {
            // Example: a 1080x540 image gives aspectRatio 2.0. With a screen width of 1080, realH
            // is 540, and with scale 1.5, oldH is (1080 / 1.5 = 720) / 2.0 = 360. An imageHeight
            // of 0 makes the ratio infinite, and both heights then come out 0.
            val aspectRatio = (imageWidth.toDouble() / imageHeight)
            val context = imageView.context;
            val realW = AppText.getScreenWidth(context)
            val realH = (realW / aspectRatio).toInt()
            // oldH keeps the image's ratio at a width divided by scale, so the view is shorter
            // than the full-width image when scale is above 1.
            val oldH = ((realW / scale).toInt() / aspectRatio).toInt()

            val params = imageView.layoutParams
            // In landscape the view matches the full-width image and FIT_XY stretches the bitmap
            // to it; no decode size is passed to the loader.
            if (AppText.isLandscape(context)) {
                params.width = realW
                params.height = realH
                imageView.layoutParams = params
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(
                        view = imageView,
                        url = url,
                        placeholderResId = placeholderResId,
                        animate = false
                    )
                )
            } else {
                // In portrait the view is only oldH tall while the image is requested at realW by
                // realH, so CENTER_CROP trims the top and bottom to fill the shorter view.
                params.width = realW
                params.height = oldH
                imageView.layoutParams = params
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                ImageLoaderHolder.instance.loadIntoView(
                    ImageOptions(
                        view = imageView,
                        url = url,
                        size = ImageSize(realW, realH),
                        placeholderResId = placeholderResId,
                        animate = false
                    )
                )
            }
        }

        @JvmStatic
        fun setProgressPercent(progressBar: MagicProgressBar, percent: Float) {
            progressBar.setPercent(percent)
        }

        @JvmStatic
        fun loadResourceImage(view: ImageView, resId: Int, listener: RequestListener<Drawable>?) {
            // Loads a drawable resource through the same loader as the url helpers, so the Glide
            // listener still receives the load result.
            ImageLoaderHolder.instance.loadIntoView(
                ImageOptions(
                    view = view,
                    resId = resId,
                    animate = false,
                    listener = listener
                )
            )
        }

        @JvmStatic
        fun setFontStyle(tv: EditText, style: String) {
            // Only these exact lowercase strings match, and any other style, "medium" included,
            // falls back to Typeface.DEFAULT. A new Typeface is created from the assets on every
            // call.
            if (style == "bold") {
                tv.typeface =
                    Typeface.createFromAsset(tv.resources.assets, "fonts/alvetro_bold.ttf")
            } else if (style == "regular") {
                tv.typeface = Typeface.createFromAsset(
                    tv.resources.assets,
                    "fonts/alvetro_regular.ttf"
                )
            } else {
                tv.typeface = Typeface.DEFAULT
            }
        }

        @JvmStatic
        fun setTextStyle(tv: EnhanceTextView, style: String) {
            // Unknown styles use the same code as "normal"; "medium" maps to 1 and "bold" to 2.
            when (style) {
                "normal" -> tv.setJlglTextStyle(0)
                "bold" -> tv.setJlglTextStyle(2)
                "medium" -> tv.setJlglTextStyle(1)
                else -> tv.setJlglTextStyle(0)
            }
        }

        @JvmStatic
        fun setMarginStart(view: View, start: Float) {
            // Views whose params are not MarginLayoutParams are left unchanged. The float is
            // truncated, so 12.7 becomes 12.
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                marginParams.marginStart = start.toInt()
                // Reassigning the params makes the view request a new layout with the changed
                // margin.
                view.layoutParams = marginParams
            }
        }

        @JvmStatic
        fun setMarginTop(view: View, top: Float) {
            if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
                // Only the top margin changes; left, right and bottom are passed back unchanged.
                // These are the absolute left and right fields, not start and end.
                marginParams.setMargins(
                    marginParams.leftMargin,
                    top.toInt(),
                    marginParams.rightMargin,
                    marginParams.bottomMargin
                )
                // The params were changed in place, so requestLayout is needed for the new margin
                // to be laid out.
                view.requestLayout()
            }
        }

        @JvmStatic
        fun setProgressColors(progressBar: MagicProgressBar, fillColor: Int, bgColor: Int) {
            progressBar.setFillColor(fillColor)
            progressBar.setBackgroundColor(bgColor)
        }

        @JvmStatic
        fun setPaddingValues(view: View, left: Int?, right: Int?, top: Int?, bottom: Int?) {
            // A side that is given is taken as dp and converted with DimenUtil.dpToPx. A null side
            // keeps the view's current padding, which is already in pixels and is not converted
            // again.
            var realLeft: Int = if (left != null) {
                DimenUtil.dpToPx(left)
            } else {
                view.paddingLeft
            }
            var realTop: Int = if (top != null) {
                DimenUtil.dpToPx(top)
            } else {
                view.paddingTop
            }
            var realRight: Int = if (right != null) {
                DimenUtil.dpToPx(right)
            } else {
                view.paddingRight
            }
            var realBottom: Int = if (bottom != null) {
                DimenUtil.dpToPx(bottom)
            } else {
                view.paddingBottom
            }
            view.setPadding(
                realLeft,
                realTop,
                realRight,
                realBottom,
            )
        }

        @JvmStatic
        fun setSizePx(view: View, width: Float, height: Float) {
            val layoutParams = view.layoutParams
            // Values are truncated toward zero; -1f and -2f give the MATCH_PARENT and WRAP_CONTENT
            // constants.
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            // The params object is changed in place rather than reassigned, so requestLayout is
            // needed for the new size to apply.
            view.requestLayout()
        }

        @JvmStatic
        fun setTextColorHex(view: TextView, color: String) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot parse.
            val parsedColor = Color.parseColor(color)
            view.setTextColor(parsedColor)
        }

        @JvmStatic
        fun setTextSizeDp(view: TextView, sizeDp: Int) {
            // The size is converted to pixels first and set with COMPLEX_UNIT_PX, so it follows dp
            // conversion but not the user's font scale.
            val px = DimenUtil.dpToPx(sizeDp)
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())
        }

        @JvmStatic
        fun setVisibility(view: View, visibility: Int) {
            // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
            view.visibility = visibility
        }
    }
}
