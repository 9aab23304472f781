/*
 * Shows one group's sub-lessons as horizontal tiles. bindGroup replaces the list, and
 * onBindViewHolder loads each cover with Glide, marks locked lessons with a mask and a lock icon,
 * and starts a scale animation on the current unlocked lesson. A tap reports its lesson through
 * itemClick with both flags false. A single animator field holds the latest animation, and any
 * detached holder cancels it.
 */
package app.bookdetail.adapter

import android.animation.AnimatorSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util7.ViewAnimations
import com.bumptech.glide.Glide
import com.alvetro.library.disney.detail.model.DisneySubLesson
import com.alvetro.library.disney.detail.model.GroupModel
import res.LayoutIds
import res.ViewIds

/**
 * Adapter for the sub-lessons of a group
 */
class SubLessonAdapter(private val context: Context, private val useWideLayout: Boolean, private val itemClick: (goHome: Boolean, book: Boolean, subLesson: DisneySubLesson?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var lessons = mutableListOf<DisneySubLesson>()
    /**
     * Holds only the most recently started animation from onBindViewHolder.
     */
    private var animator: AnimatorSet? = null

    /**
     * A null model empties the list; otherwise the group's subs are copied in order.
     */
    fun bindGroup(model: GroupModel?) {
        this.lessons.clear()
        if (model != null) {
            this.lessons.addAll(model.subs)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return lessons.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LessonHolder) {
            val lesson = lessons[position]
            Glide.with(context).load(lesson.thumb).into(holder.getCover())
            // Holders are recycled, so any view animation left on the container is cleared before
            // rebinding.
            holder.getContainer().clearAnimation()
            // Visibility is set in both branches, so a recycled holder does not keep a previous
            // lesson's lock state.
            if (lesson.isLocked()) {
                holder.getMask().visibility = View.VISIBLE
                holder.getLockIcon().visibility = View.VISIBLE
            } else {
                holder.getMask().visibility = View.GONE
                holder.getLockIcon().visibility = View.GONE
                if (lesson.current) {
                    // Only an unlocked current lesson animates; the returned set is stored so that
                    // a detach can cancel it.
                    this.animator = ViewAnimations.scaleIn(holder.getContainer(), 1.05f, 1000)
                }
            }
            holder.getTypeLabel().text = lesson.name
            // The listener captures this position's lesson and replaces any listener from a
            // previous bind.
            holder.getContainer().setOnClickListener {
                onLessonClick(lesson)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Cancels the stored animation whichever holder is detached, since only one is kept.
        if (this.animator != null) {
            this.animator!!.cancel()
        }
    }

    private fun onLessonClick(subLesson: DisneySubLesson) {
        this.itemClick(false, false, subLesson)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // useWideLayout is fixed for each adapter, so every tile in this list uses the same
        // layout.
        val holder = LessonHolder(LayoutInflater.from(context).inflate(if (useWideLayout) LayoutIds.subLessonWide else LayoutIds.subLessonItem, parent, false))
        return holder
    }

    /**
     * All five views are looked up once at construction and exposed through getters.
     */
    class LessonHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val container: View = view.findViewById(ViewIds.subLessonContainer)
        private val cover: ImageView = view.findViewById(ViewIds.cover)
        private val mask: View = view.findViewById(ViewIds.mask)
        private val lockIcon: ImageView = view.findViewById(ViewIds.lock)
        private val typeLabel: TextView = view.findViewById(ViewIds.type)

        fun getContainer(): View {
            return container
        }

        fun getCover(): ImageView {
            return cover
        }

        fun getLockIcon(): ImageView {
            return lockIcon
        }

        fun getMask(): View {
            return mask
        }

        fun getTypeLabel(): TextView {
            return typeLabel
        }
    }
}
