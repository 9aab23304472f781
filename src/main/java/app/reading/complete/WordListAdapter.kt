/*
 * Binds word rows in a list, each with a speaker icon and a nested sentence list, and tracks which
 * entry is playing. updatePlaying stores a ListPlaying and rebinds the affected rows. convert
 * reads that state to pick the icon and passes it on to the row's SentenceAdapter, which
 * onCreateDefViewHolder creates once per holder. A click on a row asks the view model to play that
 * word set.
 */
package app.reading.complete

import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.WordItemBinding
import app.constants.Drawables
import app.constants.Layout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.reading.complete.CompleteViewModel

class WordListAdapter(layoutId: Int, private val mViewModel: CompleteViewModel) : BaseQuickAdapter<WordResEntity, BaseViewHolder>(layoutId) {
    private var playing: ListPlaying? = null

    override fun convert(helper: BaseViewHolder, item: WordResEntity) {
        val position = helper.adapterPosition
        val binding = DataBindingUtil.getBinding<WordItemBinding>(helper.itemView)
        binding?.let {
            it.entity = item
            val imageView = binding.iconImage
            val imageDrawable = imageView.drawable
            // Rows are recycled, so any running speaker animation is stopped before the icon is
            // chosen again.
            if (imageDrawable is AnimationDrawable) {
                imageDrawable.stop()
            }
            playing?.let { playing ->
                if (playing.pos == helper.adapterPosition) {
                    if (playing.subPos == null) {
                        if (playing.isPlaying) {
                            imageView.setImageResource(Drawables.animSpeaker)
                            (imageView.drawable as AnimationDrawable).start()
                        } else {
                            imageView.setImageResource(Drawables.iconSpeaker)
                        }
                    } else {
                        imageView.setImageResource(Drawables.iconSpeaker)
                    }
                } else {
                    imageView.setImageResource(Drawables.iconSpeaker)
                }
            } ?: let {
                imageView.setImageResource(Drawables.iconSpeaker)
            }
            // 句子列表
            val sentenceAdapter = binding.recyclerView.adapter as SentenceAdapter
            // The row position, the item and the same playing state go to the nested adapter
            // before its sentences are replaced.
            sentenceAdapter.updatePlayback(position, item, playing)
            sentenceAdapter.setNewData(item.sentences)
            binding.root.setOnClickListener {
                mViewModel.playWordSet(position, item)
            }
        }
    }

    fun updatePlaying(playing: ListPlaying) {
        val previousPos = this.playing?.pos
        this.playing = playing
        // The previously playing row and the row at playing.pos are rebound.
        if (previousPos != null && previousPos != playing.pos) {
            // For example, moving from row 2 to row 5 rebinds rows 2 and 5, while staying on row 5
            // rebinds only row 5.
            notifyItemChanged(previousPos)
        }
        notifyItemChanged(playing.pos)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val viewBinding = WordItemBinding.bind(viewHolder.itemView)
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.VERTICAL, false)
            // The nested adapter is created once per view holder; convert relies on it being a
            // SentenceAdapter when it casts.
            adapter = SentenceAdapter(Layout.listenSentenceItem, mViewModel)
        }

        return viewHolder
    }
}
