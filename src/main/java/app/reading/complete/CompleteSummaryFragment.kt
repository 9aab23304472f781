/*
 * Shows the header of the completion screen by inflating its layout and binding it to the view
 * model taken from the hosting CompletedActivity. All displayed values come from the layout's
 * bindings, and there are no observers in code. On destroy it clears the shared media player's
 * callbacks.
 */
package app.reading.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CompleteHeaderBinding
import app.constants.Layout
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.alvetro.library.reading.complete.CompleteViewModel
import com.alvetro.library.reading.complete.CompletedActivity

class CompleteSummaryFragment : BaseFragment() {
    companion object {
        val TAG = CompleteSummaryFragment::class.java.name

        fun newInstance(): CompleteSummaryFragment {
            val fragment = CompleteSummaryFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var binding: CompleteHeaderBinding
    lateinit var mViewModel: CompleteViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(Layout.completeHeader, container, false)
        // The cast makes this fragment usable only inside CompletedActivity.
        mViewModel = (activity as CompletedActivity).createViewModel()
        binding = CompleteHeaderBinding.bind(view)
        binding.viewModel = mViewModel
        // The view lifecycle owner lets bound LiveData update the layout only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobeMediaPlayer.getInstance().clearCallbacks()
    }

}
