/*
 * Shows a dialog that lists core words under a title with their count. Short words are laid out
 * two per row, followed by long words one per row. Callers pass the list through show, which
 * stores it before the dialog is shown. onViewCreated looks up the views and wires the close
 * button, and onActivityCreated then renders the stored list. onDestroyView drops the view
 * references, and reportView builds a core-knowledge proto event from a book's id and its word and
 * word-set counts.
 */
package com.alvetro.library.disney.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.http.data.BookWordEntity
import com.alvetro.library.disney.R
import com.alvetro.library.disney.detail.model.CoreWords
import com.alvetro.reading.proto.EventOuterClass
import app.dialog5.BaseDialog2
import report.EventLogHolder

class DisneyCoreKnowledgeDialogFragment : BaseDialog2() {

    companion object {
        private val TAG = DisneyCoreKnowledgeDialogFragment::class.java.name

        fun getTAG(): String {
            return TAG
        }

        fun newInstance(): DisneyCoreKnowledgeDialogFragment {
            return DisneyCoreKnowledgeDialogFragment()
        }
    }

    /**
     * Set by show before the fragment is added and read in onActivityCreated.
     */
    private var data: ArrayList<CoreWords>? = null
    private var close: View? = null
    private var word_group_container: LinearLayout? = null
    private var word_title: EnhanceTextView? = null
    private var word_list: LinearLayout? = null

    /**
     * Called from onDestroyView before super, so no reference to the destroyed views outlives
     * them.
     */
    private fun clearSyntheticViews() {
        close = null
        word_group_container = null
        word_title = null
        word_list = null
    }
    /**
     * Inflates one word item. A null word gives an empty item, which showList uses as a
     * placeholder in the right slot. The part-of-speech label is hidden when part is null.
     */
    private fun getItemView(words: CoreWords?): View {
        val itemView = View.inflate(context, R.layout.disney_item_word_single, null)
        if (words != null) {
            itemView.findViewById<EnhanceTextView?>(R.id.word_simple)?.text = words.text
            itemView.findViewById<EnhanceTextView?>(R.id.word_attribute)?.text = words.part
            itemView.findViewById<EnhanceTextView?>(R.id.word_attribute)?.visibility = if (words.part == null) View.GONE else View.VISIBLE
            itemView.findViewById<TextView?>(R.id.word_translation)?.text = words.chntext
        }
        return itemView
    }
    private fun initSyntheticViews(view: View) {
        close = view.findViewById(R.id.close)
        word_group_container = view.findViewById(R.id.word_group_container)
        word_title = view.findViewById(R.id.word_title)
        word_list = view.findViewById(R.id.word_list)
    }
    private fun initView() {
        close?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
    /**
     * A null bookId is reported as NA, and null word or word-set lists count as 0. Both counts are
     * converted to strings before they are set on the builder.
     */
    private fun reportView(entity: BookWordEntity) {
        val loggerInstant = EventLogHolder.logger
        val event = EventOuterClass.Event.newBuilder()
        with(event.coreKnowledgeDialogBuilder) {
            this.bookID = entity.bookId ?: "NA"
            this.wordNum = (entity.words?.size ?: 0).toString()
            this.wordSetNum = (entity.wordSets?.size ?: 0).toString()
        }
        loggerInstant.logProtoEvent(event)
    }
    private fun showData(coreWords: ArrayList<CoreWords>?) {
        // The grouped container stays hidden, so only the flat list under word_title is shown,
        // with the list size in the title.
        word_group_container?.visibility = View.GONE
        word_title?.text = "核心词汇（${coreWords?.size}）"
        word_list?.let { showList(it, coreWords) }
    }
    private fun showList(word_list: LinearLayout, coreWords: ArrayList<CoreWords>?) {
        // The margin dimension serves as the width threshold for a single word. width becomes the
        // left margin of each right-hand item, and two_line_margin the top margin of every
        // two-column row.
        val margin = resources.getDimension(R.dimen.library_disney_core_knowledge_word_margin_horizontal)
        val width = resources.getDimensionPixelSize(R.dimen.library_disney_core_knowledge_word_content_width_max)
        val two_line_margin = resources.getDimensionPixelSize(R.dimen.library_disney_core_knowledge_word_line_margin)
        val shortWords = ArrayList<CoreWords>()
        val longWords = ArrayList<CoreWords>()
        // This throwaway item view supplies the word_simple paint, so widths are measured in the
        // same text style the rows use. It is never added to the layout.
        val itemView = View.inflate(context, R.layout.disney_item_word_single, null)
        // Words wider than the limit get a row of their own, the rest are laid out two per row
        coreWords?.forEach {
            val measureText = itemView.findViewById<EnhanceTextView?>(R.id.word_simple)?.paint?.measureText(it.text)
            // If the view or its paint is missing, the width counts as 0 and the word is treated
            // as short.
            if (measureText ?: 0f > margin) {
                longWords.add(it)
            } else {
                shortWords.add(it)
            }
        }
        // Rounds up. Five short words give 3 rows that pair indexes 0-1 and 2-3 and leave 4 with
        // an empty right slot; no short words give no rows.
        val times = (shortWords.size+1) / 2
        var k = 0
        repeat(times) {
            val index = k
            val leftWords = shortWords[index]
            val rightWords = shortWords.getOrNull(index + 1)
            val childView = LinearLayout(context)
            childView.orientation = LinearLayout.HORIZONTAL
            val left = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Both halves have weight 1, so they share the spare row width equally.
            left.weight = 1f
            left.topMargin = two_line_margin
            val right = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            right.weight = 1f
            right.leftMargin = width
            right.topMargin = two_line_margin
            childView.addView(getItemView(leftWords), left)
            childView.addView(getItemView(rightWords).also {
                // INVISIBLE rather than GONE keeps the empty right slot taking its space, so the
                // lone left word stays in the left column.
                it.visibility = if (rightWords == null) View.INVISIBLE else View.VISIBLE
            }, right)
            word_list.addView(childView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            k += 2
        }
        // Long words come after all paired rows, each in a full-width row, so the order of the
        // input list is not kept across the two groups.
        longWords.forEach {
            word_list.addView(getItemView(it), LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showData(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.disney_dialog_core_knowledge, container, false)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)
        initView()
    }

    fun show(manager: FragmentManager, data: ArrayList<CoreWords>?) {
        this.data = data
        // data is set first so that onActivityCreated, which runs after the fragment is added,
        // finds it.
        super.show(manager, tag)
    }
}
