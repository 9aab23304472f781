/*
 * Thin subclass of OtherTorteDexTabFragment that pairs it with OtherTorteDexViewModel through
 * getViewModelClass and turns the header off. The companion supplies a class-name tag and a
 * no-argument factory.
 */
package app.tortedex

import com.alvetro.library.booknavigation.otherbook.mine.OtherTorteDexTabFragment

/**
 * Mine tab bound to OtherTorteDexViewModel, with the header hidden.
 */
class OtherTorteDexFragment : OtherTorteDexTabFragment<OtherTorteDexViewModel>() {

    companion object {
        private val TAG: String = OtherTorteDexFragment::class.java.name
        val tag: String get() = TAG
        fun newInstance(): OtherTorteDexFragment = OtherTorteDexFragment()
    }

    override fun getViewModelClass(): Class<OtherTorteDexViewModel> {
        return OtherTorteDexViewModel::class.java
    }

    override fun showsHeader(): Boolean = false
}
