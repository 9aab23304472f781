/*
 * Renders one page's sentence rows and sends taps on them to the CompleteViewModel. updatePlayback
 * records the page index, that page's word and the current playback, but only when the playback
 * belongs to this page. convert reads that state for each row to pick an animated or still icon,
 * colours the guide ranges in the sentence text, and wires the row click to playSentence. Each
 * view holder is bound in onCreateDefViewHolder so that convert can fetch the binding later.
 */
package app.reading.complete

import android.graphics.drawable.AnimationDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding.SentenceItemBinding
import androidx.core.content.res.ResourcesCompat
import app.constants.R
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.coremodel.http.data.SentenceEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.reading.complete.CompleteViewModel

class SentenceAdapter(layoutResId: Int, mViewModel: CompleteViewModel) : BaseQuickAdapter<SentenceEntity, BaseViewHolder>(layoutResId) {
    private var position: Int = 0
    private var word: WordResEntity? = null
    private var playing: ListPlaying? = null

    private val viewModel = mViewModel

    /**
     * This method only stores state. A row shows it the next time convert runs for that row.
     */
    fun updatePlayback(pos: Int, word: WordResEntity, playback: ListPlaying?) {
        this.position = pos
        this.word = word
        // Only keep playback state that belongs to this page
        if (playback != null && this.position == playback.pos) {
            this.playing = playback
        } else {
            this.playing = null
        }
    }

    override fun convert(helper: BaseViewHolder, item: SentenceEntity) {
        DataBindingUtil.getBinding<SentenceItemBinding>(helper.itemView)?.apply {
            this.setEntity(item)
            val image = iconImage
            // A row animates only when three things hold: playback is on this page, its subPos
            // equals this row's adapter position, and isPlaying is true. Every other case shows
            // the still icon.
            if (playing != null && playing!!.subPos == helper.adapterPosition && playing!!.isPlaying) {
                image.setImageResource(R.drawable.ic_sentence_anim)
                (image.drawable as AnimationDrawable).start()
            } else {
                image.setImageResource(R.drawable.ic_sentence)
            }
            val ts = SpannableStringBuilder(item.text)
            // Each guide colours the half-open range [start, start + length), so start 2 with
            // length 3 colours characters 2 to 4. A null guides list leaves the text plain.
            item.guides?.forEach {
                ts.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(root.context.resources, R.color.guide_text, null)), it.start, it.start + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            chnTextView.text = ts

            // position and adapterPosition are read when the tap happens, so the call gets the
            // page last set by updatePlayback.
            root.setOnClickListener {
                viewModel.playSentence(position, helper.adapterPosition, item, word)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // This attaches a binding to itemView. Without it, getBinding in convert returns null
            // and the row is left unfilled.
            SentenceItemBinding.bind(this.itemView)
        }
    }
}
