/*
 * Links each album fragment to its host activity as a FragmentDetachListener when attached, and on
 * detach reports the subclass's log tag to that activity.
 */
package album

import android.content.Context
import binding.FragmentDetachListener
import com.alvetro.library.coremodel.base.BaseFragment

abstract class AlbumBaseFragment : BaseFragment() {

    private lateinit var communicator: FragmentDetachListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            communicator = activity as FragmentDetachListener
        } catch (e: ClassCastException) {
            // A host that lacks the listener fails here at attach, not later at detach.
            throw ClassCastException("activity[$activity] must implement FragmentCommunicator")
        }
    }

    override fun onDetach() {
        super.onDetach()
        communicator.onFragmentDetached(getLogTag())
    }

    protected abstract fun getLogTag(): String
}
