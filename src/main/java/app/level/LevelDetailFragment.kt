/*
 * Shows one reading level's details in a page. onCreate reads the level id that newInstance stored
 * in the arguments, and onViewCreated takes the data binding and asks LevelDetailViewModel to load
 * that level. The observer registered in initView2 passes each entity the view model publishes to
 * bindDetail. bindDetail fills the text views from the entity's ranges, goal and sample book, and
 * sets click handlers that open the sample book's detail screen.
 */
package app.level

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.BR
import com.alvetro.library.booknavigation.R
import app.analytics2.BookEventLogger
import androidx.core.content.res.ResourcesCompat
import app.databinding.LevelDetailBinding
import router.RouteManager
import app.util6.AppContext
import app.util6.StringUtils
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.BookDetailEntity
import com.alvetro.library.coremodel.http.data.LevelDetailEntity
import com.makeramen.roundedimageview.RoundedImageView

class LevelDetailFragment : BaseDataBindingFragment() {

    /**
     * Level id from the "level" argument; when it is null, loadDetail sends no request.
     */
    private var level: String? = null
    /**
     * Assigned in onViewCreated by casting viewDataBinding, and read by bindDetail, so an entity
     * must not reach bindDetail before that assignment.
     */
    lateinit var binding: LevelDetailBinding

    /**
     * lateinit: initData must assign both view models before getDataBindingConfig or initView2
     * reads them, otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LevelDetailViewModel
    lateinit var acViewModel : LevelViewModel

    /**
     * Binds the layout to this fragment's view model and also passes the activity-level
     * LevelViewModel as the act binding variable, so the layout can reach both.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.ggr_layout_level_detail, viewModel)
            .addBindingParam(BR.act, acViewModel)
    }

    override fun getLayoutId(): Int {
        return BR.view_model
    }

    override fun initView2() {
        super.initView2()
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is registered
        // again if the view is recreated.
        viewModel.detail.observe(viewLifecycleOwner, ::onDetailChanged)
    }

    override fun initData() {
        // The detail view model is fetched at fragment scope, so this page keeps its own detail,
        // while LevelViewModel is fetched at activity scope.
        viewModel = getFragmentViewModel(LevelDetailViewModel::class.java)
        acViewModel = getActivityViewModel(LevelViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        level = arguments?.getString("level")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the configured layout does not generate LevelDetailBinding.
        binding = viewDataBinding as LevelDetailBinding
        // Runs on every view creation, so a recreated view requests the detail again.
        loadDetail()
    }

    private fun onLayoutClicked(detail: LevelDetailEntity, view: View) {
        openSampleBook(detail)
    }

    private fun loadDetail() {
        level?.let {
            viewModel.loadDetail(it)
        }
    }

    /**
     * Does nothing when the level has no sample book. Otherwise it logs the click with the
     * "ReadingLevelDetail" source first, then opens the book detail route with the book id and
     * "AssociatedBook" as the source.
     */
    private fun openSampleBook(entity: LevelDetailEntity) {
        val sampleBook = entity.sampleBook
        if (sampleBook != null) {
            BookEventLogger.logBookClick(sampleBook, "ReadingLevelDetail")
            RouteManager.getInstance().build("/ggr_home/bookdetailactivity").apply {
                withString("id", sampleBook.id)
                withString("source", "AssociatedBook")
                navigation()
            }
        }
    }

    private fun onDetailChanged(entity: LevelDetailEntity) {
        bindDetail(entity)
    }

