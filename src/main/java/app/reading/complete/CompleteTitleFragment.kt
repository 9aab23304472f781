/*
 * Inflates the completion animation layout and binds it to the view model from the hosting
 * CompletedActivity, leaving all display work to the layout's bindings.
 */
package app.reading.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CompleteAnimationBinding
import app.constants.Layout
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.reading.complete.CompletedActivity

class CompleteTitleFragment : BaseFragment() {
    companion object {
        val TAG = CompleteTitleFragment::class.java.name

        fun newInstance(): CompleteTitleFragment {
            val fragment = CompleteTitleFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var binding: CompleteAnimationBinding

    private fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(Layout.completeAnimation, container, false)
        binding = CompleteAnimationBinding.bind(view)
        // The view model goes only into the binding, and the fragment keeps no reference of its
        // own. The cast requires CompletedActivity as the host.
        val viewModel = (activity as CompletedActivity).createViewModel()
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops layout updates from LiveData once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
