package settings

import com.alvetro.library.R

/**
 * Layout resource ids of the check-in list: the page and one campaign row; a book of the
 * free-album challenge.
 */
object DiffCallbacks {
    val checkInLayout = R.layout.module_sign_fragment_check_in
    val checkInItem = R.layout.module_sign_item_check_in
    val freeBookItem = R.layout.module_sign_item_free_book
}
