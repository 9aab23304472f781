/*
 * Runs the gift order form. The activity-scoped OrderAddressViewModel supplies the saved address
 * and the gift list. The fragment-scoped OrderAddressViewModel2 holds the form and raises one-shot
 * events that the companion handlers turn into UI actions. Arguments from newInstance are read in
 * onCreate, the view models are fetched in initData, and initView2 registers its observers before
 * it passes orderId on. Back presses are consumed and forwarded to the view model, which may
 * answer with the confirmation dialog or a finish event; finishing goes home for guest purchases
 * and closes the activity otherwise.
 */
package app.order2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alvetro.library.coremodel.base.BaseDataBindingFragment
import com.alvetro.library.coremodel.base.DataBindingConfig
import com.alvetro.library.coremodel.http.data.OrderGifts
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import app.order.databinding.ArcHeaderBinding
import app.order.databinding.GiftItemBinding
import app.dialog5.ConfirmDialog
import com.bigkoo.pickerview.view.OptionsPickerView
import app.livedata.SingleUseValue
import app.extensions.addOrShowFragment
import app.order.BindingIds
import app.order.DrawableIds
import app.order.IncludeIds
import order.ViewIds
import app.util6.ToastUtils
import order.viewmodel.OrderAddressViewModel
import order.viewmodel.OrderAddressViewModel2

class GiftOrderFragment : BaseDataBindingFragment(), com.blankj.utilcode.util.FragmentUtils.OnBackClickListener {
    private var orderId: String? = null
    private var isGuestPurchase = false
    lateinit var activityVm: OrderAddressViewModel
    /**
     * Built in onViewCreated. onPickerDataChanged reads it, so a selection event that arrives
     * before then throws.
     */
    lateinit var pvOptions: OptionsPickerView<String>
    lateinit var viewModel: OrderAddressViewModel2

    /**
     * Returning true reports the back press as handled, so leaving the screen depends on the view
     * model's backEvent or finishEvent.
     */
    override fun onBackClick(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        IncludeIds.fragment_gift_order,
        viewModel
    ).addBindingParam(BindingIds.activityVm, activityVm)

    override fun getLayoutId(): Int = BindingIds.vm

