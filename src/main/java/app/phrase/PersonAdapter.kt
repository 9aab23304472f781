/*
 * Shows one row per person, and each row holds its own nested list of sentences grouped by book,
 * backed by a PhraseBookAdapter. setData and setPlaying store the new state first and then post
 * the notify calls to the main looper. onBindViewHolder reads that state to choose the header
 * icon, then passes the row position, the playback state and the cached word detail down to the
 * nested adapter. Every bind also registers a LayoutAdjuster, which sizes the row container once
 * the nested list has a height.
 */
package app.phrase

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import java.util.WeakHashMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.words.model.entity.PersonItemEntity
import app.words.binding.PersonListBinding
import wordbank.ui.WordDetailAdapter
import words.R

class PersonAdapter(private val vm: PhraseDetailViewModel, private val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Last playback state received. pos is the outer row; a null subPos means the row header
     * itself is the target rather than one of its sentences.
     */
    private var playing: ListPlaying? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Weak keys let an entry disappear once its nested list is collected. The value is the
     * listener registered by the most recent bind of that list.
     */
    private val adjusters = WeakHashMap<RecyclerView, LayoutAdjuster>()
    private var data: ArrayList<PersonItemEntity> = arrayListOf()
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Redraws both the row that was playing and the row that now plays. For example, old pos 2 and
     * new pos 5 notify rows 2 and 5; old pos 3 and new pos 3 notify row 3 once.
     */
    fun setPlaying(playing: ListPlaying) {
        // Captured before the field is overwritten, since the posted block runs later.
        val oldPos = this.playing?.pos
        this.playing = playing
        handler.post {
            if (oldPos != null && oldPos != playing.pos) notifyItemChanged(oldPos)
            notifyItemChanged(playing.pos)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<PersonListBinding>(holder.itemView)
        binding?.apply {
            this.viewModel = vm
            val item = data[position]
            person = item
            // May be null when the cache has no entry for this id; the nested adapter then turns
            // it into an empty list.
            wordDetail = vm.wordDetailCache[item.getId()]

            // Each bind replaces this row's previous listener, which stays until it sees rv with a
            // non-zero height.
            adjusters[recyclerList]?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            val adjuster = LayoutAdjuster(recyclerList, listContainer)
            adjusters[recyclerList] = adjuster
            root.viewTreeObserver.addOnGlobalLayoutListener(adjuster)

            // The click reports the position and detail captured at bind time.
            headerBinding.root.setOnClickListener {
                vm.onWordPlay(position, wordDetail)
            }
            val icon = headerBinding.iconView
            // Animated only when this row is the playing row, the target is the header (subPos
            // null) and isPlaying is true. For example, pos 4 with subPos 1 leaves row 4 static,
            // because one of its sentences is the target.
            if (playing?.pos == position) {
                if (playing?.subPos == null) {
                    if (playing?.isPlaying == true) {
                        icon.setImageResource(R.drawable.playing_animation)
                        (icon.drawable as AnimationDrawable).start()
                    } else {
                        icon.setImageResource(R.drawable.play_icon)
                    }
                } else {
                    icon.setImageResource(R.drawable.play_icon)
                }
            } else {
                icon.setImageResource(R.drawable.play_icon)
            }
            headerView.setOnClickListener { vm.loadDetailsPanel() }
            // The cast holds because onCreateViewHolder installs a PhraseBookAdapter on every row.
            // Playback state is stored before setDetail, so the rebind triggered by setNewData
            // sees it.
            val adapter = recyclerList.adapter as PhraseBookAdapter
            adapter.setPlaying(position, playing)
            adapter.setDetail(wordDetail)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PersonListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val list = binding.recyclerList
        // Each holder gets its own layout manager and nested adapter once; later binds reuse them.
        list.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
        list.adapter = PhraseBookAdapter(R.layout.ggr_words_item_phase_book, vm)
        // Only itemView is used here; onBindViewHolder recovers the binding from it with
        // DataBindingUtil.
        return WordDetailAdapter.WordDetailViewHolder(binding.root)
    }

    /**
     * Keeps the caller's list reference and posts a full refresh.
     */
    fun setData(newData: ArrayList<PersonItemEntity>) {
        data = newData
        handler.post {
            notifyDataSetChanged()
        }
    }

    /**
     * Once laid out, stretches the container when it is taller than the minimum height,
     * otherwise wraps and centers it vertically.
     */
    class LayoutAdjuster(private val rv: RecyclerView,
                         private val container: ViewGroup) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Both sizes are read from resources once per adjuster.
         */
        private val minHeight = rv.context.resources.getDimensionPixelOffset(R.dimen.min_height)
        private val expandedMargin = rv.context.resources.getDimensionPixelOffset(R.dimen.expanded_margin)
        override fun onGlobalLayout() {
            // Until the nested list has a height, each callback does nothing and the listener
            // stays registered.
            if (rv.height > 0) {
                // A container taller than minHeight fills the parent below expandedMargin with the
                // expanded background; otherwise it wraps its content, centered vertically, with
                // the collapsed background.
                if (container.height > minHeight) {
                    ((container.layoutParams) as RelativeLayout.LayoutParams).apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        topMargin = expandedMargin
                        removeRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    container.setBackgroundResource(R.drawable.expanded_background)
                } else {
                    (container.layoutParams as RelativeLayout.LayoutParams).apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        topMargin = 0
                        addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    container.setBackgroundResource(R.drawable.collapsed_background)
                }
                // Removed after one real pass, so later layouts don't toggle the container again.
                rv.viewTreeObserver.removeOnGlobalLayoutListener(this@LayoutAdjuster)
            }
        }
    }
}
