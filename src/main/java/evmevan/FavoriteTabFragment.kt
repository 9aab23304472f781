package evmevan

import com.alvetro.library.booknavigation.otherbook.mine.OtherTorteDexTabFragment

class FavoriteTabFragment : OtherTorteDexTabFragment<FavoriteBooksViewModel>() {
    override val viewModelClass: Class<FavoriteBooksViewModel>
        get() = FavoriteBooksViewModel::class.java

    override val showsHeader: Boolean
        get() = true

    companion object {
        /**
         * Fully qualified class name, so the tag stays distinct across packages.
         */
        private val TAG = FavoriteTabFragment::class.java.name
        val tag: String
            get() = TAG

        /**
         * Takes no arguments; the view model class and header flag are fixed.
         */
        fun newInstance() = FavoriteTabFragment()
    }

}
