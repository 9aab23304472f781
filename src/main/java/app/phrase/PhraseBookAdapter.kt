/*
 * Renders the sentences of one word detail grouped by related book, as the nested list inside a
 * PersonAdapter row. setDetail builds BookGroup objects from the detail and hands them to
 * BaseQuickAdapter with setNewData. convert inflates a view for each sentence with highlighted
 * spans and a play icon chosen from the stored playback state. setPlaying must record the outer
 * row position and that state before a rebind for icons and clicks to match. Each new item view is
 * shrunk once by scaleView, and clicks are forwarded to the view model.
 */
package app.phrase

import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.alvetro.library.coremodel.http.data.ListPlaying
import com.alvetro.library.words.model.entity.RelatedBookEntity
import com.alvetro.library.words.model.entity.WordDetailEntity
import com.alvetro.library.words.model.entity.WordsDetailSentenceEntity
import androidx.core.content.res.ResourcesCompat
import app.words.binding.RelatedBookBinding
import words.R

class PhraseBookAdapter(layoutId: Int, private val mViewModel: PhraseDetailViewModel)
    : BaseQuickAdapter<PhraseBookAdapter.BookGroup, BaseViewHolder>(layoutId) {
    /**
     * Non-null only when the state targets this adapter's outer row.
     */
    private var playing: ListPlaying? = null
    /**
     * Index of the outer PersonAdapter row, sent back on sentence clicks.
     */
    private var position: Int = 0
    override fun convert(helper: BaseViewHolder, item: BookGroup) {
        val binding = DataBindingUtil.getBinding<RelatedBookBinding>(helper.itemView)
        val context = helper.itemView.context
        // Index of this book group, compared with playing.subPos.
        val pos = helper.adapterPosition
        binding?.apply {
            // Sentence views are rebuilt from scratch on each bind, so a recycled item never keeps
            // the previous group's sentences.
            listLayout.removeAllViews()
            item.sentences.forEachIndexed { index, sentence ->
                val view = LayoutInflater.from(context).inflate(R.layout.sentence_layout, listLayout, false)
                val spannable = SpannableStringBuilder(sentence.text)
                // Each guide colors the range from start up to but not including start + length;
                // for example, start 3 and length 4 colors indices 3 to 6. With null guides the
                // text stays plain.
                sentence.guides?.forEach { guide ->
                    spannable.setSpan(
                            ForegroundColorSpan(ResourcesCompat.getColor(context.resources, R.color.color_primary, null)),
                            guide.start,
                            guide.start + guide.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                view.findViewById<TextView>(R.id.sentence_text).text = spannable
                view.findViewById<TextView>(R.id.chn_text).text = sentence.CHNText
                val image = view.findViewById<ImageView>(R.id.play_icon)
                // Only the sentence whose group matches subPos and whose index matches thirdPos
                // animates, and only while isPlaying is true. For example, subPos 1 and thirdPos 2
                // animate the third sentence of the second group.
                if (playing?.subPos == pos) {
                    if (playing?.thirdPos == index) {
                        if (playing?.isPlaying == true) {
                            image.setImageResource(R.drawable.sentence_playing_animation)
                            (image.drawable as AnimationDrawable).start()
                        } else {
                            image.setImageResource(R.drawable.sentence_play_icon)
                        }
                    } else {
                        image.setImageResource(R.drawable.sentence_play_icon)
                    }
                } else {
                    image.setImageResource(R.drawable.sentence_play_icon)
                }
                image.setOnClickListener {
                    // The outer position is read when the click happens; pos and index are fixed
                    // at bind.
                    mViewModel.playSentence(this@PhraseBookAdapter.position, pos, index, sentence)
                }
                listLayout.addView(view)
            }
            book = item.book
            container.setOnClickListener { item.book?.also { mViewModel.onRelatedBookClick(it) } }
            // The divider is hidden after the last group; with 3 groups, pos 2 hides it.
            divider.visibility = if (pos == data.size - 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Groups the sentences of [detailEntity] by the id of the book they belong to.
     */
    fun setDetail(detailEntity: WordDetailEntity?) {
        // Books with a null id are skipped; a later book with the same id replaces the earlier
        // one.
        val booksById = HashMap<String, RelatedBookEntity>()
        detailEntity?.relatedBooks?.forEach { related ->
            related.getId()?.let { id ->
                booksById[id] = related
            }
        }
        // Sentences without a bookId are dropped. book stays null when no related book has that
        // id.
        val groupsByBookId = hashMapOf<String, BookGroup>()
        detailEntity?.sentences?.forEach { detail ->
            detail.bookId?.also { bookId ->
                val group = groupsByBookId[bookId] ?: BookGroup()
                group.book = booksById[bookId]
                group.sentences.add(detail)
                groupsByBookId[bookId] = group
            }
        }
        // Group order follows HashMap iteration, not sentence order.
        val list = arrayListOf<BookGroup>()
        groupsByBookId.forEach {
            list.add(it.value)
        }
        // A null detail yields an empty list.
        setNewData(list)
    }

    /**
     * The position is always stored; playing is kept only when it is non-null and meant for
     * this position, otherwise it is cleared.
     */
    fun setPlaying(position: Int, playing: ListPlaying?) {
        this.position = position
        // For example, setPlaying(3, state with pos 3) keeps the state, while pos 5 clears it, so
        // convert shows only static icons.
        this.playing = if (playing != null && position == playing.pos) playing else null
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Scaling runs here, once per created holder, so recycled views are never shrunk twice.
        val holder = super.onCreateDefViewHolder(parent, viewType)
        val book = RelatedBookBinding.bind(holder.itemView)
        val view = book.container
        scaleView(view, 0.6f)
        book.container.findViewById<View>(R.id.book_background_view).setBackgroundResource(R.drawable.book_background)
        return holder
    }

    /**
     * Scales the size, margins, padding and text size of [view] and all of its children.
     */
    private fun scaleView(view: View, scaleX: Float) {
        val layoutParams = view.layoutParams
        // The WRAP_CONTENT and MATCH_PARENT constants are skipped because scaling them would
        // change their meaning; an explicit 200px becomes 120px at 0.6.
        if (layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = (layoutParams.width * scaleX).toInt()
        }
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT && layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = (layoutParams.height * scaleX).toInt()
        }
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.leftMargin = (layoutParams.leftMargin * scaleX).toInt()
            layoutParams.rightMargin = (layoutParams.rightMargin * scaleX).toInt()
            layoutParams.topMargin = (layoutParams.topMargin * scaleX).toInt()
            layoutParams.bottomMargin = (layoutParams.bottomMargin * scaleX).toInt()
        }
        // Reassigning the params makes the view pick up the changed values.
        view.layoutParams = layoutParams

        view.setPadding(
            (view.paddingLeft * scaleX).toInt(),
            (view.paddingTop * scaleX).toInt(),
            (view.paddingRight * scaleX).toInt(),
            (view.paddingBottom * scaleX).toInt()
        )
        if (view is TextView) {
            // The size is set in pixels so the scaled value is applied as is; 20px becomes 12px at
            // 0.6.
            view.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    view.textSize * scaleX
            )
        }
        if (view is ViewGroup) {
            // Recursion reaches every descendant.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                scaleView(child, scaleX)
            }
        }
    }

    /**
     * One related book and its sentences, kept in the order they appear in the detail.
     */
    class BookGroup {
        var book: RelatedBookEntity? = null
        val sentences: ArrayList<WordsDetailSentenceEntity> = arrayListOf()
    }
}
