/*
 * Binds a banner view from optional settings, so a caller can pass only the values it wants to
 * change and leave the rest as they are. bindBanner fills in an image adapter the first time it
 * runs. It then wires click and page events to a BannerListener, replaces the data, and styles a
 * circle indicator that it creates on demand. Auto-looping starts only when a positive loop time
 * is given. The nested adapter and holder show each entity's image in a full-size, center-cropped
 * ImageView loaded through Glide.
 */
package operation.center

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util6.DimenUtil
import com.bumptech.glide.Glide
import com.alvetro.library.module_operationcenter.OperationBannerItemEntity
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

object BannerBinder {
    @JvmStatic
    fun bindBanner(banner: Banner<OperationBannerItemEntity, BannerImageAdapter<OperationBannerItemEntity, RecyclerView.ViewHolder>>,
				   indicatorWidth: Int?,
				   indicatorNormalColor: Int?,
				   indicatorSelectedColor: Int?,
				   indicatorSpace: Int?,
				   bannerRound: Int?,
				   loopTime: Long?,
				   list: List<OperationBannerItemEntity>?,
				   listener: BannerListener?) {

		// The adapter is created only once. Later calls reuse it and just swap its data. Auto-loop
		// is turned off here, so a new banner stays still until a positive loopTime turns it on.
		if (banner.adapter == null) {
			banner.isAutoLoop(false)
			banner.setAdapter(BannerImageAdapter())
		}

		listener?.let {
			banner.setOnBannerListener { data, position -> onBannerClick(it, data, position) }
			// A new page-change listener is added on every call that passes a listener.
			banner.addOnPageChangeListener(object : OnPageChangeListener {
				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

				}
				override fun onPageScrollStateChanged(state: Int) {}
				override fun onPageSelected(position: Int) {
					// Positions at or past itemCount report a null entity instead of reading the
					// data list. For example, with 3 items, position 3 gives null.
					listener.onItemSelected(position, if (position < banner.adapter.itemCount) banner.adapter.getData(position) as OperationBannerItemEntity? else null)
				}
			})
		}

		list?.let {
			// This replaces the whole list, and notifyDataSetChanged redraws the pages from it.
			banner.adapter.setDatas(list)
			banner.adapter.notifyDataSetChanged()
		}

		// Each of the four indicator settings creates a CircleIndicator if none is attached yet.
		// An indicator therefore appears only when at least one of them is non-null.
		indicatorWidth?.let {
			if (banner.indicator == null) {
				banner.setIndicator(CircleIndicator(banner.context), true)
			}
			// Both the normal and the selected width get the same value, converted from dp to px.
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

		// A null, zero or negative loopTime leaves the looping state as it was.
		loopTime?.let {
			if (it > 0L) {
				banner.isAutoLoop(true)
				banner.setLoopTime(it)
				banner.start()
			}
		}
	}

	private fun onBannerClick(listener: BannerListener, data: Any?, position: Int) {
		// The cast is non-null, so the click data must be an OperationBannerItemEntity.
		listener.onItemClick(position, data as OperationBannerItemEntity)
	}

	/**
	 * The adapter starts with an empty list and is filled by setDatas in bindBanner.
	 */
	class BannerImageAdapter<T, U>: BannerAdapter<OperationBannerItemEntity, BannerImageHolder>(emptyList()) {

		override fun onBindView(holder: BannerImageHolder, data: OperationBannerItemEntity, position: Int, size: Int) {
			// Glide loads data.image as a whole, including any suffix added in
			// OperationCenterRepo.
			Glide.with(holder.getImageView()).load(data.image).into(holder.getImageView())
		}

		override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
			val imageView = ImageView(parent.context)
			imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			imageView.scaleType = ImageView.ScaleType.CENTER_CROP
			return BannerImageHolder(imageView)
		}
	}

	class BannerImageHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
		private val imageView: ImageView = view

		fun getImageView(): ImageView {
			return imageView
		}
	}

	/**
	 * Clicks always deliver an entity, while selections may deliver null when the position is out
	 * of range.
	 */
	interface BannerListener {
		fun onItemClick(position: Int, entity: OperationBannerItemEntity)
		fun onItemSelected(position: Int, entity: OperationBannerItemEntity?)
	}
}
