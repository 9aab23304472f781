/*
 * Shows the favorites list with a header, backed by FavoriteBooksViewModel.
 */
package evmevan

import com.alvetro.library.booknavigation.otherbook.mine.OtherTorteDexTabFragment

class FavoriteTabFragment : OtherTorteDexTabFragment<FavoriteBooksViewModel>() {
    override fun getViewModelClass(): Class<FavoriteBooksViewModel> = FavoriteBooksViewModel::class.java

    override fun showsHeader(): Boolean = true

    companion object {
        private val TAG = FavoriteTabFragment::class.java.name
        /**
         * Exposes the class name for use as the fragment tag.
         */
        val tag: String
            get() = TAG

        fun newInstance() = FavoriteTabFragment()
    }

}
