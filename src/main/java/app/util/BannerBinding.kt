/*
 * Binding helpers for a purchase page built around an image carousel of HeadImage entries.
 * bindBanner installs ImageBannerAdapter on first use, then applies click and page listeners,
 * images, indicator style, rounding and auto-loop in that order. It skips every null argument, so
 * a repeated bind changes only what is passed. The width and spacing helpers size horizontal items
 * from screen width and item count, with a 16 dp gutter. Prices are treated as hundredths and
 * shown divided by 100.
 */
package app.util

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.generated.DrawableRes
import app.util6.AppContext
import app.util6.AppText
import app.util6.DimenUtil
import com.bumptech.glide.Glide
import com.alvetro.library.common.widget.ShadowLayout
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import java.math.BigDecimal

object BannerBinding {

    @JvmStatic
    fun bindBanner(
        banner: Banner<PurchaseDetailPageEntity.HeadImage, ImageBannerAdapter<PurchaseDetailPageEntity.HeadImage, RecyclerView.ViewHolder>>,
        indicatorWidth: Int?,
        indicatorNormalColor: Int?,
        indicatorSelectedColor: Int?,
        indicatorSpace: Int?,
        bannerRound: Int?,
        loopTime: Long?,
        images: List<PurchaseDetailPageEntity.HeadImage>?,
        listener: BannerItemListener?,
        imageWidth: Int?
    ) {
        // Fixes a 16:9 height from screen width, with the integer division done first: 1080 / 16 =
        // 67, times 9 gives 603 px.
        banner.layoutParams.height = AppText.getScreenWidth(banner.context) / 16 * 9

        // The adapter is created only once per banner, so rebinding keeps the existing adapter and
        // its data.
        if (banner.adapter == null) {
            banner.isAutoLoop(true)
            banner.setAdapter(ImageBannerAdapter())
        }

        // Clicks and page changes are routed to the listener only when one is given; otherwise no
        // listeners are attached in this call.
        listener?.let {
            banner.setOnBannerListener(OnBannerListener<PurchaseDetailPageEntity.HeadImage> { data, position ->
                onBannerClick(it, data, position)
            })
            banner.addOnPageChangeListener(object: OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // A position beyond the adapter's items yields a null image for the listener
                    // instead of an index error.
                    val image: PurchaseDetailPageEntity.HeadImage? = if (position < banner.adapter.itemCount) {
                        banner.adapter.getData(position) as PurchaseDetailPageEntity.HeadImage?
                    } else {
                        null
                    }
                    it.onPageSelected(position, image)
                }
            })
        }

        // A null or empty list leaves the previous images in place rather than clearing them.
        if (images != null && images.isNotEmpty()) {
            banner.adapter.setDatas(images)
            banner.adapter.notifyDataSetChanged()
        }

        // Each of the four indicator settings creates a CircleIndicator if none exists yet, so
        // whichever is first non-null installs it; dp values are converted to pixels.
        indicatorWidth?.let {
            if (banner.indicator == null) {
                banner.setIndicator(CircleIndicator(banner.context), true)
            }
            banner.setIndicatorWidth(DimenUtil.dpToPx(it), DimenUtil.dpToPx(it))
        }

        indicatorNormalColor?.let {
            if (banner.indicator == null) {
                banner.setIndicator(CircleIndicator(banner.context), true)
            }
            banner.setIndicatorNormalColor(it)
        }

        indicatorSelectedColor?.let {
            if (banner.indicator == null) {
                banner.setIndicator(CircleIndicator(banner.context), true)
            }
            banner.setIndicatorSelectedColor(it)
        }

        indicatorSpace?.let {
            if (banner.indicator == null) {
                banner.setIndicator(CircleIndicator(banner.context), true)
            }
            banner.setIndicatorSpace(DimenUtil.dpToPx(it))
        }

        bannerRound?.let {
            banner.setBannerRound(DimenUtil.dpToPx(it).toFloat())
        }

        // Only a positive loop time sets the interval and restarts looping; zero or negative keeps
        // the looping set when the adapter was created.
        loopTime?.let {
            if (it > 0) {
                banner.isAutoLoop(true)
                banner.setLoopTime(it)
                banner.start()
            }
        }
    }

    private fun onBannerClick(listener: BannerBinding.BannerItemListener, data: Any?, position: Int) {
        // The cast throws if data is null or is not a HeadImage.
        listener.onImageClick(position, data as PurchaseDetailPageEntity.HeadImage)
    }

    @JvmStatic
    fun bindDiscount(view: TextView, discountPrice: BigDecimal?) {
        discountPrice?.apply {
            // The text uses formatPrice, so 1250 is shown as 12.5.
            view.text = "已优惠${formatPrice(this.toDouble())}元"
        }
    }

    @JvmStatic
    fun bindShadowTop(view: ShadowLayout, height: Long?) {
        height?.let {
            // Hides the top shadow for a positive height and shows it for zero or negative.
            view.setShadowHiddenTop(it > 0)
        }
    }

    fun formatPrice(price: Double): String {
        // Double division, then toString: 1999 gives "19.99" and 100 gives "1.0".
        return (price / 100).toString()
    }

    fun getHeadImageWidth(): Int {
        // Tablets use 60% of screen width; phones use a fixed 186 dp.
        if (AppText.isTablet(AppContext.context)) {
            return (AppText.getScreenWidth(AppContext.context) * 0.6).toInt()
        }
        return DimenUtil.dpToPx(186)
    }

    /**
     * One item fills the screen less two 16 dp margins on phones, or 70% of the width on tablets.
     * Two items share what is left after three 16 dp gaps: at 1080 px and 3x density, (1080 − 144)
     * / 2 = 468. More items use a fixed 188 dp.
     */
    fun getItemWidth(size: Int) = when (size) {
        1 -> {
            if (AppText.isTablet(AppContext.context)) {
                (AppText.getScreenWidth(AppContext.context) * 0.7).toInt()
            } else {
                AppText.getScreenWidth(AppContext.context) - DimenUtil.dpToPx(16) * 2
            }
        }
        2 -> {
            (AppText.getScreenWidth(AppContext.context) - DimenUtil.dpToPx(16) * 3) / 2
        }
        else -> {
            DimenUtil.dpToPx(188)
        }
    }

    /**
     * A single item on a tablet is centred: each side gets (width − 0.7·width) / 2.
     */
    fun getItemSpacing(size: Int) = when (size) {
        1 -> {
            if (AppText.isTablet(AppContext.context)) {
                (AppText.getScreenWidth(AppContext.context) - getItemWidth(size)) / 2
            } else {
                DimenUtil.dpToPx(16)
            }
        }
        2 -> {
            DimenUtil.dpToPx(16)
        }
        else -> {
            val totalWidth = getItemWidth(size) * size
            // Space left after the items and size + 1 gutters. At 1080 px and 3x density with
            // three items: 1080 − 1692 − 192 < 0, so the spacing falls back to 16 dp (48 px). When
            // the value is not negative, the spacing is half of what remains after the items and
            // size − 1 gutters.
            val remindWidth = AppText.getScreenWidth(AppContext.context) - totalWidth - DimenUtil.dpToPx(16) * (size + 1)
            if (remindWidth < 0) {
                DimenUtil.dpToPx(16)
            } else {
                (AppText.getScreenWidth(AppContext.context) - getItemWidth(size) * size - DimenUtil.dpToPx(16) * (size - 1)) / 2
            }
        }
    }

    /**
     * Implemented by callers of bindBanner; onPageSelected may get a null image when the position
     * is past the adapter's data.
     */
    interface BannerItemListener {
        fun onImageClick(position: Int, image: PurchaseDetailPageEntity.HeadImage)
        fun onPageSelected(position: Int, image: PurchaseDetailPageEntity.HeadImage?)
    }

    /**
     * Starts with an empty list; bindBanner fills it through setDatas.
     */
    class ImageBannerAdapter<T, U> : BannerAdapter<PurchaseDetailPageEntity.HeadImage, ImageViewHolder>(emptyList<PurchaseDetailPageEntity.HeadImage>()) {

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Pages are built in code as full-size, centre-cropped images over the banner
            // background drawable.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imageView.setBackgroundResource(DrawableRes.bg_banner)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ImageViewHolder(imageView)
        }

        override fun onBindView(
            holder: ImageViewHolder,
            data: PurchaseDetailPageEntity.HeadImage,
            position: Int,
            size: Int
        ) {
            // Glide ties the load to the image view and replaces the background drawable once the
            // image arrives.
            Glide.with(holder.imageView)
                .load(data.image)
                .into(holder.imageView)
        }

    }

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

}
