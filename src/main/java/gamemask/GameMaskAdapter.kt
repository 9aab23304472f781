/*
 * Binds each game config to a row whose animated icon loads its animation from the config's URL.
 * setItems replaces the whole list at once.
 */
package gamemask

import com.airbnb.lottie.LottieAnimationView
import com.alvetro.library.words.model.entity.GameItemConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.theme.ViewIds

/**
 * The word games offered on the topic screen's game mask: one animated icon per game.
 */
class GameMaskAdapter(layoutResId: Int) : BaseQuickAdapter<GameItemConfig, BaseViewHolder>(layoutResId) {

    fun setItems(items: List<GameItemConfig>?) {
        setNewData(items)
    }

    override fun convert(helper: BaseViewHolder, item: GameItemConfig) {
        val icon = helper.getView<LottieAnimationView>(ViewIds.gameItemIcon)
        if (item.animation.isNotBlank()) {
            icon.setAnimationFromUrl(item.animation)
        } else {
            // Rows are reused, so a blank animation stops and clears whatever animation or image
            // the icon showed for an earlier item.
            icon.cancelAnimation()
            icon.setImageDrawable(null)
        }
    }
}
