/*
 * Decorates a grid-based word list in two ways: it draws a thin divider under a type-0 row, and
 * once the first visible item has view type 2 it inflates a data-bound header, adds it to the
 * RecyclerView's parent and paints it at the top of the list on every frame. The header is created
 * once and cached in headerView, so inflation, binding, the audio mode refresh and touch setup
 * happen only on its first appearance. getItemOffsets sets needsDivider, which onDraw later reads.
 * layoutHeader must give the header a measured size before onDrawOver clips and draws it.
 */
package wordbank.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.BR
import app.theme.Layout
import app.util6.DimenUtil
import app.words.binding.WordDetailBinding5
import common.HeaderClickTouchListener
import common.OnBoundsChangeListener

class HeaderItemDecoration(
    private val viewModel: WordsDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val clickIds: List<Int>,
    private val headerClickListener: OnBoundsChangeListener
) : RecyclerView.ItemDecoration() {

    /**
     * Set by getItemOffsets once a type-0 child is seen while the adapter holds more than two
     * items; nothing resets it, so the divider stays enabled afterwards.
     */
    private var needsDivider = false
    /**
     * Once non-null, this header is drawn on every frame, whichever item is first visible.
     */
    private var headerView: View? = null
    /**
     * Created lazily by bindHeaderClicks and reused for every later binding.
     */
    private var headerClickTouchListener: HeaderClickTouchListener? = null

    private fun layoutHeader(view: View, parent: RecyclerView) {
        // A freshly inflated view has requested layout, so this runs for a new header; for an
        // already laid-out view nothing happens, including the click binding.
        if (view.isLayoutRequested) {
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // Width is forced to the parent's measured width minus the horizontal margins: a
            // 1080px parent with 16px margins on each side gives 1048px.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                parent.measuredWidth - (layoutParams.leftMargin + layoutParams.rightMargin),
                View.MeasureSpec.EXACTLY
            )
            // Only a positive fixed height is used exactly; 0 or the negative match/wrap constants
            // fall through to UNSPECIFIED, so the header takes its content height.
            val heightSpec = if (layoutParams.height > 0) {
                View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            view.measure(widthSpec, heightSpec)
            // Laid out at 0,0 because it is drawn straight onto the list canvas at the origin
            // rather than positioned by a parent.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            bindHeaderClicks(view, parent)
        }
    }

    private fun bindHeaderClicks(view: View, parent: RecyclerView) {
        if (headerClickTouchListener == null && headerClickListener != null) {
            headerClickTouchListener = HeaderClickTouchListener(parent.context).also { touch ->
                // insert the header OnItemTouchListener at the first position of the listener list
                try {
                    val declaredField =
                        parent.javaClass.getDeclaredField("mOnItemTouchListeners")
                    declaredField.isAccessible = true
                    @Suppress("UNCHECKED_CAST")
                    val onItemTouchListeners =
                        declaredField[parent] as ArrayList<RecyclerView.OnItemTouchListener>
                    // Index 0 puts this listener ahead of every listener already registered, so it
                    // sees header touches first.
                    onItemTouchListeners.add(0, touch)
                } catch (e: NoSuchFieldException) {
                    // Each failure path falls back to addOnItemTouchListener, which appends the
                    // listener instead of putting it first.
                    e.printStackTrace()
                    parent.addOnItemTouchListener(touch)
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    parent.addOnItemTouchListener(touch)
                } catch (e: Exception) {
                    e.printStackTrace()
                    parent.addOnItemTouchListener(touch)
                }

                touch.setHeaderClickListener(headerClickListener)
                touch.bindClick(-1, view)
            }
        }

        if (headerClickListener != null) {
            // Runs on every call, so the whole header (id -1) and each listed child are bound
            // again; children that are not VISIBLE are left unbound.
            headerClickTouchListener!!.bindClick(-1, view)
            if (clickIds.isNotEmpty()) {
                for (id in clickIds) {
                    val v = view.findViewById<View>(id)
                    if (v.visibility == View.VISIBLE) {
                        headerClickTouchListener!!.bindClick(id, v)
                    }
                }
            }
            headerClickTouchListener!!.setPosition(0)
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        // Only feeds needsDivider; the offsets themselves stay at the default set by super.
        if (adapter != null && adapter.getItemViewType(parent.getChildAdapterPosition(view)) == 0) {
            if ((parent.adapter?.itemCount ?: 0) > 2) {
                needsDivider = true
            }
        }
        super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider is inset 20dp from each padded side.
        val left = parent.paddingLeft + DimenUtil.dpToPx(20)
        val right = parent.width - parent.paddingRight - DimenUtil.dpToPx(20)

        val manager: GridLayoutManager = parent.layoutManager as GridLayoutManager
        val firstVisibleItemPos = manager.findFirstVisibleItemPosition()
        // Checks the first visible position and then the next, so a type-0 row one item below the
        // top still gets its divider; if neither is type 0, nothing is drawn.
        val view = when {
            parent.adapter?.getItemViewType(firstVisibleItemPos) == 0 -> {
                parent.findViewHolderForLayoutPosition(firstVisibleItemPos)!!.itemView
            }
            parent.adapter?.getItemViewType(firstVisibleItemPos + 1) == 0 -> {
                parent.findViewHolderForLayoutPosition(firstVisibleItemPos + 1)!!.itemView
            }
            else -> {
                null
            }
        }
        if (needsDivider && view != null) {
            // The line runs from the row's bottom at the left end to 1dp lower at the right end,
            // in the row's current on-screen coordinates.
            val startY = view.bottom.toFloat()
            val endY = (view.bottom + DimenUtil.dpToPx(1)).toFloat()
            val colorPaint = Paint()
            colorPaint.color = Color.parseColor("#29C07B")
            colorPaint.isAntiAlias = true
            c.drawLine(left.toFloat(), startY, right.toFloat(), endY, colorPaint)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val manager: GridLayoutManager = parent.layoutManager as GridLayoutManager
        val firstVisibleItemPos = manager.findFirstVisibleItemPosition()

        // The header is created only when a type-2 item reaches the top; the null check stops
        // later frames from inflating it again.
        if (parent.adapter?.getItemViewType(firstVisibleItemPos) == 2) {
            if (headerView == null) {
                val binding = DataBindingUtil.inflate<WordDetailBinding5>(
                    LayoutInflater.from(parent.context), Layout.headerItem, parent, false
                )
                // store binding variables
                binding.setVariable(BR.viewModel, viewModel)
                binding.lifecycleOwner = lifecycleOwner
                // getRoot(), the inflated header: the property `root` names the binding's field of
                // that name, the second tab's container inside the header.
                headerView = binding.getRoot()
                // Measured here, before the view is attached to the grandparent, so the clip below
                // has a size on the first frame.
                layoutHeader(headerView!!, parent)
                binding.executePendingBindings()

                // 这里需要刷新audioMode
                viewModel.updateAudioMode()

                // The cast requires the RecyclerView's parent to be a ViewGroup.
                val grand = parent.parent as ViewGroup
                // headerView 会插入到 recyclerView 之前
                grand.addView(headerView, 0)
            }
        }

        headerView?.apply {
            // Save and restore keep the clip limited to this header draw, so later drawing on the
            // canvas is not clipped.
            val count = c.save()
            c.clipRect(0, 0, this.measuredWidth, this.measuredHeight)
            this.draw(c)
            c.restoreToCount(count)
        }
    }
}
