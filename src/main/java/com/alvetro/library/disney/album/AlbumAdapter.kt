/*
 * Drives a RecyclerView of album cards from mData, with one loading row added after the albums
 * while hasMore is true. setData replaces the list and redraws everything. onCreateViewHolder
 * sizes each card from the screen and stores that height in itemHeight. onBindViewHolder then uses
 * itemHeight to size the cover image, so creating a card must come before binding it. Tapping a
 * card's banner opens the road-map screen for that album.
 */
package com.alvetro.library.disney.album

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alvetro.library.coremodel.disney.AlbumBean
import com.alvetro.library.disney.roadmap.DisneyRoadMapActivity

import click.ClickFilter

import app.image.ImageLoader

import kotlin.math.min

import o8.AppLogger

import pc.DisplayUtils

import res.ErrorImageConstants
import res.LayoutIds
import res.ViewIds

class AlbumAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 140 dp. The first card row created replaces it with a height based on the screen,
     * and every bind reads that value.
     */
    private var itemHeight = DisplayUtils.dp2px(context, 140f);
    /**
     * One filter is built on the first tap and shared by every card, so all cards use the same
     * fast-click state.
     */
    private val clickManager: ClickFilter by lazy {
        ClickFilter()
    }

    val mData: MutableList<AlbumBean> = mutableListOf()

    var hasMore = false

    override fun getItemCount(): Int {
        // Adds one trailing footer row when hasMore is true. For example, 5 albums with hasMore
        // set gives 6 rows.
        return mData.size + (if (hasMore) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the data is the footer (type 1), and every album is type 0. That
        // position only exists while hasMore is set.
        return if (position == mData.size) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InfoHolder) {
            val bean = mData[position]
            holder.apply {
                val params = icon.layoutParams
                // The cover takes 65% of the card height. For example, an itemHeight of 410 gives
                // 266 px after truncation.
                params.height = (itemHeight * 0.65f).toInt()
                icon.layoutParams = params
                ImageLoader.load(context, bean.thumb, ErrorImageConstants.defaultImage, icon)
                subtitle.visibility = View.VISIBLE
                val possessed = bean.possessed
                // When zero are owned, only the total is shown. Otherwise the text shows
                // owned/total.
                if (possessed != null && possessed == 0) {
                    subtitle.text = "共 ${bean.total} 节"
                } else {
                    subtitle.text = "已拥有 ${bean.possessed}/${bean.total}"
                }
                tagTitle.text = bean.title
                desc.text = bean.desc
                imgLabel.visibility = View.GONE
                banner.setOnClickListener {
                    // The screen opens only when isFastClick(1000) returns false.
                    if (!clickManager.isFastClick(1000)) {
                        // 查看路书
                        (context as? Activity)?.apply {
                            // Request code 200 is the code the hosting Activity receives in
                            // onActivityResult.
                            startActivityForResult(DisneyRoadMapActivity.newInstance(context, bean.albumId, bean.bundleId), 200)
                        }
                    }
                }
            }

        } else if (holder is LoadHolder) {
            AppLogger.debug(TAG, "show loading")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val holder = InfoHolder(LayoutInflater.from(context).inflate(LayoutIds.jigl_disney_album_real_item_layout, parent, false))
            // The card height is 38% of the shorter screen side. For example, 1080x2340 gives 410
            // px, and the width is 1.16 times that, 475 px.
            itemHeight = (min(DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context)) * 0.38).toInt()
            // apply returns the holder, so the holder is the value of this branch.
            holder.apply {
                val params = itemView.layoutParams
                params.width = (itemHeight * 1.16).toInt()
                params.height = itemHeight
                itemView.layoutParams = params
            }
        } else {
            LoadHolder(LayoutInflater.from(context).inflate(LayoutIds.jigl_disney_album_real_loading_item_layout, parent, false))
        }
    }

    /**
     * A null list just clears the data. The elements are copied into mData, so later changes to
     * the caller's list are not seen.
     */
    fun setData(list: List<AlbumBean>?) {
        this.mData.clear()
        list?.let {
            this.mData.addAll(it)
        }
        this.notifyDataSetChanged()
    }

    companion object {

        const val TAG = "AlbumAdapter"
    }



    class InfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup uses !!, so a layout missing any of these ids throws at construction.
         */
        var icon = itemView.findViewById<ImageView>(ViewIds.icon)!!
        var imgLabel = itemView.findViewById<ImageView>(ViewIds.img_label)!!
        var tagTitle = itemView.findViewById<TextView>(ViewIds.tag_title)!!
        var desc = itemView.findViewById<TextView>(ViewIds.desc)!!
        var subtitle = itemView.findViewById<TextView>(ViewIds.subTitle)!!
        var banner = itemView.findViewById<RelativeLayout>(ViewIds.banner)!!
    }

    class LoadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var loadingContainer = itemView.findViewById<View>(ViewIds.loading_container)!!

    }
}
