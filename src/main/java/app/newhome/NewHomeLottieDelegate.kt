/*
 * Binds the home header row and keeps references to its animation, indicator and bottom-entry
 * views, so callers can toggle them outside the bind. bindItem registers click ids for the three
 * header entries and captures the views. setBottomVisible and setAnimationVisible do nothing until
 * a bind has stored those views. After a rebind, they act on the most recently bound holder.
 */
package app.newhome

import android.view.View
import app.animation.LottieUtils
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseViewHolder
import resources.LayoutRes
import resources.ViewIds
import ui.adapter.BaseListAdapter

class NewHomeLottieDelegate : BaseListAdapter<MultiItemEntity, BaseViewHolder>() {
    private var lottieView: LottieAnimationView? = null
    private var indicatorView: View? = null
    private var bottomView: View? = null

    override fun getItemLayout(): Int = LayoutRes.newHomeHeader
    override fun getItemViewType(): Int = 0

    override fun bindItem(holder: BaseViewHolder, item: MultiItemEntity, position: Int) {
        holder.addChildClickViewIds(ViewIds.headerPrimaryEntry, ViewIds.headerBottomEntry, ViewIds.headerSecondaryEntry)
        lottieView = holder.getView(ViewIds.headerLottie)
        indicatorView = holder.getView(ViewIds.headerLottieIndicator)
        bottomView = holder.getView(ViewIds.headerBottomEntry)
    }

    fun setBottomVisible(visible: Boolean) {
        bottomView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setAnimationVisible(visible: Boolean) {
        // Playback is updated before visibility changes, whether showing or hiding.
        lottieView?.let { LottieUtils.updatePlayback(it, visible) }
        if (visible) {
            lottieView?.visibility = View.VISIBLE
            indicatorView?.visibility = View.VISIBLE
        } else {
            lottieView?.visibility = View.GONE
            indicatorView?.visibility = View.GONE
        }
    }
}
