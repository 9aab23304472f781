/*
 * Stateless view helpers that build underlined, clickable word chips in a FlowLayout, start frame
 * animations, colour guide ranges in text, scroll a list to a section, map a level to a colour,
 * and log a book click as a proto event. Each helper acts only on the views and data passed in,
 * plus the shared logger.
 */
package common

import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.ReadingLogger
import app.analytics2.boolToString
import app.analytics2.nullToNA
import app.theme.MineBookViewModel
import app.util6.AppContext
import app.util6.DimenUtil
import com.blankj.utilcode.util.ColorUtils
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.words.model.entity.Guide
import com.alvetro.library.words.model.entity.RelatedBookEntity
import com.alvetro.library.words.model.entity.RelatedWord
import com.alvetro.reading.proto.EventOuterClass
import com.nex3z.flowlayout.FlowLayout

object WordsViewUtils {

    @JvmStatic
    fun setAppBarExpanded(appBar: AppBarLayout, expanded: Boolean) {
        appBar.setExpanded(expanded, false)
    }

    @JvmStatic
    fun fillRelatedWords(flexboxLayout: FlowLayout, relatedWords: ArrayList<RelatedWord>?, color: Int, textSize: Int, wordClick: OnWordClickListener?) {
        // Clearing first makes a repeat call replace the chips rather than append to them; a null
        // list leaves the layout empty.
        if (flexboxLayout.childCount > 0) {
            flexboxLayout.removeAllViews()
        }
        if (relatedWords != null) {
            for (word in relatedWords) {
                val textView = EnhanceTextView(AppContext.context)
                // textSize is taken as dp; dpToPx converts it and COMPLEX_UNIT_PX stops a second
                // scaling.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dpToPx(textSize).toFloat())
                textView.setTextColor(color)
                val content = word.getText()
                val spanString = SpannableString(content)
                spanString.setSpan(UnderlineSpan(), 0, content?.length ?: 0, 0)
                textView.text = spanString
                // Only the size and a 20 dp right margin are set, giving the gap after each chip.
                val lp = FlexboxLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                lp.rightMargin = DimenUtil.dpToPx(20)
                // Each listener captures its own word, so a tap reports that word; with a null
                // wordClick the tap does nothing.
                textView.setOnClickListener { v -> wordClick?.onWordClick(word) }
                flexboxLayout.addView(textView, lp)
            }
        }
    }

    @JvmStatic
    fun setAnimatedImage(imageView: ImageView, gifImgId: Int) {
        val resources = AppContext.context.resources
        val gif = resources.getDrawable(gifImgId)
        // Only an AnimationDrawable is started; any other drawable is shown still.
        if (gif is AnimationDrawable) {
            imageView.setImageDrawable(gif)
            gif.start()
        }
        else {
            imageView.setImageDrawable(gif)
        }
    }

    @JvmStatic
    fun highlightGuides(tv: TextView, text: String?, color: Int, guides: List<Guide>?) {
        // A null text leaves tv untouched; null guides set the text uncoloured.
        if (text != null) {
            val spannable = SpannableStringBuilder(text)
            if (guides != null) {
                for (guide in guides) {
                    // A range starting before 0 or running past the end becomes the whole text,
                    // e.g. start 5, length 10 on 12 chars becomes start 0, length 12; the new
                    // values are written back into the Guide.
                    if (guide.start > text.length || guide.start + guide.length > text.length || guide.start < 0) {
                        // out-of-range guide: highlight the whole text
                        guide.start = 0
                        guide.length = text.length
                    }
                    val colorSpan = ForegroundColorSpan(color)
                    spannable.setSpan(colorSpan, guide.start, guide.start + guide.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            tv.text = spannable
        }
    }

    @JvmStatic
    fun scrollRecyclerTo(recyclerView: RecyclerView, requestSection: Int) {
        val adapter = recyclerView.adapter
        // 0 scrolls to position 0 and 1 to position 3; other values, or a missing layoutManager,
        // do nothing.
        when (requestSection) {
            0 -> {
                recyclerView.layoutManager?.scrollToPosition(0)
            }
            1 -> {
                recyclerView.layoutManager?.scrollToPosition(3)
            }
        }
    }

    /**
     * 80–100 gives levelHigh, 60–79 levelGood, 20–59 levelFair; anything else, including negatives
     * and values above 100, gets levelLow, e.g. 101 gives levelLow.
     */
    fun getLevelColor(level: Int): Int {
        return when (level) {
            in 80..100 -> MineBookViewModel.levelHigh
            in 60..79 -> MineBookViewModel.levelGood
            in 20..59 -> MineBookViewModel.levelFair
            else -> MineBookViewModel.levelLow
        }
    }

    /**
     * Adding 0.0f forces float division, so 1 of 4 gives 0.25, not 0; a total of 0 gives Infinity
     * or NaN rather than an exception.
     */
    fun getRatio(num: Int, total: Int): Float {
        return (num + 0.0f) / total
    }

    fun getColorWithAlpha(color: Int, alpha: Float): Int {
        return ColorUtils.setAlphaComponent(color, alpha)
    }

    /**
     * Fills the clickBook part of a new Event from the book and sends it through
     * ReadingLogger.reporter; wordType is set only when given, while mode always goes through
     * nullToNA.
     */
    fun reportBookClick(book: RelatedBookEntity,
                        source: String,
                        wordType: String? = null,
                        mode: String? = null) {
        val reporter = ReadingLogger.reporter
        val eventBuilder = EventOuterClass.Event.newBuilder()
        eventBuilder.clickBookBuilder.level = book.getLevel()
        eventBuilder.clickBookBuilder.source = source
        eventBuilder.clickBookBuilder.status = book.getReadStatus()
        eventBuilder.clickBookBuilder.bookID = book.getId()
        // isFree is written as the literal strings True or False, while reviewBook goes through
        // boolToString.
        eventBuilder.clickBookBuilder.isFree = if (book.isFree()) "True" else "False"
        if (wordType != null) {
            eventBuilder.clickBookBuilder.wordType = wordType
        }
        eventBuilder.clickBookBuilder.reviewBook =
            boolToString(
                book.isReview()
            )
        eventBuilder.clickBookBuilder.mode = nullToNA(mode)
        reporter.logProtoEvent(eventBuilder)
    }
}
