package app.adapter

import android.graphics.Color
import android.view.View
import app.achievement.BookAchievementActions
import app.achievement.ViewIds
import app.binding2.BookListBaseBinding
import app.util6.DimenUtil
import com.blankj.utilcode.util.h_2
import com.blankj.utilcode.util.v_2
import com.alvetro.library.coremodel.base.BindingQuickAdapter
import com.alvetro.library.coremodel.http.data.BookEntity
import rc.c_2

class BookShelfAdapter(
    layoutResId: Int,
    data: List<BookEntity>?,
    private var clickProxy: BookAchievementActions
) : BindingQuickAdapter<BookEntity, BookListBaseBinding>(layoutResId, data) {
    /**
     * Cover setup lives here, not in convertBinding, which only assigns the item and the shared
     * listener.
     */
    override fun onCreateItemView(view: View, viewType: Int) {
        val coverView = view.findViewById<View>(ViewIds.bookCover)
        // Sizes go through DimenUtil.dpToPx, so 10dp and 5dp scale with screen density.
        v_2.a(
            coverView,
            v_2.a_2()
                .i(DimenUtil.dpToPx(10))
                .g(h_2.b(Color.parseColor("#87939C"), 12))
                .j(DimenUtil.dpToPx(5))
        )
    }

    override fun convertBinding(
        binding: BookListBaseBinding,
        item: BookEntity,
        helper: c_2
    ) {
        // Every row shares one clickProxy instance.
        binding.book = item
        binding.listener = clickProxy
    }
}
