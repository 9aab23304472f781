/*
 * Shows the have-read book list as a tab. It binds HaveReadViewModel through getViewModelClass and
 * turns the header on.
 */
package app.haveread

import com.alvetro.library.booknavigation.otherbook.mine.OtherTorteDexTabFragment

class HaveReadFragment : OtherTorteDexTabFragment<HaveReadViewModel>() {
    override fun getViewModelClass(): Class<HaveReadViewModel> = HaveReadViewModel::class.java

    override fun showsHeader(): Boolean {
        return true
    }

    companion object {
        val TAG: String = HaveReadFragment::class.java.name

        fun newInstance(): HaveReadFragment {
            return HaveReadFragment()
        }
    }
}