    override fun initView2() {
        activityVm.address.observe(viewLifecycleOwner, { onAddressLoaded(this, it) })
        activityVm.giftData.observe(viewLifecycleOwner, { onGiftsLoaded(this, it) })
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner, { onHideKeyboard(this, it) })
        viewModel.errorEvent.observe(viewLifecycleOwner, { onToastMessage(this, it) })
        viewModel.selectionLiveData.observe(viewLifecycleOwner, { onPickerDataChanged(this, it) })
        viewModel.backEvent.observe(viewLifecycleOwner, { onShowStandDialog(this, it) })
        viewModel.editAddressEvent.observe(viewLifecycleOwner, { onAddressInput(this, it) })
        viewModel.finishEvent.observe(viewLifecycleOwner, { onFinishRequested(this, it) })
        // Called after the observers are registered, so any event that setOrderId posts reaches
        // them.
        viewModel.setOrderId(orderId)
    }

    override fun initData() {
        activityVm = getActivityViewModel(OrderAddressViewModel::class.java)
        viewModel = getFragmentViewModel(OrderAddressViewModel2::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written by newInstance. With no arguments bundle, orderId stays
        // null and isGuestPurchase stays false.
        orderId = arguments?.getString("order_id")
        isGuestPurchase = arguments?.getBoolean("is_guest_purchase") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment's root view becomes the picker's decor view, so the picker is drawn inside
        // this layout. The cast throws if the root is not a ViewGroup.
        pvOptions = PickerUtils.createPickerOptions(requireContext(), view as ViewGroup, viewModel)
    }

    private fun navigateToHome() {
        // Opens the home route through ARouter with need_show_vip_status_toast set to true. The
        // current activity is not finished here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ggr_home/bookhome")
            .withBoolean("need_show_vip_status_toast", true)
            .navigation()
    }

    companion object {
        fun newInstance(orderId: String?, isGuestPurchase: Boolean) =
            GiftOrderFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putBoolean("is_guest_purchase", isGuestPurchase)
                }
            }

        /**
         * The payload pairs the three label levels with the three selected indices. The lists are
         * set before the selection so that the indices refer to the new data, and only then is the
         * picker shown.
         */
        private fun onPickerDataChanged(fragment: GiftOrderFragment, data: SingleUseValue<Pair<Triple<List<String>, List<List<String>>, List<List<List<String>>>>, Triple<Int, Int, Int>>>) {
            data.take()?.let {
                val labels = it.first
                val selection = it.second
                fragment.pvOptions.setPicker(labels.first, labels.second, labels.third)
                fragment.pvOptions.setSelectOptions(selection.first, selection.second, selection.third)
                fragment.pvOptions.show()
            }
        }

        /**
         * Builds the two-button ConfirmDialog from a Bundle of arguments and shows it on the
         * parent fragment manager. Every backEvent value that take() yields opens a new dialog.
         */
        private fun onShowStandDialog(fragment: GiftOrderFragment, data: SingleUseValue<Unit>) {
            data.take()?.let {
                val standDialog = ConfirmDialog.create()
                val args = Bundle().apply {
                    putInt("icon_res_id", DrawableIds.dialog_icon)
                    putString("desc", "收货信息尚未填写完成，您可能会无\n法收到赠品")
                    putString("leftTxt", "暂不需要")
                    putString("rightTxt", "继续完善")
                }
                standDialog.arguments = args
                standDialog.setListener(object : ConfirmDialog.ConfirmListener {
                    // onCancel also calls finish. onConfirm only closes the dialog and
                    // leaves the form as it is.
                    override fun onCancel() {
                        standDialog.dismiss()
                        fragment.viewModel.finish()
                    }

                    override fun onConfirm() {
                        standDialog.dismiss()
                    }
                })
                standDialog.show(fragment.parentFragmentManager, "StandTwoBtnDialog")
            }
        }

        /**
         * Adds or shows AddressPickerFragment in fragment_container under the InputAddressFragment
         * tag. It passes orderId, the event's string and confirm_address.
         */
        private fun onAddressInput(fragment: GiftOrderFragment, data: SingleUseValue<String>) {
            data.take()?.let {
                fragment.addOrShowFragment(
                    AddressPickerFragment.newInstance(fragment.orderId, it, "confirm_address"),
                    "InputAddressFragment",
                    ViewIds.fragment_container
                )
            }
        }

        /**
         * Guest purchases go to the home route. Otherwise the host activity is finished.
         */
        private fun onFinishRequested(fragment: GiftOrderFragment, data: SingleUseValue<Boolean>) {
            data.take()?.let {
                if (fragment.isGuestPurchase) {
                    fragment.navigateToHome()
                } else {
                    fragment.requireActivity().finish()
                }
            }
        }

        private fun onHideKeyboard(fragment: GiftOrderFragment, data: SingleUseValue<Unit>) {
            data.take()?.let {
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(fragment.requireActivity())
            }
        }

        /**
         * The event carries a string resource id, which getString resolves before the toast is
         * shown.
         */
        private fun onToastMessage(fragment: GiftOrderFragment, data: SingleUseValue<Int>) {
            data.take()?.let {
                ToastUtils.showToast(fragment.getString(it))
            }
        }

        /**
         * Each address emission is handed to the form view model through fillAddress.
         */
        private fun onAddressLoaded(fragment: GiftOrderFragment, data: UserAddressResponse) {
            fragment.viewModel.fillAddress(data)
        }

        /**
         * Each gift is inflated with attachToRoot false, bound and flushed with
         * executePendingBindings so its views already show the gift, then added to buttonBar.
         * viewDataBinding must be an ArcHeaderBinding or the cast throws. setProductId runs even
         * when data is null, and then it passes a null item id.
         */
        private fun onGiftsLoaded(fragment: GiftOrderFragment, data: OrderGifts?) {
            if (data != null) {
                data.gifts?.forEach {
                    val giftHolder = GiftItemBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()),
                        (fragment.viewDataBinding as ArcHeaderBinding).buttonBar,
                        false
                    )
                    giftHolder.setGift(it)
                    giftHolder.executePendingBindings()
                    (fragment.viewDataBinding as ArcHeaderBinding).buttonBar.addView(
                        giftHolder.root
                    )
                }
            }
            fragment.viewModel.setProductId(data?.itemId)
        }
    }
}
