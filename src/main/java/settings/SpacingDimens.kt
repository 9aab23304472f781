package settings

import com.alvetro.library.R

/**
 * Dimension ids of the free-album grid: the spacing at the edges and between books.
 */
object SpacingDimens {
    val edge = R.dimen.sign_free_book_edge_spacing
    val item = R.dimen.sign_free_book_item_spacing
}
