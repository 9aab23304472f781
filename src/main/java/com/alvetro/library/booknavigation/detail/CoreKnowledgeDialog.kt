/*
 * Shows a dialog listing a book's core words and, when enabled, its core phrases, taking data from
 * the parent BookDetailFragment's BookDetailViewModel. Once the view is created, views are looked
 * up into nullable fields, the close button is wired, and each bookWord emission is rendered and
 * then logged as a view event. Words are laid out two per row unless a word's measured text is too
 * wide, in which case it gets its own full-width row after the paired rows. The view fields are
 * cleared in onDestroyView so they are not kept past the view's life.
 */
package com.alvetro.library.booknavigation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.analytics2.GuaReadingLogger
import app.dialog5.BaseDialog2
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.http.data.BookWordEntity
import com.alvetro.library.coremodel.http.data.WordResEntity
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.reading.proto.EventOuterClass
import booknav.DimenIds
import booknav.LayoutRes
import booknav.ViewIds

class CoreKnowledgeDialog : BaseDialog2() {

    /**
     * View references filled by bindViews in onViewCreated and nulled by clearSyntheticViews; they
     * are null outside that window, hence the safe calls.
     */
    private var closeButton: View? = null
    private var wordCountTitle: EnhanceTextView? = null
    private var wordListContainer: LinearLayout? = null
    private var wordSetsSection: LinearLayout? = null
    private var wordSetsTitle: EnhanceTextView? = null
    private var wordSetsContainer: LinearLayout? = null

    companion object {
        fun newInstance(): CoreKnowledgeDialog {
            return CoreKnowledgeDialog()
        }

        val tag: String = CoreKnowledgeDialog::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutRes.dialog_core_knowledge, container, false)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        // After this, the dialog must be a child of BookDetailFragment or the cast fails; sharing
        // that fragment's ViewModel lets words loaded by requestBookWords reach this dialog, and
        // viewLifecycleOwner stops delivery once the view is destroyed.
        initView()
        (parentFragment as BookDetailFragment)
                .getFragmentViewModel(BookDetailViewModel::class.java)
                .bookWord
                .observe(viewLifecycleOwner, Observer<BookWordEntity> {
                    renderBookWord(it)
                    reportView(it)
                })

    }

    /**
     * A null word returns the bare inflated item, which showList uses as the hidden placeholder in
     * a row's right slot; the part view is hidden when the word has no part.
     */
    private fun createWordItemView(word: WordResEntity?): View {
        val root = View.inflate(context, LayoutRes.item_core_word, null)
        word ?: return root
        root.findViewById<EnhanceTextView>(ViewIds.word_text)?.apply {
            text = word.text
        }
        root.findViewById<EnhanceTextView>(ViewIds.word_part)?.apply {
            text = word.part
            visibility = if (word.part == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        root.findViewById<TextView>(ViewIds.word_chinese)?.apply {
            text = word.CHNText
        }
        return root
    }

    private fun bindViews(root: View) {
        closeButton = root.findViewById(ViewIds.close_button)
        wordCountTitle = root.findViewById(ViewIds.words_title)
        wordListContainer = root.findViewById(ViewIds.words_container)
        wordSetsSection = root.findViewById(ViewIds.word_sets_section)
        wordSetsTitle = root.findViewById(ViewIds.word_sets_title)
        wordSetsContainer = root.findViewById(ViewIds.word_sets_container)
    }

    private fun clearSyntheticViews() {
        closeButton = null
        wordCountTitle = null
        wordListContainer = null
        wordSetsSection = null
        wordSetsTitle = null
        wordSetsContainer = null
    }

    private fun initView() {
        closeButton?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Phrases appear only when AppConfig.isShowPhrase() is on and the list is non-empty; a null
     * and an empty list both hide the whole section.
     */
    private fun renderBookWord(bookWord: BookWordEntity) {
        val words = bookWord.words
        val wordSets = bookWord.wordSets
        wordCountTitle?.text = "核心词汇（${words?.size}）"
        wordListContainer?.let {
            showList(it, words)
        }

        if (AppConfig.isShowPhrase() && (wordSets?.size ?: 0) > 0) {
            wordSetsSection?.visibility = View.VISIBLE

            wordSetsTitle?.text = "核心词组（${wordSets?.size}）"
            wordSetsContainer?.let {
                showList(it, wordSets)
            }
        } else {
            wordSetsSection?.visibility = View.GONE
        }
    }

    /**
     * Null lists count as 0 and a missing bookId is sent as NA; both counts are sent as strings.
     */
    private fun reportView(bookWord: BookWordEntity) {
        val words = bookWord.words
        val wordSets = bookWord.wordSets
        GuaReadingLogger
                .logProtoEvent(EventOuterClass.Event.newBuilder().apply {
                    coreKnowledgeDialogBuilder.apply {
                        bookID = bookWord.bookId ?: "NA"
                        wordNum = (words?.size ?: 0).toString()
                        wordSetNum = (wordSets?.size ?: 0).toString()
                    }
                })
    }

    /**
     * 拆分展示
     */
    private fun showList(layout: LinearLayout, words: ArrayList<WordResEntity>?) {

        // Kept as a float in pixels because it is compared against a measured text width.
        val wordSingleLimit = resources.getDimension(DimenIds.word_single_limit)
        val horizontalItemPadding = resources.getDimensionPixelSize(DimenIds.word_item_horizontal_padding)
        val topItemPadding = resources.getDimensionPixelSize(DimenIds.word_item_top_padding)

        val pairs = ArrayList<WordResEntity>()
        val singles = ArrayList<WordResEntity>()

        // Inflated only to borrow its text paint, so widths are measured with the same font
        // settings the real item uses; it is never added to the layout. If the text view is
        // missing every width counts as 0 and all words are paired.
        val sampleView = View.inflate(context, LayoutRes.item_core_word, null)
        words?.let {

            it.forEach { word ->

                val paint = (sampleView.findViewById<EnhanceTextView>(ViewIds.word_text))?.paint

                val length = if (paint == null) 0.0f else paint.measureText(word.text)
                if (length > wordSingleLimit) {
                    singles.add(word)
                } else {
                    pairs.add(word)
                }
            }
        }

        val pairNum = (pairs.size + 1) / 2// 成对行数（向上取整）
        // For example 5 narrow words give 3 rows: indices 0 and 1, 2 and 3, then 4 with no right
        // word.
        for (index in 0 until pairNum) {
            val leftWord = pairs[index * 2]
            val rightWord = pairs.getOrNull(index * 2 + 1)

            // line layout
            val horizontalLl = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }

            // layout params
            val leftParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Equal weights give both cells the same share of the row width.
                weight = 1F
                topMargin = topItemPadding
            }

            val rightParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1F
                leftMargin = horizontalItemPadding
                topMargin = topItemPadding
            }
            val leftView = createWordItemView(leftWord)
            horizontalLl.addView(leftView, leftParams)
            val rightView = createWordItemView(rightWord).apply {
                // INVISIBLE rather than GONE keeps the empty cell's weight, so a lone left word
                // stays at half width.
                visibility = if (rightWord == null) View.INVISIBLE else View.VISIBLE
            }
            horizontalLl.addView(rightView, rightParams)

            layout.addView(horizontalLl, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }

        // Wide words are added after all paired rows, so the shown order differs from the input
        // order when wide and narrow words are mixed.
        singles.forEach {
            val view = createWordItemView(it)
            layout.addView(view, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }
}