    /**
     * Each view is looked up with findViewById behind a safe call, so a layout missing an id just
     * skips that field. getOrNull returns null for a missing list entry instead of throwing.
     */
    private fun bindDetail(entity: LevelDetailEntity) {
        binding.book = entity.sampleBook
        binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_lexile)?.text =
            String.format(
                AppContext.context.resources.getString(R.string.ggr_lansi_format),
                BookDetailEntity.getLexileStr(entity.lexileRange.getOrNull(0)),
                BookDetailEntity.getLexileStr(entity.lexileRange.getOrNull(1))
            )
        binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_id)?.text =
            String.format(
                AppContext.context.resources.getString(R.string.ggr_lv_format),
                StringUtils.extractInt(entity.id)
            )

        binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_nSentenceWordsRange)?.text =
            String.format(
                AppContext.context.resources.getString(R.string.ggr_words_format),
                entity.nSentenceWordsRange.getOrNull(0),
                entity.nSentenceWordsRange.getOrNull(1),
            )

        // Both page bounds must exist, or the range text is left as it was. For example, [24, 24]
        // uses the single-page format with one page value, and [16, 24] uses the format with both
        // bounds.
        val minPage = entity.nPagesRange.getOrNull(0)
        val maxPage = entity.nPagesRange.getOrNull(1)
        if (minPage != null && maxPage != null) {
            if (minPage == maxPage) {
                binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_range)?.text =
                    String.format(
                        AppContext.context.resources.getString(R.string.ggr_books_format2),
                        entity.nBookWordsRange.getOrNull(0),
                        entity.nBookWordsRange.getOrNull(1),
                        entity.nPagesRange.getOrNull(0)
                    )
            } else {
                binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_range)?.text =
                    String.format(
                        AppContext.context.resources.getString(R.string.ggr_books_format),
                        entity.nBookWordsRange.getOrNull(0),
                        entity.nBookWordsRange.getOrNull(1),
                        entity.nPagesRange.getOrNull(0),
                        entity.nPagesRange.getOrNull(1),
                    )
            }
        }
        binding.root.findViewById<EnhanceTextView>(R.id.order_activity_slb_goal_text)?.text =
            entity.readingGoal

        // The switch button is shown only when the level allows switching and is not the current
        // level. Its text comes from StringUtils.extractInt(entity.id), converted to a string.
        if (entity.canSwitchTo) {
            if (entity.isCurrentLevel) {
                binding.root.findViewById<EnhanceTextView>(R.id.tv_switch_book)?.visibility =
                    View.GONE
            } else {
                binding.root.findViewById<EnhanceTextView>(R.id.tv_switch_book)?.visibility =
                    View.VISIBLE
                binding.root.findViewById<EnhanceTextView>(R.id.tv_switch_book)?.text =
                    String.format(
                        AppContext.context.resources.getString(R.string.ggr_switch_lv_simple_format),
                        StringUtils.extractInt(entity.id).toString()
                    )
            }
        } else {
            binding.root.findViewById<EnhanceTextView>(R.id.tv_switch_book)?.visibility = View.GONE
        }

        // Colours the middle span with normal_color and the two spans around it with info_color.
        val infoColor = ResourcesCompat.getColor(resources, R.color.info_color, null)
        val normalColor = ResourcesCompat.getColor(resources, R.color.normal_color, null)
        SpanUtils.with(binding.root.findViewById<TextView>(R.id.tv_recommend))
            .append("建议可通过试阅读本级别")
            .setForegroundColor(infoColor)
            .append("参考读本")
            .setForegroundColor(normalColor)
            .append("定位合适的阅读级别哦")
            .setForegroundColor(infoColor)
            .create()
        binding.root.findViewById<EnhanceTextView>(R.id.tv_cover_description)?.text = entity.sampleBook?.title

        // Picks a stage label by id: L00–L04 get the first label, L05–L10 the second, L11–L16 the
        // third, and any other id, unknown ones included, the fourth.
        binding.root.findViewById<TextView>(R.id.tv_reading_logo)?.text = when (entity.id) {
            "L00", "L01", "L02", "L03", "L04" -> "萌发阶段"
            "L05", "L06", "L07", "L08", "L09", "L10" -> "提升阶段"
            "L11", "L12", "L13", "L14", "L15", "L16" -> "飞跃阶段"
            else -> "自主阶段"
        }

        // Listeners are set again on each bind, so a click always uses the latest entity. The row
        // and the cover both lead to openSampleBook.
        binding.root.findViewById<RelativeLayout>(R.id.order_activity_rl_layout)?.setOnClickListener {
            onLayoutClicked(entity, it)
        }
        binding.root.findViewById<RoundedImageView>(R.id.order_cover)?.setOnClickListener {
            onImageClicked(entity, it)
        }
    }

    private fun onImageClicked(detail: LevelDetailEntity, view: View) {
        openSampleBook(detail)
    }

    companion object {
        /**
         * Stores the level id under the "level" key, which is the key onCreate reads back.
         */
        fun newInstance(level: String): LevelDetailFragment {
            val fragment = LevelDetailFragment()
            val arguments = Bundle()
            arguments.putString("level", level)
            fragment.arguments = arguments
            return fragment
        }
    }
}
