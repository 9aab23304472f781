/*
 * Presents a book's detail as one vertical list: an optional header at position 0, followed by one
 * row per group, each row holding its own horizontal SubLessonAdapter. bindBook fills the state:
 * it builds the header model, copies the album styling and the groups, then refreshes every row.
 * Group-row styling is applied in onCreateViewHolder from the state present when a holder is
 * created, while onBindViewHolder sets the text for each position. Every tap is reported through
 * the single itemClick callback, whose two flags and sub-lesson tell the caller which target was
 * tapped.
 */
package app.bookdetail.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DetailBinding
import app.util7.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.alvetro.library.disney.detail.Detail
import com.alvetro.library.disney.detail.model.DisneyBookDetailModel
import com.alvetro.library.disney.detail.model.DisneySubLesson
import com.alvetro.library.disney.detail.model.GroupModel
import res.ColorConstants
import res.ErrorImageConstants
import res.LayoutIds
import res.ViewIds

/**
 * Book Detail Adapter
 * - header item (view type 2)
 * - group item (view type 1)
 * @param {Context} context
 */
class BookDetailAdapter(private val context: Context, private val itemClick: (goHome: Boolean, book: Boolean, subLesson: DisneySubLesson?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Set together with detail by bindBook; onCreateViewHolder reads its groups and subLessons to
     * decide group-row styling and the sub-lesson layout.
     */
    private var bookModel: DisneyBookDetailModel? = null
    private var groups = mutableListOf<GroupModel>()
    /**
     * Non-null means a header row exists, which shifts every group position by one.
     */
    private var detail: Detail? = null
    private var albumTitle: String? = null
    private var albumCount: Int = 0
    /**
     * These three styling strings are overwritten only when the new album value is non-null, so a
     * later bindBook without them keeps the earlier values.
     */
    private var groupBgColor: String? = null
    private var groupNameColor: String? = null
    private var groupNameBgImg: String? = null
    private var isPreview: Boolean = false

    fun hasHeader(): Boolean {
        return detail != null
    }

    override fun getItemCount(): Int {
        // Example: three groups with a header give 4 rows; without a header they give 3.
        return if (hasHeader()) groups.size + 1 else groups.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (this.isHeaderPosition(position)) 2 else 1
    }

    private fun isHeaderPosition(position: Int): Boolean {
        return hasHeader() && position == 0
    }

    /**
     * Clears the groups first, so a null item leaves no group rows, while detail and the styling
     * from an earlier call remain.
     */
    fun bindBook(item: DisneyBookDetailModel?, isPreview: Boolean) {
        this.groups.clear()
        this.isPreview = isPreview
        if (item != null) {
            this.bookModel = item
            this.detail = Detail()
            // coreNum falls back to 0 when absent.
            detail!!.words = item.coreNum ?: 0
            albumTitle = item.album?.ttl
            albumCount = item.album?.all ?: 0
            item.album?.uiModel?.let {
                if (it.groupBgColor != null) {
                    groupBgColor = it.groupBgColor
                }
                if (it.groupNameColor != null) {
                    groupNameColor = it.groupNameColor
                }
                if (it.groupNameBgImg != null) {
                    groupNameBgImg = it.groupNameBgImg
                }
            }
            if (item.groups != null) {
                groups.addAll(item.groups!!)
            }
        }
        // Refreshes all rows, since both header presence and group count may have changed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            // The holder type was chosen in onCreateViewHolder by whether the header had a star
            // image.
            if (holder is ImageHeaderHolder) {
                Glide.with(context).load(detail?.imgStar).into(holder.starImage)
            } else {
                DataBindingUtil.getBinding<DetailBinding>(holder.itemView)?.apply {
                    detail = this@BookDetailAdapter.detail
                    title = albumTitle
                    count = albumCount
                    // The hint's background must be a GradientDrawable or this cast throws;
                    // setColor then tints it by album availability.
                    val drawable = this.hintText.background as GradientDrawable

                    // Without an album id the hint is shown as disabled and does not react to clicks
                    if (this@BookDetailAdapter.bookModel?.album?.id == null) {
                        this.hintText.setOnClickListener(null)
                        drawable.setColor(ContextCompat.getColor(context, ColorConstants.albumUnavailable))
                    } else {
                        drawable.setColor(ContextCompat.getColor(context, ColorConstants.albumAvailable))
                        this.hintText.setOnClickListener {
                            onAlbumClick()
                        }
                    }
                    // Tapping the header root reports (true, true, null) through itemClick.
                    this.root.setOnClickListener {
                        onDetailClick()
                    }
                }
            }
        } else if (holder is GroupHolder) {
            // Example: with a header, position 1 maps to group 0.
            val index = toGroups(position)
            val group = groups[index]
            // A group without an id shows no label text, even if it has a name.
            if (group.id != null) {
                holder.labelView.text = group.name
            } else {
                holder.labelView.text = null
            }
            // Only the last group shows its description: with 3 groups, index 2 shows it and
            // indices 0 and 1 hide it. The else branch is needed because holders are recycled.
            if (index == groups.size - 1) {
                holder.desc.visibility = View.VISIBLE
                holder.desc.text = group.desc
            } else {
                holder.desc.visibility = View.GONE
            }
            // Rebinds the nested horizontal list to this group's sub-lessons.
            holder.subAdapter.bindGroup(group)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            // A header with a star image uses the image-only layout; otherwise it uses the
            // data-bound detail layout.
            if (detail != null && detail?.imgStar != null) {
                ImageHeaderHolder(context, LayoutInflater.from(context).inflate(LayoutIds.starHeader, parent, false))
            } else {
                DataBoundHolder(DataBindingUtil.inflate<DetailBinding>(LayoutInflater.from(context), LayoutIds.detailHeader, parent, false).root)
            }
        } else {
            // Counts the book's sub-lessons, or 0 when absent; GroupHolder passes count <= 1 to
            // SubLessonAdapter to pick the wide layout.
            val subLessonCount = if (bookModel != null && bookModel?.subLessons != null) {
                bookModel?.subLessons?.size ?: 0
            } else {
                0
            }
            val holder = GroupHolder(context, subLessonCount, LayoutInflater.from(context).inflate(LayoutIds.groupItem, parent, false), itemClick)
            // This styling runs once per created holder, using the fields as they are at creation
            // time, not at each bind.
            if (bookModel != null && bookModel?.groups != null) {
                holder.labelView.visibility = View.VISIBLE
                if (groupNameColor != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    holder.labelView.setTextColor(Color.parseColor(groupNameColor))
                }
                if (groupNameBgImg != null && URLUtil.isValidUrl(groupNameBgImg)) {
                    // The bitmap loads asynchronously and becomes the label background only once
                    // it is ready.
                    Glide.with(context).asBitmap().load(groupNameBgImg).into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            var mRoundedImageDrawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                            holder.labelView.background = mRoundedImageDrawable
                        }
                    })
                }

                // mutate() gives this holder its own drawable state, so setColor does not tint
                // other users of the same resource.
                val drawable = ContextCompat.getDrawable(context, ErrorImageConstants.groupCardBackground)?.mutate()
                if (drawable is GradientDrawable) {
                    if (groupBgColor != null) {
                        drawable.setColor(Color.parseColor(groupBgColor))
                        holder.cardBg.background = drawable
                    }
                }
            } else {
                // Without groups, the label is hidden and the card gets 20 dp horizontal margins,
                // with its width wrapping its content.
                holder.labelView.visibility = View.GONE
                val parentParam = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                parentParam.setMargins(DensityUtils.dpToPx(20F), 0, DensityUtils.dpToPx(20F), 0)
                holder.cardBg.layoutParams = parentParam
            }
            return holder
        }
    }

    /**
     * itemClick receives (true, true, null) for the header, (true, false, null) for the album hint
     * and (false, false, lesson) from SubLessonAdapter.
     */
    private fun onDetailClick() {
        itemClick(true, true, null)
    }

    private fun onAlbumClick() {
        itemClick(true, false, null)
    }

    private fun toGroups(position: Int): Int {
        // Must agree with hasHeader, which also tests detail.
        return if (detail != null) position - 1 else position
    }

    class ImageHeaderHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val starImage: ImageView = view.findViewById(ViewIds.imgStar)
    }

    /**
     * count is the whole book's sub-lesson count, not the count for this group.
     */
    class GroupHolder(context: Context, count: Int, view: View, itemClick: (goHome: Boolean, book: Boolean, subLesson: DisneySubLesson?) -> Unit) : RecyclerView.ViewHolder(view) {
        val labelView: TextView = view.findViewById(ViewIds.labelGroup)
        val cardBg: View = view.findViewById(ViewIds.bgCard)
        val desc: TextView = view.findViewById(ViewIds.groupDesc)
        private val subLessonList: RecyclerView = view.findViewById(ViewIds.subLessonList)
        val subAdapter: SubLessonAdapter

        init {
            subLessonList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            subLessonList.setHasFixedSize(true)
            subAdapter = SubLessonAdapter(context, count <= 1, itemClick)
            subLessonList.adapter = subAdapter
        }
    }

    /**
     * Holder for the data-bound header; onBindViewHolder reaches its binding through
     * DataBindingUtil.getBinding on itemView.
     */
    private class DataBoundHolder(view: View) : RecyclerView.ViewHolder(view)
}
