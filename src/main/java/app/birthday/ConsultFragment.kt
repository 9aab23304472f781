/*
 * Shows a consult screen whose layout is inflated through data binding, with its enabled state set
 * from whether the device is a tablet. Once the view exists, the fragment logs a view event and
 * wires the consult text so that a tap logs a contact event tagged "AfterSale" and routes to the
 * consult URI. The text view reference lives only between onViewCreated and onDestroyView.
 */
package app.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import app.onboarding.binding.ToggleBinding
import com.blankj.utilcode.util.DeviceUtils
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds

class ConsultFragment : BaseFragment() {

    /**
     * Held only while the view exists and nulled in onDestroyView, so the fragment keeps no
     * destroyed view.
     */
    private var consultText: EnhanceTextView? = null

    companion object {
        fun newInstance(): Fragment {
            return ConsultFragment()
        }
    }

    private fun initSyntheticViews(view: View) {
        consultText = view.findViewById(ViewIds.consult_text)
    }

    private fun clearSyntheticViews() {
        consultText = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: ToggleBinding = DataBindingUtil.inflate(inflater, LayoutRes.consult, container, false)
        binding.setEnabled(DeviceUtils.isTablet())
        return binding.root
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)

        GuaReadingLogger.logEventByProto { vipDoubleCheckViewBuilder }

        consultText?.setOnClickListener { onConsultClicked(it) }
    }

    private fun onConsultClicked(view: View) {
        GuaReadingLogger.logEventByProto { contactServiceStaffBuilder.setSource("AfterSale") }
        UriRouter.navigateToUrl(requireActivity(), "exampleapp://consult")
    }
}
