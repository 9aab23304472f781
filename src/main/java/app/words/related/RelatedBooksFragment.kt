/*
 * Shows a dialog with a horizontal list of related books. The list comes from the arguments first
 * and is replaced when the host activity's view model publishes books. newInstance packs the list
 * and type into the arguments and onCreate reads them back. onActivityCreated gets the view model
 * from the host, observes its books and then builds the list. Tapping an available book opens its
 * detail screen through the router and reports the click, while expired or locked books show a
 * toast.
 */
package app.words.related

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.words.detail.phrase.PhraseDetailActivity
import com.alvetro.library.words.detail.word.WordsDetailActivity
import com.alvetro.library.words.model.entity.RelatedBookEntity
import com.alvetro.library.words.model.entity.RelatedBooksEntity
import detail.RelatedBooksAdapter
import detail.RelatedBooksViewModel
import dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import common.WordsViewUtils
import router.RouteManager
import app.theme.DimenRes
import app.theme.Layout
import app.theme.Strings
import app.theme.ViewIds
import app.util6.ToastUtils

class RelatedBooksFragment : BaseDialog() {

    lateinit var mViewModel: RelatedBooksViewModel
    lateinit var mAdapter: RelatedBooksAdapter
    private var relatedBooks: ArrayList<RelatedBookEntity>? = null
    private var bookType: String? = null

    companion object {
        private val TAG = RelatedBooksFragment::class.java.name
        val tag: String
            get() = TAG

        /**
         * bookType is stored with putSerializable but read back with getString, which works
         * because the stored value is a String. A null list leaves the dialog empty until the view
         * model publishes books.
         */
        fun newInstance(
            relatedBooks: ArrayList<RelatedBookEntity>?,
            bookType: String
        ): RelatedBooksFragment {
            return RelatedBooksFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("serializable", relatedBooks)
                bundle.putSerializable("type", bookType)
                arguments = bundle
            }
        }
    }

    private fun initView() {
        requireView().findViewById<View>(ViewIds.closeButton)?.setOnClickListener {
            onCloseClick(it)
        }

        mAdapter = RelatedBooksAdapter(Layout.relatedBookItem)
        mAdapter.setOnItemClickListener(::onItemClick)
        val dividerSize = resources.getDimensionPixelOffset(DimenRes.relatedBookSpacing)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
            addItemDecoration(SpacingItemDecoration(dividerSize))
        }
        // Shows the argument list at once; a later non-null value from the view model replaces it.
        if (relatedBooks != null) {
            mAdapter.setNewData(relatedBooks!!)
        }
    }

    /**
     * Puts the same margin on the left and right of every item, so neighbouring items end up twice
     * this value apart.
     */
    class SpacingItemDecoration(private val dividerMargin: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = dividerMargin
            outRect.left = dividerMargin
        }
    }


    /**
     * Allowing state loss lets the close button work even after the host has saved its state.
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * The cast relies on this listener being set only on mAdapter. An available book opens the
     * detail route with its id and the AssociatedBook source, and the click is then reported with
     * bookType.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val book =
            (adapter as RelatedBooksAdapter).getItem(position)
        if (book != null) {
            if (book.isExpired() || book.isLocked()) {
                ToastUtils.showToast(resources.getString(Strings.bookUnavailable))
            } else {
                RouteManager.navigator()
                    .build("/ggr_home/bookdetailactivity")
                    .withString("id", book.getId())
                    .withString("source", "AssociatedBook")
                    .navigation()
                WordsViewUtils.reportBookClick(book, "AssociatedBook", bookType)
            }
        }
    }

    /**
     * A null value keeps the list currently shown.
     */
    private fun onBooksLoaded(booksEntity: RelatedBooksEntity?) {
        if (booksEntity != null) {
            mAdapter.setNewData(booksEntity.getBooks())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Any host other than WordsDetailActivity is cast to PhraseDetailActivity, so a different
        // host throws a ClassCastException here.
        mViewModel = when (activity) {
            is WordsDetailActivity ->
                (activity as WordsDetailActivity).createViewModel()
            else ->
                (activity as PhraseDetailActivity).createViewModel()
        }

        mViewModel.books.observe(viewLifecycleOwner) {
            onBooksLoaded(it)
        }

        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave relatedBooks and bookType null.
        relatedBooks =
            arguments?.getSerializable("serializable") as ArrayList<RelatedBookEntity>?
        bookType = arguments?.getString("type")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(Layout.relatedBooksFragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
