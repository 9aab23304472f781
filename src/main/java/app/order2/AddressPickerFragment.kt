/*
 * Runs an address editing screen. A fragment-scoped OrderAddressViewModel2 does the work, and this
 * fragment turns its one-shot events into platform actions: hiding the keyboard, showing toasts,
 * filling and showing the options picker, and leaving the screen. It also relays results into the
 * activity-scoped OrderAddressViewModel, which other screens share. The fetched user address goes
 * round a loop: it is written to activityVm.address, and the observer on that value passes it back
 * through fillAddress. Every member that reads viewModel or activityVm needs initData to have run
 * first, because both are lateinit.
 */
package app.order2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.livedata.SingleUseValue
import app.order.BindingIds
import app.order.IncludeIds
import app.util6.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import com.bigkoo.pickerview.view.OptionsPickerView
import order.viewmodel.OrderAddressViewModel
import order.viewmodel.OrderAddressViewModel2

class AddressPickerFragment : BaseDataBindingFragment(), FragmentUtils.OnBackClickListener {

    lateinit var viewModel: OrderAddressViewModel2
    lateinit var activityVm: OrderAddressViewModel
    lateinit var pvOptions: OptionsPickerView<String>

    /**
     * Every completed save is forwarded to activityVm.submitResult, and OrderListDetailFragment
     * observes that value to reload its order list.
     */
    private val onRefreshObserver = Observer<Unit> {
        activityVm.submitResult.setValue(it)
    }

    private val hideKeyboardObserver = Observer<SingleUseValue<Unit>> {
        // When take() gives null, the event is skipped, so the keyboard is not hidden.
        it.take() ?: return@Observer
        KeyboardUtils.hideSoftInput(requireActivity())
    }

    private val toastObserver = Observer<SingleUseValue<Int>> {
        val res = it.take() ?: return@Observer
        ToastUtils.showToast(getString(res))
    }

    private val optionDataObserver =
        Observer<SingleUseValue<Pair<Triple<List<String>, List<List<String>>, List<List<List<String>>>>, Triple<Int, Int, Int>>>> {
            // The three option lists reach the picker before the three selected indices, and show()
            // runs only after both are set.
            val (optionsItems, curSelects) = it.take() ?: return@Observer
            // The first element holds three picker levels: the top options, the second-level lists
            // for each top option, and the third-level lists for each second-level option. The
            // second element holds the index to preselect at each level.
            val (p, c, d) = optionsItems
            val (pIndex, cIndex, dIndex) = curSelects
            pvOptions.setPicker(p, c, d)
            pvOptions.setSelectOptions(pIndex, cIndex, dIndex)
            pvOptions.show()
        }

    private val userInfoObserver = Observer<UserAddressResponse?> {
        // Writing the fetched address into the shared activityVm.address sets off addressObserver,
        // which fills the form through fillAddress.
        activityVm.address.setValue(it)
    }

    private val addressObserver = Observer<UserAddressResponse> {
        viewModel.fillAddress(it)
    }

    private val finishObserver = Observer<SingleUseValue<Boolean>> {
        // The boolean says whether the address was saved. The fragment leaves in both cases, but
        // it notifies only when the address was saved.
        val saved = it.take() ?: return@Observer
        KeyboardUtils.hideSoftInput(requireActivity())
        requireActivity().onBackPressed()
        if (saved) {
            // OrderListDetailFragment observes addressResult to copy the selected order into the
            // pending order.
            activityVm.addressResult.setValue(Unit)
        }
    }

    /**
     * Returns true after popping from parentFragmentManager, which reports the back press as
     * handled.
     */
    override fun onBackClick(): Boolean {
        FragmentUtils.pop(parentFragmentManager)
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(IncludeIds.addressPickerLayout, viewModel)

    override fun getLayoutId(): Int = BindingIds.vm

    override fun initView2() {
        // Every observer here uses viewLifecycleOwner, so each one detaches when the fragment's
        // view is destroyed.
        activityVm.address.observe(viewLifecycleOwner, addressObserver)
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, hideKeyboardObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, toastObserver)
        viewModel.selectionLiveData.observe(viewLifecycleOwner, optionDataObserver)
        viewModel.getUserAddress().observe(viewLifecycleOwner, userInfoObserver)
        viewModel.finishEvent.observe(viewLifecycleOwner, finishObserver)
        viewModel.saveCompleted.observe(viewLifecycleOwner, onRefreshObserver)
        // These keys match the ones newInstance writes. Any of the three values is null when the
        // arguments or the key are missing.
        val orderId = arguments?.getString("order_id")
        val source = arguments?.getString("source")
        val itemId = arguments?.getString("item_id")
        // The order id, item id and source are passed in that order, which differs from the order
        // they are read in.
        viewModel.setOrderInfo(orderId, itemId, source)
    }

    override fun initData() {
        activityVm = getActivityViewModel(OrderAddressViewModel::class.java)
        viewModel = getFragmentViewModel(OrderAddressViewModel2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The picker is attached to the fragment's root view, so the cast throws if the layout's
        // root is not a ViewGroup.
        pvOptions = PickerUtils.createPickerOptions(
            requireContext(), view as ViewGroup, viewModel
        )
    }

    companion object {
        /**
         * Only orderId and itemId may be null. The source must be given.
         */
        fun newInstance(orderId: String?, itemId: String?, source: String): AddressPickerFragment {
            val fragment = AddressPickerFragment()
            val args = Bundle()
            args.putString("order_id", orderId)
            args.putString("source", source)
            args.putString("item_id", itemId)
            fragment.arguments = args
            return fragment
        }
    }
}
